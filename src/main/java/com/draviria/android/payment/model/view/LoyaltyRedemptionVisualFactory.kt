/*
 * Builds the loyalty points redemption option: a title, a styled info line, the applied points
 * with their value in the selected currency, and a subtitle. Both isApplicable and the subtitle
 * come from isThresholdPassed, so an option that cannot be applied shows the threshold still to be
 * reached instead. The info line is built as one spannable in which a drawable takes the place of
 * a space character. Bold styling covers the whole line.
 */
package com.draviria.android.payment.model.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.LoyaltyPaymentMethod
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan
import com.evtevia.skypicker.widget.CenteredImageSpan

class LoyaltyRedemptionVisualFactory(
    private val currencyHelper: ICurrencyHelper,
    paymentMethodsEngine: PaymentMethodsEngine,
    resources: ResourcesHelper
) : PaymentMethodVisualFactor<LoyaltyPaymentMethod>(resources, paymentMethodsEngine) {

    fun from(
        loyalty: LoyaltyPaymentMethod,
        onApply: () -> Unit
    ) = LoyaltyRedemptionVisual(
        paymentMethod = PaymentMethodVisual(
            title = resources.getString(R.string.mobile_booking_loyalty_program_payment_redeem_points_label),
            info = getInfo(loyalty),
            appliedText = SpannableString.valueOf(
                resources.getString(
                    R.string.mobile_booking_kiwi_credit_points_amount_applied_label,
                    loyalty.appliedPoints.value.toString(),
                    currencyHelper.formatInSelected(loyalty.applied)
                )
            ),
            isApplicable = loyalty.isThresholdPassed(),
            subtitle = getSubtitle(loyalty),
            onApply = onApply,
            isVisible = isVisible(loyalty),
            isApplied = loyalty.isApplied
        )
    )

    private fun getInfo(loyalty: LoyaltyPaymentMethod) = SpannableStringBuilder().apply {
        val mult = "  "
        append(resources.getString(
            if (loyalty.points.value == 1) {
                R.string.mobile_booking_loyalty_program_payment_one_point_label
            } else {
                R.string.mobile_booking_loyalty_program_payment_points_label
            },
            loyalty.points.value
        ))
        append(mult)
        // This throws if the drawable cannot be loaded. The intrinsic size is set as its bounds
        // because a newly loaded drawable starts with empty bounds, which would leave the image
        // span nothing to draw.
        val drawable = resources.getDrawable(R.drawable.orbit_icon_flight_direct_medium_secondary)!!
            .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        // The icon replaces the last of the two appended spaces
        setSpan(CenteredImageSpan(drawable), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The leading space keeps the amount apart from the icon, so the text reads label, space,
        // icon, space, amount.
        val price = " ${currencyHelper.formatInSelected(loyalty.available)}"
        append(price)
        val boldFont = resources.boldFont
        val boldTypeface = Typeface.create(boldFont, Typeface.BOLD)
        // This is applied after the last append so the bold span covers every character, including
        // the one under the icon.
        setSpan(CustomTypefaceSpan(boldTypeface), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getSubtitle(loyalty: LoyaltyPaymentMethod): String {
        return if (loyalty.isThresholdPassed()) {
            resources.getString(R.string.mobile_booking_loyalty_program_payment_spending_your_points_text)
        } else {
            // Below the threshold, the subtitle names the spendPointsThreshold value.
            resources.getString(
                R.string.mobile_booking_loyalty_program_payment_redeem_points_text,
                loyalty.spendPointsThreshold.toString()
            )
        }
    }
}
