/*
 * Models a booking's price summary as two lists: booking items and the discounts applied against
 * them. Each booking item carries a type, a total Money price and a count, plus optional fare or
 * service info and an airport pair. Each discount carries a type, an applied Money amount and a
 * separate integer amount. Every class extends JsonObject. A discount type can be derived from a
 * payment method through the companion lookup.
 */
package com.draviria.android.booking.model.logic.steps.pricesummary

import com.draviria.android.payment.model.logic.method.CreditsPaymentMethod
import com.draviria.android.payment.model.logic.method.LoyaltyPaymentMethod
import com.draviria.android.payment.model.logic.method.PromoCodePaymentMethod
import com.draviria.android.payment.model.logic.method.base.PaymentMethod
import com.draviria.android.treasury.model.logic.Money
import com.draviria.mobile.util.model.JsonObject

/**
 * Both lists default to empty, so a summary with no items or discounts needs no arguments.
 */
data class PriceDetails(
    val bookingItems: List<BookingItem> = listOf(),
    val priceDiscounts: List<PriceDiscount> = listOf()
) : JsonObject() {

    /**
     * The advanced and seating info default to null, so items without them leave them out.
     */
    data class BookingItem(
        val type: Type,
        val totalPrice: Money,
        val count: Int,
        val advancedInfo: AdvancedInfo? = null,
        val seatingInfo: SeatingInfo? = null
    ) : JsonObject() {

        enum class Type {
            INFANT,
            CHILD,
            ADULT,
            INSURANCE_BASIC,
            INSURANCE_PLUS,
            ANCILLARY_AIRHELP,
            ANCILLARY_BLUE_RIBBON_BAGS,
            SEATING,
            SERVICE_PACKAGE,
            BAGGAGE
        }

        enum class AdvancedInfo {
            FARE_TYPE_STANDARD,
            FARE_TYPE_FLEXI,
            SERVICE_PACKAGE_PLUS,
            SERVICE_PACKAGE_PREMIUM
        }

        data class SeatingInfo(
            val airportFrom: String,
            val airportTo: String
        ) : JsonObject()
    }

    data class PriceDiscount(
        val type: Type,
        val appliedAmount: Money,
        val amount: Int = 0
    ) : JsonObject() {
        enum class Type {
            PROMO_CODE,
            CREDITS,
            COMPASS;

            companion object {
                // Maps a payment method to its discount type, or null when it is not a discount
                fun valueOf(paymentMethod: PaymentMethod): Type? {
                    // The built-in valueOf(String) throws on an unknown name, whereas this
                    // overload returns null for any payment method it does not match.
                    return when (paymentMethod) {
                        is CreditsPaymentMethod -> CREDITS
                        is PromoCodePaymentMethod -> PROMO_CODE
                        is LoyaltyPaymentMethod -> COMPASS
                        else -> null
                    }
                }
            }
        }
    }
}
