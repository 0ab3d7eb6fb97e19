package app.selection

typealias ScreenContract = app.screen.ScreenContract
