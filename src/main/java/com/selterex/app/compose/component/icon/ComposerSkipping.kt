package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composer

/** Composer.skipping under its getter's name, as the decompiled icons call it. */
internal fun Composer.getSkipping(): Boolean = skipping
