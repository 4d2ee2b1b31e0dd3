/*
 * Turns a flight check response and the selected fare type into formatted fee strings for the
 * price summary. Base fare, service fee and other fee pass through getFormattedPrice, which swaps
 * zero amounts for a localized free label. The total comes from the base class through the payment
 * engine's applied gateway.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.booking.extension.baseFare
import com.draviria.android.booking.extension.otherFee
import com.draviria.android.booking.extension.serviceFee
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Money
import com.skypicker.main.R

class PriceFeesVisualFactory(
    private val resources: ResourcesHelper,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    paymentMethodsEngine: PaymentMethodsEngine,
    currencyHelper: ICurrencyHelper
) : PriceVisualFactory<PriceFeesVisual>(paymentMethodsEngine, currencyHelper) {

    fun from(checkFlights: CheckFlightsResponse): PriceFeesVisual {
        return PriceFeesVisual(
            getFormattedPrice(Money.from(checkFlights.baseFare)),
            getFormattedPrice(Money.from(checkFlights.serviceFee)),
            getFormattedPrice(Money.from(checkFlights.otherFee)),
            getFareTypeFeeVisual(bookingAncillariesEngine.getSelectedFareType()),
            totalPrice
        )
    }

    /**
     * The fare-type row is shown only when a fare type is selected and its plan is not SAVER;
     * otherwise the hidden default row is returned.
     */
    private fun getFareTypeFeeVisual(
        type: FareType?
    ): PriceFeesVisual.FareTypeFee {
        return if (type != null && type.plan != FareType.Plan.SAVER) {
            return PriceFeesVisual.FareTypeFee(
                title = type.plan.title,
                amount = getFormattedPrice(type.price.total),
                isVisible = true
            )
        } else {
            PriceFeesVisual.FareTypeFee()
        }
    }

    /**
     * Maps a plan to its localized title; getFareTypeFeeVisual never calls it with SAVER.
     */
    private val FareType.Plan.title
        get() = resources.getString(
            when (this) {
                FareType.Plan.SAVER -> R.string.mobile_multi_modal_booking_fare_types_select_type_saver_title
                FareType.Plan.STANDARD -> R.string.mobile_multi_modal_booking_fare_types_select_type_standard_title
                FareType.Plan.FLEXI -> R.string.mobile_multi_modal_booking_fare_types_select_type_flexi_title
            }
        )

    /**
     * A zero amount, such as a zero service fee, shows the free label instead of a formatted zero
     * price.
     */
    private fun getFormattedPrice(money: Money): String {
        return if (!money.isZero) currencyHelper.formatInSelected(money)
        else resources.getString(R.string.mobile_booking_steps_price_summary_total_price_free)
    }
}
