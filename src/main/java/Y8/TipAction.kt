package Y8

/** The app's tips under the minified name app/ui/CallbackDispatcher imports. */
typealias TipAction = app.home.TipAction
