package di

/** The injector face of the application's component, as ScoresApplication casts it. */
interface ApplicationInjector
