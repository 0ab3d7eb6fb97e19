package app.gamelog

/** The game screen's first page under the name HorizontalPagerPage gives it; ViewModelFactory builds it as MatchupViewModel. */
typealias GameLogViewModel = matchup.MatchupViewModel
