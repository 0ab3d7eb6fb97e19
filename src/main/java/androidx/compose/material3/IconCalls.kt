/*
 * Adapts material3 Icon to a call shape that passes a Composer and change flags, running the
 * standard four-argument Icon inside that composer. Vectors and painters each get their own
 * overload.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import X.compose

/** Icon in the decompiled form (composer, changed, default), as the header icons call it. */
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier,
    tint: Color,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.compose { Icon(imageVector, contentDescription, modifier, tint) }

/**
 * This is the same bridge for painters, such as those that painterResource returns, tinted the
 * same way.
 */
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    tint: Color,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.compose { Icon(painter, contentDescription, modifier, tint) }
