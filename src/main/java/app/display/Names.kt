package app.display

typealias PlayerDetailsRef = app.selection.PlayerDetailsRef
