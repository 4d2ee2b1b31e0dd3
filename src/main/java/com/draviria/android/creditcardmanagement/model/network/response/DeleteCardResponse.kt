/*
 * Models the reply to a card deletion: an optional container holding the removed card's id and the
 * id of the card that became default, both nullable.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCardResponse(val deleteCard: DeleteCardContainer?) : JsonObject() {
    @JsonClass(generateAdapter = true)
    data class DeleteCardContainer(val removedCardId: String?, val newDefaultCardId: String?) : JsonObject()
}
