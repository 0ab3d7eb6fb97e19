package com.selterex.domain.model.league

/** The store the app was installed from; [key] is its build flavor. */
enum class Store(val key: String) {
    Google("google"),
    Samsung("samsung");

    companion object {
        fun fromFlavor(flavor: String): Store = entries.first { it.key == flavor }
    }
}

enum class AppType(val key: String) { Basic("basic") }

fun Store.isGoogle(): Boolean = this == Store.Google

fun Store.getAnalyticsValue(): String = key

fun AppType.getAnalyticsValue(): String = key
