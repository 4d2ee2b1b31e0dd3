package com.draviria.android.feature.tracking.event.model.enums

/**
 * The trip type the search events log: the same enum the older events log.
 */
typealias TripType = com.evtevia.skypicker.logging.event.model.enums.TripType
