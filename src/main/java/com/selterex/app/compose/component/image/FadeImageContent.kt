/*
 * Two-argument callback that keeps FadeImage's url, modifier, contentDescription, contentScale and
 * both flag ints, and calls FadeImage again with them and the supplied composer. The changed
 * argument is ignored; changedFlags gets its lowest bit set first, e.g. 4 becomes 5, then goes
 * through p_2.x.
 */
package com.selterex.app.compose.component.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

private class FadeImageContent(
    private val url: String,
    private val modifier: Modifier,
    private val contentDescription: String,
    private val contentScale: ContentScale,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FadeImage(
            url,
            modifier,
            contentDescription,
            contentScale,
            composer,
            p_2.x(changedFlags or 1),
            defaultFlags
        )
    }
}
