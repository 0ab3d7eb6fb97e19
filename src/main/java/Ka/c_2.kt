package Ka

/** kotlin-reflect's ClassId under its minified name: b() its name as a string. */
class c_2(private val name: String) {
    fun b(): String = name

    override fun equals(other: Any?) = other is c_2 && other.name == name
    override fun hashCode() = name.hashCode()

    companion object {
        @JvmStatic fun a(klass: Class<*>) = c_2(klass.name)
    }
}
