/*
 * Request arguments for adding a card, which hold the card token two levels deep: addCard holds
 * input, and input holds cardToken.
 */
package com.draviria.android.creditcardmanagement.model.network.arguments

import com.draviria.mobile.util.model.JsonObject

data class AddCardArguments(
    val addCard: AddCardInputContainer
) : JsonObject() {

    data class AddCardInputContainer(
        val input: AddCardInput
    ) : JsonObject()

    data class AddCardInput(
        val cardToken: String
    ) : JsonObject()
}
