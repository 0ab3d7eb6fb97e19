package M2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** PathBuilder under a minified name; a_5 is the path's nodes. The constructor's arguments are the decompiled call's and unused. */
class c_2(capacity: Int, flag: Boolean) {
    private val path = PathBuilder()
    val a_5: List<PathNode> get() = path.nodes

    fun m() = path.close()
    fun n(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun o(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun r(dx: Float) = path.horizontalLineToRelative(dx)
    fun s(x: Float, y: Float) = path.lineTo(x, y)
    fun t(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun u(x: Float, y: Float) = path.moveTo(x, y)
    fun v(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2)
    fun y(dy: Float) = path.verticalLineToRelative(dy)
}
