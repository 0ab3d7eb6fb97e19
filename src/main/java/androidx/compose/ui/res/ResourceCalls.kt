package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import X.compose

/** stringResource in the decompiled form, as the header icons call it. */
fun stringResource(id: Int, composer: Composer): String {
    var text = ""
    composer.compose { text = stringResource(id) }
    return text
}

/** painterResource in the decompiled form, as the header icons call it. */
fun painterResource(id: Int, composer: Composer): Painter {
    var painter: Painter? = null
    composer.compose { painter = painterResource(id) }
    return painter!!
}
