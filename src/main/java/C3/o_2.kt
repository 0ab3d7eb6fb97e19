package C3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a disposable effect undoes when it leaves composition, chosen by [kind]: 0 takes the dialog
 * entry [second] off the visible list [third]; 2 removes the observer [second] from [first]'s lifecycle.
 */
class o_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (third as MutableList<*>).remove(second)
            else -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
        }
    }
}
