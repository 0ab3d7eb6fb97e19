package J

import android.view.KeyEvent

/** A text field's value: [a] its selection, [b] its text. */
data class FieldValue(@JvmField val a: Any?, @JvmField val b: Any?)

/** The dead key waiting to combine with the next character. */
class DeadKey(@JvmField var a: Int? = null)

/** The selection held while text is typed. */
class HeldSelection(@JvmField var a: Any? = null)

/** The field's edit session. */
fun interface EditSession {
    fun d(): Any?
}

/** A key's editing action; [a] when it changes the text. */
class KeyAction(@JvmField val a: Boolean)

/** The editing action a key stands for, or null. */
fun interface KeyMapping {
    fun a(event: KeyEvent): KeyAction?
}

/** The input method's state: [e] when the field was edited by keys. */
class ImeState(@JvmField var e: Boolean = false)

/**
 * A text field's hardware-key input under its minified name (ScreenEventHandler kind 12): the
 * field's value [c], whether it takes typed text [d], and the commands it was handed.
 */
class y0_2(
    @JvmField val a: EditSession,
    @JvmField val c: FieldValue,
    @JvmField val d: Boolean,
    @JvmField val f: HeldSelection,
    @JvmField val g: Any?,
    @JvmField val h: ImeState?,
    @JvmField val i: DeadKey,
    @JvmField val j: KeyMapping,
    @JvmField val k: (Any?) -> Unit,
) {
    val commands = mutableListOf<Any?>()

    fun a(list: List<*>) {
        commands.addAll(list)
    }
}
