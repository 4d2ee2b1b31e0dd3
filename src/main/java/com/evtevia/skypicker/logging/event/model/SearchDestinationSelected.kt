/*
 * Search log event that holds the selected places, an optional place count and an optional index,
 * and passes the common properties to the base event. Its four constructors add one argument at a
 * time; any field a constructor does not take is set to null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchDestinationSelected : SearchBaseLogEvent {
    /**
     * These fields are read-only and set once by whichever constructor runs, so null means the
     * caller did not pass that value.
     */
    val places: Array<String>?
    val placesCount: Int?
    val index: Int?

    constructor(commonProperties: CommonProperties) : super(commonProperties) {
        places = null
        placesCount = null
        index = null
    }

    constructor(places: Array<String>?, commonProperties: CommonProperties) : super(commonProperties) {
        this.places = places
        this.placesCount = null
        this.index = null
    }

    constructor(places: Array<String>?, placesCount: Int?, commonProperties: CommonProperties) : super(
        commonProperties
    ) {
        this.places = places
        this.placesCount = placesCount
        this.index = null
    }

    constructor(
        places: Array<String>?,
        placesCount: Int?,
        index: Int?,
        commonProperties: CommonProperties
    ) : super(
        commonProperties
    ) {
        this.places = places
        this.placesCount = placesCount
        this.index = index
    }
}
