/*
 * Builds a PromoCodeVisual from a promo code payment method and the current promo code state. from
 * first sets the fields that every case shares, then branches on the code's status. On success it
 * adds an applied message with the formatted amount. On error it adds a localized error text, and
 * with no status it leaves the visual unchanged. Resources and the visibility rule come from
 * PaymentMethodVisualFactor.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.PromoCode
import com.draviria.android.payment.model.logic.PromoCode.Message.*
import com.draviria.android.payment.model.logic.PromoCode.Status.*
import com.draviria.android.payment.model.logic.method.PromoCodePaymentMethod
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R
import timber.log.Timber

class PromoCodeVisualFactory(private val currencyHelper: ICurrencyHelper,
                             private val crashlytics: Crashlytics,
                             paymentMethodsEngine: PaymentMethodsEngine,
                             resources: ResourcesHelper
) : PaymentMethodVisualFactor<PromoCodePaymentMethod>(resources, paymentMethodsEngine) {

    fun from(promoCodeMethod: PromoCodePaymentMethod, promoCode: PromoCode, isChecking: Boolean): PromoCodeVisual {
        val code = promoCode.code
        val present = promoCode.isPresent
        // Red is the default error color, and only the threshold error replaces it with orange.
        val color = resources.getColor(R.color.orbit_red_normal)
        // Uses the inherited rule: the method is supported and not hidden by a zero applied
        // gateway amount.
        val visible = isVisible(promoCodeMethod)
        val applied = promoCodeMethod.isApplied

        val status = PaymentMethodVisual(
                isApplied = applied,
                isVisible = visible
        )

        var visual = PromoCodeVisual(
                isOpened = present,
                isChecking = isChecking,
                promoCode = code,
                errorMessageColor = color,
                paymentMethod = status
        )

        // Each branch returns a modified copy, so the base fields set above carry into every
        // result.
        visual = when (promoCode.status) {
            SUCCESS -> onSuccess(promoCodeMethod, promoCode, visual)
            ERROR -> onError(promoCode, visual)
            PromoCode.Status.NONE -> visual
        }

        return visual
    }

    /**
     * The message contains the code text and the method's applied amount, formatted in the
     * selected currency.
     */
    private fun onSuccess(method: PromoCodePaymentMethod, code: PromoCode, visual: PromoCodeVisual): PromoCodeVisual {
        val message = resources.getString(
            R.string.booking_promocode_applied,
            code.code,
            currencyHelper.formatInSelected(method.applied)
        )

        return visual.copy(message = message)
    }

    /**
     * Maps each known error message to its own localized string. Only the text changes, except for
     * the threshold case.
     */
    private fun onError(code: PromoCode, visual: PromoCodeVisual): PromoCodeVisual =
            when (code.message) {
                DOES_NOT_EXIST -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_not_exists))
                ALREADY_USED -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_already_used))
                ALREADY_USED_TOO_MANY_TIMES -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_depleted))
                EXPIRED -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_expired))
                IS_NOT_ACTIVATED -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_deactivated))
                USED_PAYMENT_NOT_CONFIRMED_YET -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_used_but_not_confirmed))
                // The contact label string is passed as the format argument of the email mismatch
                // text.
                EMAIL_IS_INVALID -> visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_email_not_same,
                        resources.getString(R.string.booking_global_contact)))
                // The only branch that changes the color. It formats the code's threshold in the
                // selected currency inside the message.
                THRESHOLD_IS_NOT_REACHED -> {
                    val string = resources.getString(R.string.mobile_booking_promocode_error_price_threshold_amount, currencyHelper.formatInSelected(code.threshold))
                    visual.copy(errorMessageColor = resources.getColor(R.color.orbit_orange_normal), error = string)
                }
                else -> {
                    // Any other message value is logged to Timber and Crashlytics and still shows
                    // the not-exists error, so the user always sees some text.
                    val logMessage = "processPromoCodeResponse(): unexpected error message: ${code.message}"

                    Timber.e(logMessage)
                    crashlytics.log(logMessage)
                    visual.copy(error = resources.getString(R.string.mobile_booking_promocode_error_not_exists))
                }
            }
}
