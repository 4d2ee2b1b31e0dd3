// The old logging's LoggingEnum is a second copy of feature/tracking's (the old LoggingEnum.kt stays out of the
// build): the old enums are LoggingEnums that feature/tracking's BaseLogEvent logs by their value.
package com.evtevia.skypicker.logging.event.model.enums

typealias LoggingEnum = com.draviria.android.feature.tracking.event.model.enums.LoggingEnum
