/*
 * Shows a one-time info dialog for a pending promo code kept in preferences. After the code passes
 * a filter, a bold title is built from its value and a message from its threshold. Each amount is
 * shown in EUR, and also in the selected currency when that differs. Dismissing the dialog adds
 * the code to shownPromoCodes, so later calls skip it.
 */
package com.draviria.android.search.searchfragment.viewmodel

import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applyBoldStyleSpan
import java.math.RoundingMode
import org.joda.time.LocalDate
import timber.log.Timber

class SearchPromocodeBanner(
    val preferencesHelper: PreferencesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper,
    private val dialogs: Dialogs
) {
    fun showPromocodeBannerIfNeeded() {
        Timber.d("showPromocodeBannerIfNeeded()")
        preferencesHelper.pendingPromoCode.let { promocode ->
            if (shouldShowPromocodeBanner(promocode)) {
                showPromocodeBanner(promocode)
            }
        }
    }

    /**
     * All four checks must hold: a code expiring today still passes, since isBefore is false for
     * an equal date, while a value of zero or less blocks it.
     */
    private fun shouldShowPromocodeBanner(promocode: PendingPromocode): Boolean {
        return promocode.isEmpty.not() &&
            promocode.promocodeExpiration.isBefore(LocalDate.now()).not() &&
            preferencesHelper.shownPromoCodes.contains(promocode).not() &&
            promocode.promocodeValue > 0
    }

    private fun showPromocodeBanner(promocode: PendingPromocode) {
        // The code is stored as shown only in the dismiss listener, by copying the saved list,
        // appending the code and assigning the list back.
        dialogs.showGeneralInfoDialog(
            title = getPromocodeTitle(promocode),
            message = getPromocodeMessage(promocode),
            dismissListener = {
                preferencesHelper.shownPromoCodes = preferencesHelper.shownPromoCodes.toMutableList().apply {
                    add(promocode)
                }
            }
        )
    }

    /**
     * CharSequence rather than String so that the bold span survives on the title.
     */
    private fun getPromocodeTitle(promocode: PendingPromocode): CharSequence {
        // The base amount is always formatted in EUR with FLOOR rounding, whatever currency is
        // selected.
        val promocodeValue = currencyHelper.formatInProvided(
            promocode.promocodeValue,
            "EUR",
            0,
            RoundingMode.FLOOR
        )
        // With EUR selected only that amount appears; otherwise the selected-currency amount is
        // added, and the whole title is bolded.
        return if (currencyHelper.selectedCurrency.code.equals("EUR")) {
            resources.getString(R.string.mobile_search_promocode_banner_title_eur, promocodeValue)
                .let { it.applyBoldStyleSpan(resources, 0, it.length) }
        } else {
            val selectedCurrencyValue = currencyHelper.formatInSelected(promocode.promocodeValue)
            resources.getString(
                R.string.mobile_search_promocode_banner_title,
                promocodeValue,
                selectedCurrencyValue
            ).let { it.applyBoldStyleSpan(resources, 0, it.length) }
        }
    }

    private fun getPromocodeMessage(promocode: PendingPromocode): String {
        val promocodeThreshold =
            currencyHelper.formatInProvided(promocode.promocodeThreshold, "EUR", 0, RoundingMode.FLOOR)

        // Same currency split as the title, applied to the threshold, but without a bold span.
        return if (currencyHelper.selectedCurrency.code.equals("EUR")) {
            resources.getString(R.string.mobile_search_promocode_banner_message_eur, promocodeThreshold)
        } else {
            val selectedThresholdValue = currencyHelper.formatInSelected(promocode.promocodeThreshold)
            resources.getString(R.string.mobile_search_promocode_banner_message, promocodeThreshold, selectedThresholdValue)
        }
    }
}
