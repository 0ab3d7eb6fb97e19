package V8

/** A team in a game's header, under a minified name: a its name, b its logo (a drawable), f its timeouts left. */
data class h_2(val a: String? = null, val b: Int? = null, val f: Int? = null)

typealias PlayerDetailsRef = model.PlayerDetailsRef
