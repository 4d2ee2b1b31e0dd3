/*
 * Exposes a schedule change's action string, its remaining time as a Long, and the live and
 * resolved flags.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IScheduleChange {
    val action: String?
    val remainingTime: Long

    val isLive: Boolean

    val isResolved: Boolean

    enum class Action constructor(val text: String?) {
        AERO("AERO"),
        INFO("INFO"),
        REPAIR("REPAIR"),
        /**
         * Several entries store abbreviations, so the name and the text differ, as with CS for
         * CUSTOMER_SUPPORT.
         */
        CUSTOMER_SUPPORT("CS"),
        PASSENGER("PAX"),
        KIWI("KIWI"),
        PASSENGER_AT_AIRPORT("PATA")
    }
}
