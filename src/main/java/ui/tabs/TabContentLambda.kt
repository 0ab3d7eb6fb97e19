package ui.tabs

import B.u0_2
import F.J_2
import U.M0_2
import U.O0_2
import U.b1_2
import X0.k_2
import androidx.compose.runtime.Composer

/**
 * The kind value picks the branch. 0 casts payload to String and p2 to Composer. Any other value casts
 * payload to J_2 and p1 to a List, so a wrong pairing throws ClassCastException.
 */
class TabContentLambda(
    val payload: Any,
    val color: Long,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val packed = (p3 as Number).toInt()
                // The text is drawn unless (packed and 17) == 16 and composer.x() is true. For
                // example, packed 17 always draws, while packed 16 draws only when x() is false.
                if (packed and 17 != 16 || !composer.x()) {
                    val captured = payload as String
                    b1_2.b(
                        captured,
                        null,
                        q0.p_2.e,
                        color,
                        null,
                        k_2.v,
                        null,
                        0L,
                        null,
                        e1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196992,
                        0,
                        130_514,
                    )
                } else {
                    composer.N()
                }
                return Unit
            }
            else -> {
                val paired = p1 as List<*>
                val lc = p2 as Composer
                val gap = payload as J_2
                // Draw the indicator only while the selected page has a tab position
                if (gap.i() < paired.size) {
                    // Each branch pairs its own U(...) constant with one p(false), so both paths
                    // make the same number of calls.
                    lc.U(-91_272_097)
                    val icon = paired[gap.i()] as M0_2
                    O0_2.a.a(j0.a_2.a(j0.p_2.b, u0_2(icon, 9)), 6, color, lc, 48, 0)
                    lc.p(false)
                } else {
                    lc.U(-91_055_872)
                    lc.p(false)
                }
                return Unit
            }
        }
    }
}
