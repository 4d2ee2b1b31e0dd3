/*
 * Carries one logging event for an item being selected in a search carousel.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * reachedEnd is recorded beside the chosen item.
 */
class SearchCarouselItemSelected(
        val item: String,
        val reachedEnd: Boolean,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
