package Q0

// Compose's semantics under its minified names, for Helpers' findRootNodeOf (a copy of the
// library's that nothing calls).

class j_2

class n_2(@JvmField val outerNode: j0.r_2, @JvmField val mergingEnabled: Boolean, @JvmField val layoutNode: I0.I_2, @JvmField val configuration: j_2)
