package j0

import androidx.compose.ui.Alignment

/** Alignment's companion under a minified name, with the alignments the app uses. */
object d_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val c = Alignment.TopEnd
    @JvmField val d = Alignment.CenterStart
    @JvmField val v = Alignment.Center
    @JvmField val w = Alignment.CenterEnd
    @JvmField val A = Alignment.Top
    @JvmField val B = Alignment.CenterVertically
    @JvmField val D = Alignment.Start
    @JvmField val E = Alignment.CenterHorizontally
}
