package J

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/** The search field's KeyboardOptions under a minified name: the keyboard's action is Search. The argument is the decompiled call's mask. */
fun d0_2(defaults: Int) = KeyboardOptions(imeAction = ImeAction.Search)
