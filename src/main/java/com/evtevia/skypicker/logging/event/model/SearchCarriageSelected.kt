/*
 * Carries one logging event for the choice of passengers, bags and cabin classes in a search.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Passenger and bag counts are separate Ints, and classes is a List of strings kept beside the
 * mixedClassesEnabled flag.
 */
class SearchCarriageSelected(
        val adults: Int,
        val children: Int,
        val infants: Int,
        val cabinBags: Int,
        val checkedBags: Int,
        val classes: List<String>,
        val mixedClassesEnabled: Boolean,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
