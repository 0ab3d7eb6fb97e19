package com.selterex.domain.model.ads

/**
 * When interstitials may show: [initialShow] counts from the install, [repeatShow] from the last
 * one shown. A zero date stands for none.
 */
data class InterstitialConfig(
    val appInstallDate: Long,
    val lastShown: Long,
    val initialShow: Interval,
    val repeatShow: Interval,
) {
    @JvmInline
    value class Interval(val value: Int)

    companion object {
        /** Null while either interval is unknown. */
        fun from(appInstallDate: Long?, lastShown: Long?, initialShow: Int?, repeatShow: Int?): InterstitialConfig? {
            if (initialShow == null || repeatShow == null) return null
            return InterstitialConfig(appInstallDate ?: 0L, lastShown ?: 0L, Interval(initialShow), Interval(repeatShow))
        }
    }
}
