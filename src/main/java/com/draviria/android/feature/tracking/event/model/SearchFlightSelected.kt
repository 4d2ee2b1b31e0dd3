/*
 * Captures one selected flight as a search log event, holding price, dates, passenger and bag
 * counts, cabin classes, tags and partner, while shared properties go to the base class.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

/**
 * No parameter has a default, so callers must supply every value; eurPrice is a Float kept beside
 * a preformatted price string, and the three discount fields are plain strings.
 */
class SearchFlightSelected(
    val searchForm: String,
    val bookingToken: String,
    val eurPrice: Float,
    val formattedPrice: String,
    val segmentCount: Int,
    val departureDate: Long,
    val arrivalDate: Long,
    val multiplaceOccurence: Boolean,
    val airlines: String,
    val destination: String,
    val carrierTypes: String,
    val priceDiscount: String,
    val statisticsDiscount: String,
    val topProvidersDiscount: String,
    val currentAllTags: List<String>,
    val currentThereTags: List<String>,
    val currentBackTags: List<String>,
    val tripType: TripType,
    val adultsCount: Int,
    val childrenCount: Int,
    val infantsCount: Int,
    val cabinBagsCount: Int,
    val checkedBagsCount: Int,
    val classes: List<String>,
    val mixedClassesEnabled: Boolean,
    val itemId: String,
    val af_content_id: String,
    val isMetaResult: Boolean,
    val travelTipApplied: String,
    val travelTipType: String,
    val hasHiddenCity: Boolean,
    val partner: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
