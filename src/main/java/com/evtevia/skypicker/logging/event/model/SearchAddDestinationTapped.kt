/*
 * Search log event for tapping add destination, carrying the position index plus the common
 * properties handed to the base class.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchAddDestinationTapped(
        val index: Int,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
