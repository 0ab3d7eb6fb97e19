package N

import J.FieldValue

/** A field value's editable snapshot under a minified name: [f] its text, [g] its selection. */
class H_2(value: FieldValue, @Suppress("UNUSED_PARAMETER") layout: Any?, @Suppress("UNUSED_PARAMETER") session: Any?, @Suppress("UNUSED_PARAMETER") selection: Any?) {
    @JvmField var f: Any? = value.b
    @JvmField var g: Any? = value.a
}
