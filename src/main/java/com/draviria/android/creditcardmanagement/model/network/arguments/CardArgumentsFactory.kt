/*
 * Builds the three card request argument objects from one string each, in every case wrapping it
 * first in an input object and then in a container.
 */
package com.draviria.android.creditcardmanagement.model.network.arguments

class CardArgumentsFactory {

    /**
     * The token is passed through unchanged, so an empty or blank token reaches the request as it
     * is.
     */
    fun createAddCardArguments(token: String): AddCardArguments {
        return AddCardArguments(AddCardArguments.AddCardInputContainer(AddCardArguments.AddCardInput(token)))
    }

    /**
     * Delete and set-default get the same kind of id but end up under different outer keys.
     */
    fun createDeleteCardArguments(cardId: String): DeleteCardArguments {
        return DeleteCardArguments(DeleteCardArguments.DeleteCardInputContainer(DeleteCardArguments.DeleteCardInput(cardId)))
    }

    fun createSetCardDefaultArguments(cardId: String): SetCardDefaultArguments {
        return SetCardDefaultArguments(SetCardDefaultArguments.SetCardDefaultInputContainer(SetCardDefaultArguments.SetCardDefaultInput(cardId)))
    }
}
