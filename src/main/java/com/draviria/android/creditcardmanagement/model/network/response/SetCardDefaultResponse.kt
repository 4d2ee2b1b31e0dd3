/*
 * Models the reply to making a card the default: an optional container holding the new default
 * card's id, which may itself be null.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCardDefaultResponse(val setCardDefault: SetCardDefaultContainer?) : JsonObject() {
    @JsonClass(generateAdapter = true)
    data class SetCardDefaultContainer(val defaultCardId: String?) : JsonObject()
}
