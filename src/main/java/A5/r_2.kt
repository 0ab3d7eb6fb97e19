/*
 * Checks arguments before they are stored, and throws if they fail; J_2.r calls b before each put.
 */
package A5

/** Guava's CollectPreconditions: b is checkEntryNotNull. */
object r_2 {
    @JvmStatic
    fun b(key: Any?, value: Any?) {
        // The key is checked first, so a pair with both null reports the null key.
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    /** checkNonnegative. */
    @JvmStatic
    fun c(value: Int, name: String): Int = value.also { require(it >= 0) { "$name cannot be negative but was: $it" } }
}

