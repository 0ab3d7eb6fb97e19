package X

/** endRestartGroup's scope under its minified name. */
typealias n0_2 = RestartScope
