/*
 * Request arguments for making a card the default, shaped like deletion: setCardDefault holds
 * input, and input holds the card's id.
 */
package com.draviria.android.creditcardmanagement.model.network.arguments

import com.draviria.mobile.util.model.JsonObject

data class SetCardDefaultArguments(
    val setCardDefault: SetCardDefaultInputContainer
) : JsonObject() {

    data class SetCardDefaultInputContainer(
        val input: SetCardDefaultInput
    ) : JsonObject()

    data class SetCardDefaultInput(
        val id: String
    ) : JsonObject()
}
