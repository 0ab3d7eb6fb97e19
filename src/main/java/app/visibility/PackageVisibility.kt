package app.visibility

import Ea.X_2
import Ea.Y_2
import Ea.Z_2
import Ea.d0_2

class PackageVisibility(name: String, isInternal: Boolean)
    : d0_2(name, isInternal) {

    /**
     * Gives 0 for the same visibility, 1 for X_2.d or Y_2.d, and -1 for any other.
     */
    override fun a(visibility: d0_2): Int? {
        if (this == visibility) return 0
        when (visibility) {
            X_2.d,
            Y_2.d -> {
                return 1
            }
            else -> { return -1 }
        }
    }

    override fun l(): d0_2 {
        return Z_2.d
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val PACKAGE: PackageVisibility = PackageVisibility("package", false)
    }

    override fun d(): String {
        return "public/*package*/"
    }
}
