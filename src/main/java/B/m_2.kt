package B

import androidx.compose.foundation.layout.Arrangement

/** Arrangement under a minified name: a is Start (rows), b is Top (columns). */
object m_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
