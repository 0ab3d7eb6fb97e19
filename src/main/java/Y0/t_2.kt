package Y0

import J.FieldValue

/** The field value's copy(selection, text), under a minified name; the last (defaults mask) is not read. */
object t_2 {
    @JvmStatic
    fun a(value: FieldValue, selection: Any?, text: Any?, defaults: Int): FieldValue = value.copy(a = selection, b = text)
}
