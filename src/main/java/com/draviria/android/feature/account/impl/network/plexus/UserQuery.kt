/*
 * Defines a GraphQL query with no variables that fetches the current viewer and turns the response
 * into Data through UserQuery_ResponseAdapter. Data holds a nullable viewer, which is a
 * UserViewer, an UnauthorizedViewer or an OtherViewer, matching the User and Unauthorized
 * fragments in OPERATION_DOCUMENT.
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.account.impl.network.plexus.adapter.UserQuery_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason

class UserQuery() : Query<UserQuery.Data> {
    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == UserQuery::class

    /**
     * Every instance hashes to the class hash, which keeps hashCode consistent with the class-only
     * equals above.
     */
    override fun hashCode(): Int = UserQuery::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "UserQuery"

    override fun id(): String = "6b8920451bb98c511aaefb06e84284639f82d50ff185d3b6650ff4dceef14d0e"

    /**
     * The body is empty because the query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = UserQuery_ResponseAdapter.Data.obj()

    /**
     * The root is the "data" object of type Query, which the response adapter reads.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    data class Data(
        val viewer: Viewer?,
    ) : Query.Data {
        interface Viewer {
            val __typename: String

            companion object {
                /**
                 * Uses as?, so it returns null for UnauthorizedViewer, OtherViewer or any other
                 * Viewer instead of throwing.
                 */
                fun Viewer.asUser(): UserViewer? {
                    return this as? UserViewer
                }
            }
        }

        // Mirrors the "... on User" selection, and every field is nullable.
        data class UserViewer(
            override val __typename: String,
            val userId: String?,
            val identity: Identity?,
            val hasPassword: Boolean?,
            val avatar: Avatar?,
        ) : Viewer {
            data class Identity(
                val isVerified: Boolean?,
                val email: String?,
                val name: Name?,
                val phone: Phone?,
            ) {
                data class Name(
                    val first: String?,
                    val last: String?,
                )

                data class Phone(
                    val country: Country?,
                    val phoneNumber: String?,
                ) {
                    data class Country(
                        val code: String?,
                    )
                }
            }

            data class Avatar(
                val url: String?,
            )
        }

        // Holds the reason selected by the "... on Unauthorized" fragment.
        data class UnauthorizedViewer(
            override val __typename: String,
            val reason: UnauthorizedReason?,
        ) : Viewer

        // Has only __typename because the document selects nothing else outside the two fragments.
        data class OtherViewer(
            override val __typename: String,
        ) : Viewer
    }

    companion object {
        /**
         * Fields in this string must stay in step with the Data classes and the response adapter,
         * so change all three together.
         */
        val OPERATION_DOCUMENT: String = "query UserQuery { viewer { __typename ... on User { userId identity { isVerified email name { first last } phone { country { code } phoneNumber } } hasPassword avatar { url } } ... on Unauthorized { reason } } }"
    }
}
