package app.home

import androidx.annotation.StringRes

// The names the game screen's pages give to classes that stand elsewhere.

fun ResourceProvider.getString(@StringRes id: Int): String = context.getString(id)

typealias ThemeProvider = Y8.ThemeProvider
