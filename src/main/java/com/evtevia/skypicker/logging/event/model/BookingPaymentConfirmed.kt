/*
 * Describes a confirmed booking payment as one read-only record of passenger, contact, route,
 * price, insurance, fare, loyalty-point and attribution values, all set once through the
 * constructor. Personal details carry @GdprRestricted and the two attribution objects carry
 * @ExtractProperties, so any code that reads those annotations finds them on the constructor
 * properties. The shared CommonProperties is not kept as a property here and is handed straight to
 * BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipApplied
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipType

/**
 * Nullability differs between similar fields, and callers must follow it: email may be null but
 * contactEmail may not, and birthYear is a plain Int with no null to mark it unknown. The
 * passenger counts (passengers, adults, children, infants) are separate Ints, and nothing here
 * checks that they agree. newsletterEnabled is an Int rather than a Boolean.
 */
class BookingPaymentConfirmed(
    @GdprRestricted
    val title: String?,

    @GdprRestricted
    val name: String?,

    @GdprRestricted
    val surname: String?,

    val nationality: String?,

    @GdprRestricted
    val birthYear: Int,

    @GdprRestricted
    val email: String?,

    @GdprRestricted
    val contactEmail: String,

    val containsHiddenFlights: Boolean,

    val totalPrice: Double,

    val bagsPrice: Double,

    val formattedPrice: String,

    val source: String,

    val destination: String,

    val sandbox: Boolean?,

    val journeyTypeId: String,

    val segmentCount: Int,

    val passengers: Int,

    val journeySegments: Int,

    val sourceCountry: String,

    val destinationCountry: String,

    val departureTime: Long?,

    val arrivalTime: Long?,

    val bookingId: String,

    val transferInJourney: Boolean,

    val usedPromocode: String?,

    val usedCredits: Boolean,

    val anyInsurance: Boolean,

    val insurancePrice: Double,

    val insuranceBasicCount: Int,

    val insurancePlusCount: Int,

    val infants: Int,

    val children: Int,

    val adults: Int,

    val bags: Int,

    val airlines: String,

    val carrierTypes: String,

    val newsletterEnabled: Int,

    val timestamp: Long,

    val itemId: String?,

    val paymentMethod: String,

    val paymentOSEnabled: Boolean,

    val usedInstaPaxCount: Int,

    val airHelpPlusPrice: Double?,

    val blueRibbonBagsPrice: Double?,

    val seatingTypes: String?,

    val basePrice: Double?,

    val serviceFee: Double?,

    val classes: List<String>?,

    val fareType: String?,

    val fareTypePrice: Double?,

    val servicePackage: String?,

    val servicePackagePrice: Double?,

    val fareTypeSupported: Boolean,

    val customerTier: Int?,

    val compassPointsAmount: Int?,

    val usedCompassPoints: Int?,

    val compassPointsEarned: Int?,

    val frontendUserId: String?,

    val travelTipType: TravelTipType?,

    val travelTipApplied: TravelTipApplied?,

    @ExtractProperties
    val attributionProperties: AttributionProperties?,

    @ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
