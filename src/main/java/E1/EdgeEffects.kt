package E1

import android.widget.EdgeEffect

// androidx.core's EdgeEffectCompat under its minified names, and g_2, an interface of the
// library's that Helpers (a copy of library members no one subclasses) extends.

interface g_2

/** Before API 31: the pull alone. */
object c_2 {
    @JvmStatic fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPull(deltaDistance, displacement)
}

/** From API 31: the pull distance. */
object d_2 {
    @JvmStatic fun b(effect: EdgeEffect): Float = effect.distance
    @JvmStatic fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float = effect.onPullDistance(deltaDistance, displacement)
}
