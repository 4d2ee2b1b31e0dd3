/*
 * Fetches the current viewer's account details with one GraphQL query that takes no variables. The
 * response adapter parses the reply into Data, whose viewer is the sealed Viewer type. UserViewer
 * carries the fields selected under the User fragment, and OtherViewer keeps only __typename.
 * Callers reach the user fields through asUser(), then step through nullable nested objects.
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.adapter.UserDataQuery_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.PreferredRegionName

public class UserDataQuery() : Query<UserDataQuery.Data> {
  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == UserDataQuery::class.java

  override fun hashCode(): Int = UserDataQuery::class.hashCode()

  override fun id(): String = "7d3028e1df89910e04a3ba0cb05d679d45d30e68474cd395e42f7506cd47d582"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "UserDataQuery"

  /**
   * The body is empty because the query declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UserDataQuery_ResponseAdapter.Data.obj()

  /**
   * Unlike the mutation's Data, this is a data class, so the compiler generates equals, hashCode
   * and toString from viewer.
   */
  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data {
    // Holds any viewer that did not come back as a UserViewer, keeping only __typename.
    public data class OtherViewer(
      public val __typename: String,
    ) : Viewer

    // Every field except __typename is nullable, so a missing identity, locale or region list
    // arrives as null rather than failing.
    public data class UserViewer(
      public val __typename: String,
      public val userId: String?,
      public val identity: Identity?,
      public val hasPassword: Boolean?,
      public val avatar: Avatar?,
      public val locale: Locale?,
      public val preferredRegions: PreferredRegions?,
    ) : Viewer {
      public data class Avatar(
        public val url: String?,
      )

      public data class Identity(
        public val email: String?,
        public val name: Name?,
        public val phone: Phone?,
      ) {
        public data class Name(
          public val first: String?,
          public val last: String?,
        )

        public data class Phone(
          public val country: Country?,
          public val phoneNumber: String?,
        ) {
          public data class Country(
            public val code: String?,
          )
        }
      }

      public data class Locale(
        public val currency: Currency?,
      ) {
        public data class Currency(
          public val code: String?,
        )
      }

      /**
       * Both the edges list and each edge's node can be null. A caller that collects region names
       * must skip those entries.
       */
      public data class PreferredRegions(
        public val edges: List<Edge>?,
      ) {
        public data class Edge(
          public val node: Node?,
        ) {
          /**
           * name uses the PreferredRegionName type from the shared GraphQL type package, not a
           * plain String.
           */
          public data class Node(
            public val name: PreferredRegionName?,
          )
        }
      }
    }

    // Because Viewer is sealed, the compiler can check a when over it for exhaustiveness.
    public sealed interface Viewer {
      public companion object {
        // Returns the viewer as a user, or null for any other viewer type.
        public fun Viewer.asUser(): UserViewer? = this as? UserViewer
      }
    }
  }

  public companion object {
    /**
     * Rebuilt on each read. The ... on User fragment restricts the user fields to viewers whose
     * __typename is User.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query UserDataQuery { viewer { __typename ... on User { userId identity { email name { first last } phone { country { code } phoneNumber } } hasPassword avatar { url } locale { currency { code } } preferredRegions { edges { node { name } } } } } }"
  }
}
