/*
 * Describes the JSON request body that saves a flight booking, written through Moshi's generated
 * adapters. Nested types carry add-on services and baggage choices. The top-level class and
 * AdditionalServices are mutable and override equals and hashCode by hand. Their hashes use only
 * fields that equals also compares, so equal objects always share a hash. Baggage and the other
 * nested data classes are immutable, and changes to them produce copies.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.extension.safeContentEquals
import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveBookingParams() : JsonObject() {

    @Json(name = "booking_token")
    var bookingToken: String? = null
    var lang: String? = null
    var locale: String? = null
    var currency: String? = null
    @SerializeNulls var passengers: Array<PassengerParams>? = null
    @Json(name = "billing_details") var billingDetails: BillingInfoParams? = null
    var promocode: String? = null
    @Json(name = "use_credits") var isUsingCredits: Boolean? = null
    @Json(name = "newsletter") var isUserAgreedToReceiveNewsletter: Boolean? = null
    @Json(name = "visitor_uniqid") var visitorUniqueId: String? = null
    @Json(name = "user_token") var userToken: String? = null
    @Json(name = "deeplink_id") var deeplinkId: Long? = null
    var affily: String? = null
    @Json(name = "booked_at") var bookedAt: String? = null
    var utm: UtmParams? = null
    @Json(name = "external_click_id") var externalClickId: String? = null
    @Json(name = "override_duplicate_booking_warning")
    var isOverrideDuplicateBookingWarningAccepted: Boolean? = null
    @Json(name = "accepted_price") var acceptedPrice: Double? = null
    var price: Double? = null
    @Json(name = "total_price_in_currency") var totalPriceInCurrency: Double? = null
    @Json(name = "payment_gateway") var paymentGateway: String? = null
    var billing: CardHolderBillingDetails? = null
    @Json(name = "riskified_token") var riskifiedToken: String? = null
    @Json(name = "additional_services") var additionalServices: AdditionalServices? = null
    @Json(name = "loyalty_points_collection") var loyaltyCollectionPoints: Int? = null
    @Json(name = "loyalty_points") var loyaltyRedemptionPoints: Int? = null
    @Json(name = "loyalty_spending_rate") var loyaltyRedemptionPointsToEurRate: Double? = null
    @Json(name = "loyalty_aware") var isLoyaltyAwareBooking: Boolean? = null
    @Json(name = "is_tat_informed") var isTatInformed: Boolean? = null
    @Json(name = "health_declaration_checked") var isHealthDeclarationChecked: Boolean? = null
    var baggage: List<Baggage>? = null

    /**
     * Arrays compare by identity with ==, so passengers goes through safeContentEquals to compare
     * element by element. The other::class check keeps an instance of a subclass from equalling an
     * instance of this class. These fields are not compared: deeplinkId, externalClickId,
     * paymentGateway, riskifiedToken, isTatInformed and isHealthDeclarationChecked. Two params
     * that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean = other === this || other is SaveBookingParams &&
            other::class == this::class &&
            other.bookingToken == bookingToken &&
            other.lang == lang &&
            other.locale == locale &&
            other.currency == currency &&
            other.passengers.safeContentEquals(passengers) &&
            other.billingDetails == billingDetails &&
            other.promocode == promocode &&
            other.isUsingCredits == isUsingCredits &&
            other.isUserAgreedToReceiveNewsletter == isUserAgreedToReceiveNewsletter &&
            other.visitorUniqueId == visitorUniqueId &&
            other.userToken == userToken &&
            other.affily == affily &&
            other.bookedAt == bookedAt &&
            other.utm == utm &&
            other.isOverrideDuplicateBookingWarningAccepted == isOverrideDuplicateBookingWarningAccepted &&
            other.acceptedPrice == acceptedPrice &&
            other.price == price &&
            other.totalPriceInCurrency == totalPriceInCurrency &&
            other.additionalServices == additionalServices &&
            other.billing == billing &&
            other.loyaltyCollectionPoints == loyaltyCollectionPoints &&
            other.isLoyaltyAwareBooking == isLoyaltyAwareBooking &&
            other.loyaltyRedemptionPoints == loyaltyRedemptionPoints &&
            other.loyaltyRedemptionPointsToEurRate == loyaltyRedemptionPointsToEurRate &&
            other.baggage == baggage

    /**
     * The hash is built from bookingToken alone, and equals also requires equal tokens, so equal
     * objects always hash alike. Two params with the same token but different prices share a hash
     * and are told apart only by equals.
     */
    override fun hashCode(): Int = hash(bookingToken)


    @JsonClass(generateAdapter = true)
    class AdditionalServices() : JsonObject() {
        @Json(name = "priority_boarding") var priorityBoarding: Map<String, Array<Boolean>>? = null
        @Json(name = "airhelp_plus") var airHelpPlus: Boolean? = null
        @Json(name = "blueribbon_bags") var blueRibbonBags: List<BlueRibbonBag>? = null
        @Json(name = "seating") var seating: List<Seating>? = null
        @Json(name = "service_package") var servicePackage: ServicePackage? = null
        @Json(name = "fare_type") var fareType: List<FareType>? = null

        // Only priorityBoarding, airHelpPlus and blueRibbonBags take part. Two instances that
        // differ only in seating, servicePackage or fareType are equal.
        override fun equals(other: Any?): Boolean = other === this || other is AdditionalServices &&
                other::class == this::class &&
                other.priorityBoarding == priorityBoarding &&
                other.airHelpPlus == airHelpPlus &&
                other.blueRibbonBags == blueRibbonBags

        // The hash uses exactly the three fields that equals compares, so equal instances get the
        // same hash.
        override fun hashCode(): Int = hash(priorityBoarding, airHelpPlus, blueRibbonBags)


        @JsonClass(generateAdapter = true)
        data class BlueRibbonBag(
            @Json(name = "passenger_idx") val passengerIndex: Int,
            val price: PriceNetwork
        ) : JsonObject()

        @JsonClass(generateAdapter = true)
        data class Seating(
            @Json(name = "segment_code") val segmentCode: String,
            @Json(name = "option") val option: String,
            @Json(name = "price") val price: PriceNetwork
        ) : JsonObject()

        @JsonClass(generateAdapter = true)
        data class ServicePackage(
            val price: PriceNetwork,
            @Json(name = "level") val level: String,
            @Json(name = "ruleset_id") val ruleSetId: Int
        ) : JsonObject()

        @JsonClass(generateAdapter = true)
        data class FareType(
            val price: PriceNetwork,
            @Json(name = "ticket") val packageType: String,
            @Json(name = "ruleset_id") val ruleSetId: Int
        ) : JsonObject()
    }

    /**
     * As a data class, its equals and hashCode come from passengers and combination. The empty
     * default list lets JSON without a "passengers" key still build an instance.
     */
    @JsonClass(generateAdapter = true)
    data class Baggage(
        val passengers: List<Int> = emptyList(),
        val combination: Combination
    ) : JsonObject() {

        /**
         * The list is copied before the append, so the receiver stays unchanged and a new Baggage
         * is returned. Duplicates are not checked. For example, passengers [0] with
         * addPassenger(1) gives [0, 1], and addPassenger(0) on that gives [0, 1, 0], with the same
         * combination each time.
         */
        fun addPassenger(passengerIndex: Int) =
            copy(passengers = passengers.toMutableList().apply { add(passengerIndex) })

        @JsonClass(generateAdapter = true)
        data class Combination(
            val category: Category,
            val indices: List<Int>,
            val price: PriceNetwork,
            val conditions: Conditions
        ) {
            // Moshi reads and writes each constant by the @Json name on it, such as "hand_bag",
            // and not by the constant's Kotlin name.
            enum class Category {
                @Json(name = "hand_bag")
                HAND_BAG,
                @Json(name = "hold_bag")
                HOLD_BAG
            }
        }

        @JsonClass(generateAdapter = true)
        data class Conditions(
            @Json(name = "passenger_groups") val passengerGroups: List<PassengerGroup>,
            @Json(name = "is_priority") val isPriorityBoarding: List<String>? = null
        ) {
            /**
             * Constants map to the lowercase JSON strings. A passenger group string not listed
             * here cannot be turned into a constant.
             */
            enum class PassengerGroup {
                @Json(name = "adult")
                ADULT,
                @Json(name = "infant")
                INFANT,
                @Json(name = "child")
                CHILD
            }
        }
    }
}
