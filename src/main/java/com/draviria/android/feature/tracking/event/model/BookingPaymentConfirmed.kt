/*
 * Holds the values of a confirmed booking payment as read-only constructor properties of a
 * BaseBookingLogEvent subclass, with no behavior of its own. The personal fields carry
 * GdprRestricted and the two attribution objects carry ExtractProperties. The field: use-site
 * target puts both annotations on the JVM backing fields, so code that reads field annotations
 * through reflection can see them. commonProperties is a plain parameter, not a property, so only
 * the base class keeps it.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipApplied
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipType

/**
 * Nullability differs from field to field: email may be null while contactEmail may not. birthYear
 * is a non-null Int, so a caller with no birth year must still pass a number. Optional extras such
 * as guaranteePrice, fareTypePrice and servicePackagePrice are nullable Doubles, while totalPrice,
 * bagsPrice and insurancePrice always take a value. classes is a nullable List<String>, whereas
 * airlines and carrierTypes are single non-null Strings.
 */
class BookingPaymentConfirmed(

    @field:GdprRestricted
    val title: String?,

    @field:GdprRestricted
    val name: String?,

    @field:GdprRestricted
    val surname: String?,

    val nationality: String?,

    @field:GdprRestricted
    val birthYear: Int,

    @field:GdprRestricted
    val email: String?,

    @field:GdprRestricted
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

    val bookingId: Int,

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

    val usedInstaPaxCount: Int,

    val airHelpPlusPrice: Double?,

    val blueRibbonBagsPrice: Double?,

    val guaranteeOption: String?,

    val guaranteePrice: Double?,

    val seatingTypes: String?,

    val basePrice: Double?,

    val serviceFee: Double?,

    val classes: List<String>?,

    val fareType: String?,

    val fareTypePrice: Double?,

    val servicePackage: String?,

    val servicePackagePrice: Double?,

    val fareTypeSupported: Boolean,

    val frontendUserId: String?,

    val travelTipType: TravelTipType?,

    val travelTipApplied: TravelTipApplied?,

    @field:ExtractProperties
    val attributionProperties: AttributionProperties?,

    @field:ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,

    val hasHiddenCity: Boolean?,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
