package l2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

/**
 * LifecycleResumeEffect's observer under a minified name: on resume it runs [effect] and keeps its
 * result in [holder]; on pause it runs that result's pause step and clears it.
 */
class d_2(
    private val scope: LifecycleResumePauseEffectScope,
    private val holder: Ref.ObjectRef<Any?>,
    private val effect: Function1<*, *>,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> holder.element = (effect as (Any?) -> Any?)(scope)
            Lifecycle.Event.ON_PAUSE -> {
                (holder.element as? LifecyclePauseOrDisposeEffectResult)?.runPauseOrOnDisposeEffect()
                holder.element = null
            }
            else -> {}
        }
    }
}
