package F

/** What the game screen hands the box-score page in HorizontalPagerPage (a minified name that no file defines); the built box-score page takes nothing from it. */
typealias e_2 = Any
