/*
 * Four trip types; the values drop underscores entirely, so ONE_WAY and MULTI_CITY become single
 * words.
 */
package com.draviria.android.feature.tracking.event.model.enums.search

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class ExponeaTripType(override val value: String) : LoggingEnum {
    ONE_WAY("oneway"),
    RETURN("return"),
    MULTI_CITY("multicity"),
    NOMAD("nomad"),
}
