/*
 * Describes a GraphQL query with no variables that fetches the current viewer and, when the viewer
 * is a User, its saved cards as edges of nodes that hold the holder name, number, expiry, vendor
 * and default flag. The nested Data classes follow the query's shape. Viewer branches into
 * UserViewer, UnauthorizedViewer and OtherViewer, matching the two type conditions plus any other
 * __typename. Apollo sends the operation through document() and id(), and adapter() turns the JSON
 * response into Data through the generated response adapter.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.LaunchpadVendorEnum
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.savedcards.impl.network.plexus.adapter.UserCardsQuery_ResponseAdapter

@Suppress("unchecked_cast", "UNUSED_VARIABLE", "FunctionName")
class UserCardsQuery : Query<UserCardsQuery.Data> {
    data class Data(
        val viewer: Viewer?
    ) : Query.Data {
        /**
         * Implemented by the three shapes below, one for each branch of the query's viewer
         * selection. Callers tell them apart by type check: only UserViewer has cards, and only
         * UnauthorizedViewer has reason.
         */
        interface Viewer

        data class UserViewer(
            val __typename: String,
            val cards: Cards?
        ) : Viewer {
            data class Cards(
                val edges: List<Edge?>?
            ) {
                /**
                 * Every level from cards down to node is nullable, so reading a card needs a null
                 * check at cards, at edges, at each edge and at its node.
                 */
                data class Edge(
                    val node: Node?
                ) {
                    data class Node(
                        val id: String,
                        val cardHolderName: String?,
                        val cardNumber: String?,
                        val expirationMonth: String?,
                        val expirationYear: String?,
                        val launchpadVendor: LaunchpadVendorEnum?,
                        val isDefault: Boolean?
                    )
                }
            }
        }

        data class UnauthorizedViewer(
            val __typename: String,
            val reason: UnauthorizedReason?
        ) : Viewer

        /**
         * Covers a viewer whose type matches neither fragment, so only __typename is available.
         */
        data class OtherViewer(
            val __typename: String
        ) : Viewer
    }

    override fun id(): String = "355d7de0ccea6052fc1473b2ac3d8b3d6f6defb8d1599c6ea83a7fdcb16bd7f3"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "UserCardsQuery"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query takes no variables.
    }

    override fun adapter(): Adapter<Data> = UserCardsQuery_ResponseAdapter.Data.obj()

    /**
     * Any two instances are equal when they have the same class, because the query has no
     * variables to compare. hashCode follows the same rule so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean
        = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query UserCardsQuery { viewer { __typename ... on Unauthorized { reason } ... on User { cards { edges { node { id cardHolderName cardNumber expirationMonth expirationYear launchpadVendor isDefault } } } } } }"
    }
}
