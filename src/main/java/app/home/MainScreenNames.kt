package app.home

// The names the main view model gives to services that stand elsewhere.
typealias TipManager = TipProvider
typealias Tip = TipAction
typealias Configuration = ConfigRepository
