package app.gamedetail

/** The page view-model factory under the name HorizontalPagerPage calls it by. */
typealias PageViewModelFactory = ViewModelFactory
