/*
 * Logs which measurement system the user picked and from which source.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * The user picked the measurement system.
 */
class AccountUnitsSet(
    val source: Source,
    val unit: Unit,
) : BaseLogEvent() {

    /**
     * Inside this class the nested Unit hides Kotlin's Unit, and each constant's value is its
     * LoggingEnum text.
     */
    enum class Unit(override val value: String) : LoggingEnum {
        Metric("metric"),
        Imperial("imperial"),
    }
}
