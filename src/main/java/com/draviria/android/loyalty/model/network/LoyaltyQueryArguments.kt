/*
 * Holds the nested arguments for a loyalty points check, with one optional argument set for each
 * of three fare types. Each set wraps a single input made of segments, ancillaries, passengers, a
 * discount and a supercarrier flag. Booking passengers and treasury prices are turned into these
 * types through the `from` factories on `AgeCategory` and `PriceArgument`. Retrograph annotations
 * sit on the fields that need them.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

data class LoyaltyQueryArguments(
    val loyalty: LoyaltyArguments
) {

    /**
     * All three fields use the same alias name `checkPoints`, so only their Kotlin names tell them
     * apart. Each one is nullable, so a fare type can be left without arguments.
     */
    data class LoyaltyArguments(
        @Alias(name = "checkPoints")
        val saverFareType: CheckPointsArguments?,
        @Alias(name = "checkPoints")
        val standardFareType: CheckPointsArguments?,
        @Alias(name = "checkPoints")
        val flexiFareType: CheckPointsArguments?
    ) {
        data class CheckPointsArguments(val input: CheckPointsInput) {
            /**
             * In this input, `isSuperCarrier` goes under the alias `supercarrier`.
             */
            data class CheckPointsInput(
                val segments: List<SegmentArgument>,
                val ancillaries: List<AncillaryArgument>,
                val passengers: List<PassengerInput>,
                val discount: DiscountInput,
                @Alias(name = "supercarrier") val isSuperCarrier: Boolean
            ) {

                /**
                 * Pricing is held separately for adults, children and infants on each segment.
                 * Ancillaries point back to a segment through their own `segmentCode` field.
                 */
                data class SegmentArgument(
                    val segmentCode: String,
                    val departure: String,
                    val arrival: String,
                    val pricing: PricingArgument
                ) {

                    @IgnoreNulls
                    data class PricingArgument(
                        val adult: PriceArgument,
                        val child: PriceArgument,
                        val infant: PriceArgument
                    )
                }

                data class AncillaryArgument(
                    val category: String,
                    val option: String,
                    val price: PriceArgument,
                    val segmentCode: String = "",
                    val passengerId: Int = 0
                )

                data class PassengerInput(
                    val passengerId: Int,
                    val category: AgeCategory
                ) {

                    enum class AgeCategory {
                        ADULT, CHILD, INFANT;

                        companion object {
                            /**
                             * This `when` is an expression with no `else` branch, so a new value
                             * in the booking `AgeCategory` stops compilation until it is mapped
                             * here.
                             */
                            fun from(passenger: Passenger) = when (passenger.category) {
                                com.draviria.android.booking.model.logic.AgeCategory.INFANT -> AgeCategory.INFANT
                                com.draviria.android.booking.model.logic.AgeCategory.CHILD -> AgeCategory.CHILD
                                com.draviria.android.booking.model.logic.AgeCategory.ADULT -> AgeCategory.ADULT
                            }
                        }
                    }
                }

                /**
                 * When no currency is passed, it defaults to `EUR`.
                 */
                data class DiscountInput(
                    val amount: Double,
                    val currency: String = "EUR"
                )

                data class PriceArgument(
                        val amount: Double,
                        val base: Double = 0.0,
                        val merchant: Double = 0.0,
                        val service: Double = 0.0,
                        val serviceFlat: Double = 0.0,
                        val currency: kotlin.String = "EUR"
                ) {
                    companion object {

                        /**
                         * `amount` takes the price total, and the four breakdown fields take the
                         * compound parts. `currency` is copied from the price, so the `0.0` and
                         * `EUR` defaults only apply when a `PriceArgument` is built directly.
                         */
                        fun from(price: Price) = PriceArgument(
                                amount = price.total.value,
                                base = price.compound.base.value,
                                merchant = price.compound.merchant.value,
                                service = price.compound.service.value,
                                serviceFlat = price.compound.serviceFlat.value,
                                currency = price.currency
                        )
                    }
                }
            }
        }
    }
}
