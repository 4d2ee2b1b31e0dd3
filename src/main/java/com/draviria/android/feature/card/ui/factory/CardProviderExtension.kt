/*
 * Maps each card provider to the drawable resource for its logo. The `when` is an expression with
 * no else branch, so it must cover every CardProvider value. Adding a provider therefore stops
 * compilation until a logo is mapped here.
 */
package com.draviria.android.feature.card.ui.factory

import androidx.annotation.DrawableRes
import com.draviria.android.feature.card.api.model.config.CardProvider
import com.draviria.android.feature.card.ui.R

@DrawableRes
fun CardProvider.toCardLogo(): Int =
    when (this) {
        CardProvider.Mastercard -> R.drawable.ic_payment_card_mastercard
        CardProvider.Visa -> R.drawable.ic_payment_card_visa
        CardProvider.Maestro -> R.drawable.ic_payment_card_maestro
        CardProvider.AmericanExpress -> R.drawable.ic_payment_card_american_express
        CardProvider.Discover -> R.drawable.ic_payment_card_discover
        CardProvider.DinersClub -> R.drawable.ic_payment_card_diners_club
        CardProvider.Mir -> R.drawable.ic_payment_card_mir
        CardProvider.UnionPay -> R.drawable.ic_payment_card_unionpay
        CardProvider.Jcb -> R.drawable.ic_payment_card_jcb
        CardProvider.Elo -> R.drawable.ic_payment_card_elo
        // None gets the generic unknown-card icon.
        CardProvider.None -> R.drawable.ic_payment_card_unknown
    }
