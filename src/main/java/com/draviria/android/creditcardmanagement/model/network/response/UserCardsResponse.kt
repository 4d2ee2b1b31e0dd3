/*
 * Models a query result in which viewer, when present, is a User carrying its id and an optional
 * list of edges, each edge wrapping a node of card details. @Keep keeps these classes from being
 * removed or renamed during code shrinking.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import androidx.annotation.Keep

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UserCardsResponse(val viewer: Viewer?) {
    @Union(unionTypes = [Viewer.User::class])
    @JsonClass(generateAdapter = true)
    @Keep
    sealed class Viewer {
        @JsonClass(generateAdapter = true)
        @Keep
        class User(val id: String, val cards: CardEdges? = null) : Viewer()
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class CardEdges(val edges: List<CardNode>? = null)

    @JsonClass(generateAdapter = true)
    @Keep
    data class CardNode(val node: CardDetails?)
}
