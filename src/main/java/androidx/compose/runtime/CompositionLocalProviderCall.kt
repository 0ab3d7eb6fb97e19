package androidx.compose.runtime

import X.compose

/** CompositionLocalProvider in the decompiled form, as the alarm top-bar icon calls it. */
fun CompositionLocalProvider(
    value: ProvidedValue<*>,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    `$changed`: Int,
) = composer.compose { CompositionLocalProvider(value) { content(currentComposer, 0) } }
