/*
 * Converts the JSON response of UserCardsQuery into its Kotlin data classes and writes those
 * classes back out as JSON. Parsing starts at Data, reads the viewer, branches on its typename to
 * a user, unauthorized or fallback shape, and for a user descends through cards, edges and nodes
 * down to the card fields. Each level reads fields in whatever order the JSON gives them and
 * writes them in one fixed order. The adapters are stateless objects, so one instance serves every
 * call.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.LaunchpadVendorEnum
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.LaunchpadVendorEnum_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.UnauthorizedReason_ResponseAdapter
import com.draviria.android.feature.savedcards.impl.network.plexus.UserCardsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "IncorrectFormatting",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
  "ObjectPropertyName"
)
object UserCardsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query result; its only field is viewer, and an absent or null viewer
   * yields a Data whose viewer is null.
   */
  object Data : Adapter<UserCardsQuery.Data> {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list also means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsQuery.Data {
      var _viewer: UserCardsQuery.Data.Viewer? = null
      // Each pass reads one listed field; any index other than those in the when ends the loop and
      // the object is assembled from whatever was collected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the enclosing braces and nullable() turns a JSON null into a Kotlin null
          // before the polymorphic Viewer adapter is reached.
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCardsQuery.Data(
        viewer = _viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data) {
      // The field name must be written before its value, because the writer pairs each name with
      // the next value emitted.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    // Dispatches on the response's __typename to the matching viewer adapter.
    private object Viewer : Adapter<UserCardsQuery.Data.Viewer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsQuery.Data.Viewer {
        // The typename is consumed before any other field, so the concrete adapters below receive
        // it as a parameter rather than reading it themselves.
        val __typename = reader.readTypename()
        // A typename of "Unauthorized" picks the reason-bearing shape and "User" picks the
        // card-bearing shape; any other string, e.g. "Guest", falls through to OtherViewer and
        // keeps only its typename.
        if (__typename=="Unauthorized") {
          return UnauthorizedViewer.fromJson(reader, customScalarAdapters, __typename)
        }
        if (__typename=="User") {
          return UserViewer.fromJson(reader, customScalarAdapters, __typename)
        }
        return OtherViewer.fromJson(reader, customScalarAdapters, __typename)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.Viewer) {
        // Branching is on the runtime class of value, not on its __typename string, so a
        // UserViewer is written with the card fields whatever typename it holds.
        when(value) {
          is UserCardsQuery.Data.UnauthorizedViewer -> {
            UnauthorizedViewer.toJson(writer, customScalarAdapters, value)
          }
          is UserCardsQuery.Data.UserViewer -> {
            UserViewer.toJson(writer, customScalarAdapters, value)
          }
          is UserCardsQuery.Data.OtherViewer -> {
            OtherViewer.toJson(writer, customScalarAdapters, value)
          }
        }
      }
    }

    /**
     * Reads and writes the user branch of the viewer, which carries the card connection.
     */
    object UserViewer {
      private val RESPONSE_NAMES = listOf("__typename", "cards")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UserCardsQuery.Data.UserViewer {
        // Seeded with the typename already read by Viewer, so the non-null assertion when building
        // the result holds even if __typename does not appear again among the remaining fields.
        var __typename: String? = typename
        var _cards: UserCardsQuery.Data.UserViewer.Cards? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A repeated __typename field replaces the seeded value; StringAdapter does not accept
            // a JSON null here.
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // A missing or null cards field leaves cards null, and no Cards object is built.
            1 -> _cards = Cards.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UserCardsQuery.Data.UserViewer(
          __typename = __typename!!,
          cards = _cards
        )
      }

      /**
       * Writes __typename first and then cards, matching RESPONSE_NAMES; a null cards is written
       * as a JSON null rather than left out.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.UserViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("cards")
        Cards.obj().nullable().toJson(writer, customScalarAdapters, value.cards)
      }

      /**
       * Cards wraps the connection's edge list and holds no other fields.
       */
      private object Cards : Adapter<UserCardsQuery.Data.UserViewer.Cards> {
        private val RESPONSE_NAMES = listOf("edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsQuery.Data.UserViewer.Cards {
          var _edges: List<UserCardsQuery.Data.UserViewer.Cards.Edge?>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Read from inside out, the adapter chain means each edge may be null, the JSON
              // array becomes a List, and the whole list may itself be null; e.g. [null, {"node":
              // …}] gives a two-element list whose first entry is null.
              0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UserCardsQuery.Data.UserViewer.Cards(
            edges = _edges
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.UserViewer.Cards) {
          writer.name("edges")
          Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        /**
         * One edge of the connection; its only field is the card node, which may be null.
         */
        private object Edge : Adapter<UserCardsQuery.Data.UserViewer.Cards.Edge> {
          private val RESPONSE_NAMES = listOf("node")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsQuery.Data.UserViewer.Cards.Edge {
            var _node: UserCardsQuery.Data.UserViewer.Cards.Edge.Node? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return UserCardsQuery.Data.UserViewer.Cards.Edge(
              node = _node
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.UserViewer.Cards.Edge) {
            writer.name("node")
            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
          }

          /**
           * Maps one saved card; only id is required, and every other field may be absent or null.
           */
          private object Node : Adapter<UserCardsQuery.Data.UserViewer.Cards.Edge.Node> {
            private val RESPONSE_NAMES = listOf("id", "cardHolderName", "cardNumber", "expirationMonth", "expirationYear", "launchpadVendor", "isDefault")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsQuery.Data.UserViewer.Cards.Edge.Node {
              var _id: String? = null
              var _cardHolderName: String? = null
              var _cardNumber: String? = null
              var _expirationMonth: String? = null
              var _expirationYear: String? = null
              var _launchpadVendor: LaunchpadVendorEnum? = null
              var _isDefault: Boolean? = null
              while (true) {
                // Field order in the JSON does not matter, because each value goes to its own
                // local and the object is built only after the loop ends.
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _cardHolderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _expirationMonth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  4 -> _expirationYear = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // The vendor value is decoded by the generated enum adapter and may be null.
                  5 -> _launchpadVendor = LaunchpadVendorEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  6 -> _isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // If id never appeared, _id is still null and the non-null assertion throws a
              // NullPointerException, so the whole parse fails instead of producing a card without
              // an id.
              return UserCardsQuery.Data.UserViewer.Cards.Edge.Node(
                id = _id!!,
                cardHolderName = _cardHolderName,
                cardNumber = _cardNumber,
                expirationMonth = _expirationMonth,
                expirationYear = _expirationYear,
                launchpadVendor = _launchpadVendor,
                isDefault = _isDefault
              )
            }

            /**
             * Writes all seven fields in the order of RESPONSE_NAMES, emitting JSON null for
             * absent optional fields, so the output always has every key.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.UserViewer.Cards.Edge.Node) {
              writer.name("id")
              StringAdapter.toJson(writer, customScalarAdapters, value.id)
              writer.name("cardHolderName")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardHolderName)
              writer.name("cardNumber")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
              writer.name("expirationMonth")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationMonth)
              writer.name("expirationYear")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationYear)
              writer.name("launchpadVendor")
              LaunchpadVendorEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.launchpadVendor)
              writer.name("isDefault")
              NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
            }
          }
        }
      }
    }

    /**
     * Reads and writes the branch for an unauthorized viewer, which carries a reason instead of
     * cards.
     */
    object UnauthorizedViewer {
      private val RESPONSE_NAMES = listOf("__typename", "reason")

      /**
       * Follows the same pattern as UserViewer.fromJson: the typename read by Viewer seeds
       * __typename, and a later __typename field overrides it.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UserCardsQuery.Data.UnauthorizedViewer {
        var __typename: String? = typename
        var _reason: UnauthorizedReason? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The reason is decoded by the generated enum adapter and is null when the field is
            // missing or null.
            1 -> _reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UserCardsQuery.Data.UnauthorizedViewer(
          __typename = __typename!!,
          reason = _reason
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.UnauthorizedViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("reason")
        UnauthorizedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      }
    }

    /**
     * Fallback shape for any typename other than "User" or "Unauthorized"; it keeps only the
     * typename, so other fields of such a viewer are not kept in the result.
     */
    object OtherViewer {
      private val RESPONSE_NAMES = listOf("__typename")

      /**
       * The typename seeded from Viewer is returned unless a later __typename field replaces it,
       * so the non-null assertion cannot fail here.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UserCardsQuery.Data.OtherViewer {
        var __typename: String? = typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UserCardsQuery.Data.OtherViewer(
          __typename = __typename!!
        )
      }

      /**
       * Writing an OtherViewer produces an object with __typename as its only key.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsQuery.Data.OtherViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
  }
}
