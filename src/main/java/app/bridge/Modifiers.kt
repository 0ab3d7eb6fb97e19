package app.bridge

/** The app's shared composables under their minified holder's name; each screen adds its own. */
object Modifiers
