/*
 * Log event for collapsing the flight info of one segment, found by sector and segment index.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchFlightDetailFlightInfoCollapsed(val sectorIndex: Int, val segmentIndex: Int, commonProperties: CommonProperties)
    : SearchBaseLogEvent(commonProperties)
