/*
 * Request arguments for deleting a card, where deleteCard holds input and input holds the card's
 * id.
 */
package com.draviria.android.creditcardmanagement.model.network.arguments

import com.draviria.mobile.util.model.JsonObject

data class DeleteCardArguments(
    val deleteCard: DeleteCardInputContainer
) : JsonObject() {

    data class DeleteCardInputContainer(
        val input: DeleteCardInput
    ) : JsonObject()

    /**
     * Holds the id exactly as it was passed to createDeleteCardArguments.
     */
    data class DeleteCardInput(
        val id: String
    ) : JsonObject()
}
