/*
 * Builds the promo code dialog, if any, from the pending promo code kept in preferences: invoke
 * filters it through shouldShowPromoCodeDialog and only then formats a bold title and a plain
 * message. When the code carries its own currency code, amounts are formatted in that currency.
 * Without one they are formatted in EUR, and a second amount in the selected currency is added
 * when that currency isn't EUR. Dismissing the dialog appends the code to the shown list in
 * preferences, which the filter checks, so the same code isn't offered again.
 */
package com.draviria.android.feature.promocode.impl

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.promocode.api.ICreatePromoCodeDialogUseCase
import com.draviria.android.feature.promocode.api.IPromoCodePreferences
import com.draviria.android.feature.promocode.api.PendingPromoCode
import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.view.extension.applyTypefaceSpan
import java.math.RoundingMode
import org.joda.time.LocalDate

class CreatePromoCodeDialogUseCase(
    private val promoCodePreferences: IPromoCodePreferences,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper
) : ICreatePromoCodeDialogUseCase {

    /**
     * Returns null whenever the filter rejects the pending code, so callers get a dialog only for
     * a fresh, valid code.
     */
    override fun invoke(): PromoCodeDialog? {
        return promoCodePreferences.pendingPromoCode
            .takeIf { shouldShowPromoCodeDialog(pendingPromoCode = it) }
            ?.let { createPromoCodeDialog(pendingPromoCode = it) }
    }

    /**
     * All four conditions must hold. The expiry test is isBefore today, so a code whose expiry
     * equals today still shows. The shown-list check uses contains, so it relies on
     * PendingPromoCode equality, and a value of 0.0 or less is never shown.
     */
    private fun shouldShowPromoCodeDialog(pendingPromoCode: PendingPromoCode): Boolean {
        return !pendingPromoCode.isEmpty && // Check if there is a promocode
            !pendingPromoCode.promocodeExpiration.isBefore(LocalDate.now()) && // Check if promocode is still valid
            !promoCodePreferences.shownPromoCodes.contains(pendingPromoCode) && // Check if this PendingPromoCode was already shown to user
            pendingPromoCode.promocodeValue > 0.0
    }

    private fun createPromoCodeDialog(pendingPromoCode: PendingPromoCode): PromoCodeDialog {
        // The dismiss listener copies the stored list, appends this code and assigns the whole
        // list back, so the change goes through the preference setter rather than mutating the
        // list it returned.
        return PromoCodeDialog(
            title = getPromoCodeTitle(pendingPromoCode),
            message = getPromoCodeMessage(pendingPromoCode),
            dismissListener = {
                promoCodePreferences.shownPromoCodes = (promoCodePreferences.shownPromoCodes
                    .toMutableList()
                    .also { it.add(pendingPromoCode) })
            }
        )
    }

    /**
     * A non-null currency code selects the single-currency title; a null one falls back to the EUR
     * path.
     */
    private fun getPromoCodeTitle(pendingPromoCode: PendingPromoCode): CharSequence {
        return pendingPromoCode.promocodeCurrencyCode
            ?.let { currencyCode ->
                getPromoCodeWithCurrencyTitle(pendingPromoCode.promocodeValue, currencyCode)
            }
            ?: getPromoCodeEurTitle(pendingPromoCode)
    }

    private fun getPromoCodeMessage(pendingPromoCode: PendingPromoCode): String {
        return pendingPromoCode.promocodeCurrencyCode
            ?.let { currencyCode ->
                getPromoCodeWithCurrencyMessage(pendingPromoCode.promocodeThreshold, currencyCode)
            }
            ?: getPromoCodeEurMessage(pendingPromoCode)
    }

    /**
     * The amount is requested with zero fraction digits and FLOOR rounding, so 9.99 becomes 9. The
     * bold span covers the whole string, from index 0 to its length.
     */
    private fun getPromoCodeWithCurrencyTitle(value: Double, currencyCode: String): CharSequence {
        return resources.getString(
            R.string.mobile_search_promocode_banner_title_eur,
            currencyHelper.formatInProvided(value, currencyCode = currencyCode, maximumFractionDigits = 0, roundingMode = RoundingMode.FLOOR)
        ).let { text -> text.applyTypefaceSpan(resources.boldFont, 0, text.length) }
    }

    private fun getPromoCodeEurTitle(pendingPromoCode: PendingPromoCode): CharSequence {
        val eur = "EUR"
        val formattedCurrency = currencyHelper.formatInProvided(pendingPromoCode.promocodeValue, currencyCode = eur, maximumFractionDigits = 0, roundingMode = RoundingMode.FLOOR)
        // The EUR amount always appears; only when the selected currency isn't EUR is a second
        // amount from formatInSelected added to the title.
        return if (currencyHelper.selectedCurrency.code == eur) {
            resources.getString(
                R.string.mobile_search_promocode_banner_title_eur,
                formattedCurrency
            ).let { text -> text.applyTypefaceSpan(resources.boldFont, 0, text.length) }
        } else {
            resources.getString(
                R.string.mobile_search_promocode_banner_title,
                formattedCurrency,
                currencyHelper.formatInSelected(pendingPromoCode.promocodeValue)
            ).let { text -> text.applyTypefaceSpan(resources.boldFont, 0, text.length) }
        }
    }

    /**
     * Same formatting as the title, applied to the spending threshold and returned without any
     * span.
     */
    private fun getPromoCodeWithCurrencyMessage(threshold: Double, currencyCode: String): String {
        return resources.getString(R.string.mobile_search_promocode_banner_message_eur,
            currencyHelper.formatInProvided(threshold, currencyCode = currencyCode, maximumFractionDigits = 0, roundingMode = RoundingMode.FLOOR)
        )
    }

    private fun getPromoCodeEurMessage(pendingPromoCode: PendingPromoCode): String {
        val eur = "EUR"
        val formattedCurrency = currencyHelper.formatInProvided(pendingPromoCode.promocodeThreshold, currencyCode = eur, maximumFractionDigits = 0, roundingMode = RoundingMode.FLOOR)
        return if (currencyHelper.selectedCurrency.code == eur) {
            resources.getString(R.string.mobile_search_promocode_banner_message_eur, formattedCurrency)
        } else {
            resources.getString(R.string.mobile_search_promocode_banner_message,
                formattedCurrency,
                currencyHelper.formatInSelected(pendingPromoCode.promocodeThreshold)
            )
        }
    }
}
