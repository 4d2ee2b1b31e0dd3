/*
 * Converts the promo-values query result into domain PromoValues holding three optional Money
 * amounts: invitee reward, inviter reward and minimum booking value. toPromoValue uses one
 * mapPromoValue overload per field because each field has its own generated type, and all three
 * overloads follow the same steps, differing only in the logged text.
 */
package com.draviria.android.feature.referfriend.impl.network.mapper

import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.feature.referfriend.impl.network.plexus.PromoValuesQuery
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import timber.log.Timber

class PromoValuesMapper {

    /**
     * A field absent from the response becomes null without logging; only a present field with a
     * missing amount or currency code logs an error.
     */
    fun toPromoValue(promoValues: PromoValuesQuery.Data.ReferFriendPromoValues) = PromoValues(
        promoValues.inviteeAmount?.let { mapPromoValue(it) },
        promoValues.inviterAmount?.let { mapPromoValue(it) },
        promoValues.minimumBookingValue?.let { mapPromoValue(it) }
    )

    private fun mapPromoValue(promoValue: PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("InviteeAmount.mapPromoValue(): amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("InviteeAmount.mapPromoValue(): currency?.code is null")
        }
        // Example: amount 10 with currency code "EUR" gives Money(10.0, CurrencyCode("EUR")); the
        // amount is checked before the code, so only the first missing part is logged.
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }

    private fun mapPromoValue(promoValue: PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("InviterAmount.mapPromoValue(): amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("InviterAmount.mapPromoValue(): currency.Code is null")
        }
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }

    private fun mapPromoValue(promoValue: PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("MinimumBookingValue.mapPromoValue(): amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("MinimumBookingValue.mapPromoValue(): currency?.code is null")
        }
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }
}
