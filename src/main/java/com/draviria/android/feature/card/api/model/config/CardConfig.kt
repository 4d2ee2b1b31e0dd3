/*
 * Lists the card providers in the configuration, each with a type, a name and input constraints.
 */
package com.draviria.android.feature.card.api.model.config

import com.draviria.android.feature.currency.api.ICurrency

data class CardConfig(
    val providers: List<Provider>
) {

    data class Provider(
        val type: CardProvider,
        val name: String,
        val constrains: Constrains
    ) {

        /**
         * Holds the rules for each provider: accepted currencies, allowed card number lengths, a
         * range for the security code length and the card mask.
         */
        data class Constrains(
            val requiredCurrencies: List<ICurrency>,
            val possibleLengthList: List<Int>,
            val securityCodeLength: IntRange,
            val cardMask: CardMask
        )
    }
}
