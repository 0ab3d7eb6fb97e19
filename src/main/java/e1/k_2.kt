package e1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign under a minified name, boxed from its value. */
fun k_2(value: Int) = TextAlign(value)
