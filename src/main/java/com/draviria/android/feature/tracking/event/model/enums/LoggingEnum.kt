package com.draviria.android.feature.tracking.event.model.enums

/**
 * An enum property logged as its value instead of the constant's name.
 */
interface LoggingEnum {
    val value: String
}
