/*
 * Logs the chosen tab through the nested Option enum, whose LoggingEnum value is sent instead of
 * the constant name.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * A tab of the navigation bar was chosen.
 */
class TabbarOptionChosen(val option: Option) : BaseLogEvent() {

    enum class Option(override val value: String) : LoggingEnum {
        SEARCH("search"),
        /**
         * BOOKING logs "myBookings", so its constant name and its logged value differ.
         */
        BOOKING("myBookings"),
        DEALS("deals"),
        PROFILE("profile"),
    }
}
