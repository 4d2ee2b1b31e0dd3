/*
 * Turns one card node from the user-cards query into a SavedCard. The expiry month and year become
 * a Joda DateTime, and the vendor enum maps to a CardProvider. A missing number or holder name
 * becomes an empty string, and a missing default flag becomes false. It keeps no state, so one
 * instance can serve every node.
 */
package com.draviria.android.feature.savedcards.impl.model.database

import com.draviria.android.feature.card.api.model.Card
import com.draviria.android.feature.card.api.model.config.CardProvider
import com.draviria.android.feature.graphql.plexus.network.type.LaunchpadVendorEnum
import com.draviria.android.feature.savedcards.api.model.SavedCard
import com.draviria.android.feature.savedcards.impl.network.plexus.UserCardsQuery
import org.joda.time.format.DateTimeFormat

class SavedCardFactory {

    fun from(cardDetails: UserCardsQuery.Data.UserViewer.Cards.Edge.Node): SavedCard {
        // Month and year are joined with a dot to fit the pattern, so 3 and 2027 give "3.2027",
        // parsed as the start of March 2027. Text that fails the pattern makes parseDateTime throw
        // IllegalArgumentException.
        val expDate = DateTimeFormat.forPattern("MM.yyyy")
            .parseDateTime("${cardDetails.expirationMonth}.${cardDetails.expirationYear}")

        // Any vendor not listed here, including values the schema adds later, falls to
        // CardProvider.None.
        val cardProvider = when (cardDetails.launchpadVendor) {
            LaunchpadVendorEnum.visa -> CardProvider.Visa
            LaunchpadVendorEnum.mastercard -> CardProvider.Mastercard
            LaunchpadVendorEnum.amex -> CardProvider.AmericanExpress
            LaunchpadVendorEnum.discover -> CardProvider.Discover
            LaunchpadVendorEnum.dinersclub -> CardProvider.DinersClub
            LaunchpadVendorEnum.elo -> CardProvider.Elo
            LaunchpadVendorEnum.jcb -> CardProvider.Jcb
            LaunchpadVendorEnum.maestro -> CardProvider.Maestro
            LaunchpadVendorEnum.unionpay -> CardProvider.UnionPay
            LaunchpadVendorEnum.mir -> CardProvider.Mir
            else -> CardProvider.None
        }

        return SavedCard(
            card = Card(
                id = cardDetails.id,
                number = cardDetails.cardNumber ?: "",
                expiration = expDate,
                holderName = cardDetails.cardHolderName ?: "",
                provider = cardProvider
            ),
            isDefault = cardDetails.isDefault ?: false
        )
    }
}
