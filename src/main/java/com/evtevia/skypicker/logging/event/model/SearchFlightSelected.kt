package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.RestrictionPlace

/**
 * eurPrice is a Float in EUR, while formattedPrice keeps display text such as "115,25 US$", so the
 * two can differ in currency and notation. hasRestriction and restrictionPlaces are passed
 * separately, and nothing here keeps them consistent. The discount and travel tip fields are
 * strings, not numbers. Passenger and bag counts are plain Int with no range check.
 */
class SearchFlightSelected(
    val searchForm: String,
    /**
     * BookingToken of the selected variant.
     */
    val bookingToken: String,
    /**
     * Cost of trip that user selected [EUR].
     */
    val eurPrice: Float,
    /**
     * Formatted price, e.g. 115,25 US$
     */
    val formattedPrice: String,
    val journeyType: String,
    val segmentCount: Int,
    /**
     * Date of departure of chosen trip.
     */
    val departureDate: Long,
    /**
     * Date of arrival of chosen trip.
     */
    val arrivalDate: Long,
    val multiplaceOccurence: Boolean,
    val airlines: String,
    /**
     * Destination of the selected trip.
     */
    val destination: String,
    /**
     * The trip contains restrictions.
     */
    val hasRestriction: Boolean,
    /**
     * Places with some restriction the user needs to be aware of.
     */
    val restrictionPlaces: List<RestrictionPlace>,
    val carrierTypes: String,
    val priceDiscount: String,
    val statisticsDiscount: String,
    val topProvidersDiscount: String,
    /**
     * List of all (whole trip) tags.
     */
    val currentAllTags: List<String>,
    /**
     * List of there route tags.
     */
    val currentThereTags: List<String>,
    /**
     * List of back route tags.
     */
    val currentBackTags: List<String>,
    val searchType: String,
    /**
     * Number of adults for this search
     */
    val adultsCount: Int,
    /**
     * Number of children for this search
     */
    val childrenCount: Int,
    /**
     * Number of infants for this search
     */
    val infantsCount: Int,
    /**
     * Number of cabin bags for this search
     */
    val cabinBagsCount: Int,
    /**
     * Number of checked bags for this search
     */
    val checkedBagsCount: Int,
    val classes: List<String>,
    /**
     * True for multiclass search mode, false for classic search mode
     */
    val mixedClassesEnabled: Boolean,
    val itemId: String,
    val af_content_id: String,
    val isMetaResult: Boolean,
    val travelTipApplied: String,
    val travelTipType: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
