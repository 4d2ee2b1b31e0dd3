/*
 * Carries one logging event for a car rental date range being selected.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * days is passed in rather than derived from firstDate and lastDate, so the caller keeps all three
 * consistent.
 */
class SearchCarsDateSelected(
        val firstDate: Long,
        val lastDate: Long,
        val days: Int,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
