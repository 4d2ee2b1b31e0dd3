/*
 * Models the reply to an add-card request. The nullable addCard field holds one of two union
 * cases, told apart by __typename. CardPayloadResponse carries an optional CardEdge that wraps the
 * saved card's Node. CardPayloadError carries an optional message and reason. Moshi adapters read
 * and write each class.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Suppress("PropertyName")
@JsonClass(generateAdapter = true)
class AddCardResponse(
    val addCard: AddCardResponseUnion?,
) {

    @Union(unionTypes = [AddCardResponseUnion.CardPayloadResponse::class, AddCardResponseUnion.CardPayloadError::class])
    @JsonClass(generateAdapter = true)
    sealed class AddCardResponseUnion(val __typename: String) {
        @JsonClass(generateAdapter = true)
        class CardPayloadResponse(
            __typename: String,
            val cardEdge: CardEdge?,
        ) : AddCardResponseUnion(__typename)

        @JsonClass(generateAdapter = true)
        class CardPayloadError(
            __typename: String,
            val message: String?,
            val reason: String?,
        ) : AddCardResponseUnion(__typename)
    }

    @JsonClass(generateAdapter = true)
    class CardEdge(
        val node: Node,
    )

    @JsonClass(generateAdapter = true)
    class Node(
        val id: String,
        val cardHolderName: String,
        val cardNumber: String,
        val expirationMonth: String,
        val expirationYear: String,
        val vendor: String,
        val isDefault: Boolean,
    )
}
