/*
 * Builds the credits payment option from the credits method and the user's credit accounts. It
 * fills the title, a list of balances, the applied amount in the selected currency and the state
 * flags only when accounts exist and the method is supported. Otherwise it returns a CreditsVisual
 * with default content. Balances are shown for every account, while applicability depends only on
 * accounts in the selected currency.
 */
package com.draviria.android.payment.model.view

import android.text.SpannableString
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.Credits
import com.draviria.android.payment.model.logic.method.CreditsPaymentMethod
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R

class CreditsVisualFactory(
    private val currencyHelper: ICurrencyHelper,
    paymentMethodsEngine: PaymentMethodsEngine,
    resources: ResourcesHelper
) : PaymentMethodVisualFactor<CreditsPaymentMethod>(resources, paymentMethodsEngine) {

    fun from(creditsPaymentMethod: CreditsPaymentMethod, credits: Credits, onApply: () -> Unit): CreditsVisual {
        return if (!credits.accounts.isNullOrEmpty() && creditsPaymentMethod.isSupported) {
            // For example, with EUR and USD accounts and USD selected, the option is applicable;
            // with only a EUR account it is shown but not applicable.
            val exactAccounts = credits.accounts.filter { it.currency == currencyHelper.selectedCurrency }
            CreditsVisual(
                paymentMethod = PaymentMethodVisual(
                    title = resources.getString(R.string.mobile_booking_kiwi_credit_use_my_credit_header),
                    info = SpannableString(
                        credits.accounts.joinToString { account ->
                            currencyHelper.formatInProvided(account.amount.value, account.currency)
                        }
                    ),
                    appliedText = SpannableString(
                        resources.getString(
                            R.string.mobile_booking_kiwi_credit_amount_applied,
                            currencyHelper.formatInSelected(creditsPaymentMethod.applied)
                        )
                    ),
                    subtitle = resources.getString(R.string.common_just_balance_in_selected_currency_can_be_used),
                    isApplied = creditsPaymentMethod.isApplied,
                    isVisible = isVisible(creditsPaymentMethod, credits.accounts),
                    isApplicable = exactAccounts.isNotEmpty(),
                    onApply = onApply
                )
            )
        } else {
            CreditsVisual()
        }
    }

    /**
     * This is reached only where accounts is already non-empty, so there it matches the inherited
     * check.
     */
    private fun isVisible(method: CreditsPaymentMethod, accounts: List<Credits.Account>): Boolean {
        return isVisible(method) && accounts.isNotEmpty()
    }
}
