/*
 * Converts the JSON response of HomeLocationsQuery into its Kotlin model tree and back, using
 * Apollo adapters. Data reads the viewer field. Viewer reads __typename first and hands the rest
 * of that object to the UnauthorizedViewer, UserViewer or OtherViewer reader. UserViewer descends
 * through HomeLocations, Edge and Node, and Node again branches on __typename into
 * IdHomeLocationNode or OtherNode. Each reader fills local variables by looping over selectName
 * against its own RESPONSE_NAMES and builds the model when the loop ends, so fields absent from
 * the JSON stay null; each writer emits the same names in list order.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.HomeLocationsQuery
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.UnauthorizedReason_ResponseAdapter

public object HomeLocationsQuery_ResponseAdapter {
  public object Data : Adapter<HomeLocationsQuery.Data> {
    /**
     * The position of each name here is the number matched by the when in fromJson, so reordering
     * or adding names means changing the branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("viewer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeLocationsQuery.Data {
      // Stays null both when the viewer key is absent and when it is JSON null, so those two
      // inputs give the same Data.
      var _viewer: HomeLocationsQuery.Data.Viewer? = null

      while (true) {
        // selectName returns the index of the matched name in RESPONSE_NAMES; any result without a
        // branch falls to else, which ends the loop, and the object is built from whatever was
        // read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before Viewer runs, and obj() wraps
          // Viewer so the enclosing object is opened and closed around its field reads.
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeLocationsQuery.Data(
        viewer = _viewer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeLocationsQuery.Data
    ) {
      writer.name("viewer")
      // Uses the same wrapper chain as reading, so a null viewer is written as JSON null rather
      // than being left out.
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * Polymorphic reader for the viewer field; the concrete model type depends on the __typename
     * found in the response.
     */
    private object Viewer : Adapter<HomeLocationsQuery.Data.Viewer> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          HomeLocationsQuery.Data.Viewer {
        // The type name is read before any other field because it decides which concrete reader
        // consumes the remaining fields of this object.
        val __typename = reader.readTypename()
        // Only the exact strings Unauthorized and User have their own models; any other name, for
        // example Guest, becomes an OtherViewer that keeps only that name.
        return when(__typename) {
          "Unauthorized" -> UnauthorizedViewer.fromJson(reader, customScalarAdapters, __typename)

          "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)

          else -> OtherViewer.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeLocationsQuery.Data.Viewer
      ) {
        // Chooses the writer by the Kotlin subclass of the value, not by its stored __typename, so
        // an OtherViewer holding User is still written with only the __typename field.
        when(value) {
          is HomeLocationsQuery.Data.UnauthorizedViewer -> UnauthorizedViewer.toJson(writer, customScalarAdapters, value)
          is HomeLocationsQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
          is HomeLocationsQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    public object UnauthorizedViewer {
      /**
       * __typename is listed again so that a typename field met inside the loop overwrites the
       * value passed in from Viewer.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String
      ): HomeLocationsQuery.Data.UnauthorizedViewer {
        // Shadows the parameter with a nullable local so the loop can reassign it.
        var __typename: String? = __typename
        var _reason: UnauthorizedReason? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // Decoded through the generated enum adapter; reason stays null when the key is absent
            // or the value is JSON null.
            1 -> _reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

        // The assertion cannot fail here, because the local starts from the non-null parameter and
        // is only reassigned from StringAdapter, which returns a non-null String.
        return HomeLocationsQuery.Data.UnauthorizedViewer(
          __typename = __typename!!,
          reason = _reason
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeLocationsQuery.Data.UnauthorizedViewer
      ) {
        // __typename is written first, matching the order in RESPONSE_NAMES.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("reason")
        UnauthorizedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
            value.reason)
      }
    }

    public object UserViewer {
      /**
       * Index 0 reassigns the type name and index 1 fills homeLocations; any other result ends the
       * loop.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "homeLocations")

      public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
          __typename: String): HomeLocationsQuery.Data.UserViewer {
        var __typename: String? = __typename
        var _homeLocations: HomeLocationsQuery.Data.UserViewer.HomeLocations? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // A missing or null homeLocations object leaves the user model without locations
            // rather than failing.
            1 -> _homeLocations = HomeLocations.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

        // Same non-null reasoning as in UnauthorizedViewer applies to this assertion.
        return HomeLocationsQuery.Data.UserViewer(
          __typename = __typename!!,
          homeLocations = _homeLocations
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeLocationsQuery.Data.UserViewer
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("homeLocations")
        HomeLocations.obj().nullable().toJson(writer, customScalarAdapters,
            value.homeLocations)
      }

      /**
       * Reads the edges wrapper around the user's home locations; it has no typename and no
       * branching.
       */
      private object HomeLocations : Adapter<HomeLocationsQuery.Data.UserViewer.HomeLocations> {
        private val RESPONSE_NAMES: List<String> = listOf("edges")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            HomeLocationsQuery.Data.UserViewer.HomeLocations {
          // Nullable at two levels, the list and each element. For example edges: [null, {node:
          // null}] gives a two-element list whose first entry is null and whose second is an Edge
          // with a null node, while a missing edges key gives a null list.
          var _edges: List<HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge?>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Wrappers apply inside out: obj reads one Edge object, nullable allows a null
              // element, list reads the array, and the outer nullable allows a null array.
              0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }

          return HomeLocationsQuery.Data.UserViewer.HomeLocations(
            edges = _edges
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: HomeLocationsQuery.Data.UserViewer.HomeLocations
        ) {
          writer.name("edges")
          // The mirrored chain means nulls at either level survive a write and re-read unchanged.
          Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
              value.edges)
        }

        private object Edge : Adapter<HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge> {
          private val RESPONSE_NAMES: List<String> = listOf("node")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge {
            // A missing node key and a JSON null node both leave the edge with a null node.
            var _node: HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.Node? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge(
              node = _node
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge
          ) {
            writer.name("node")
            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
          }

          /**
           * Like Viewer, this branches on __typename, here with a single named case.
           */
          private object Node : Adapter<HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.Node> {
            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.Node {
              val __typename = reader.readTypename()
              // Only IdHomeLocation carries locationId; every other type name, for example one the
              // client has no model for, becomes an OtherNode holding just the name.
              return when(__typename) {
                "IdHomeLocation" -> IdHomeLocationNode.fromJson(reader, customScalarAdapters, __typename)

                else -> OtherNode.fromJson(reader, customScalarAdapters, __typename)
              }
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.Node
            ) {
              // As in Viewer, the Kotlin subclass and not the stored type name selects the writer.
              when(value) {
                is HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.IdHomeLocationNode -> IdHomeLocationNode.toJson(writer, customScalarAdapters, value)
                is HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.OtherNode -> OtherNode.toJson(writer, customScalarAdapters, value)
              }
            }
          }

          public object IdHomeLocationNode {
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "locationId")

            public fun fromJson(
              reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters,
              __typename: String
            ): HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.IdHomeLocationNode {
              var __typename: String? = __typename
              // Read with NullableStringAdapter, so locationId stays null when the key is missing
              // or its value is JSON null; an IdHomeLocationNode is therefore not guaranteed to
              // have an id.
              var _locationId: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _locationId = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }

              // The type name assertion holds for the same reason as in the viewer readers.
              return HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.IdHomeLocationNode(
                __typename = __typename!!,
                locationId = _locationId
              )
            }

            public fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.IdHomeLocationNode
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("locationId")
              // A null locationId is written as an explicit JSON null.
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationId)
            }
          }

          public object OtherNode {
            /**
             * With __typename as the only listed name, this reader keeps no other data from the
             * node.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename")

            public fun fromJson(
              reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters,
              __typename: String
            ): HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.OtherNode {
              var __typename: String? = __typename

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // Builds a node that records only which type was returned.
              return HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.OtherNode(
                __typename = __typename!!
              )
            }

            public fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.OtherNode
            ) {
              writer.name("__typename")
              // Writes only the type name, so a node written from an OtherNode carries no other
              // fields.
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
          }
        }
      }
    }

    /**
     * Fallback reader for viewer types other than Unauthorized and User; it keeps only the type
     * name.
     */
    public object OtherViewer {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
          __typename: String): HomeLocationsQuery.Data.OtherViewer {
        var __typename: String? = __typename

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The assertion cannot fail, because the local starts from the non-null parameter and
        // StringAdapter returns non-null values.
        return HomeLocationsQuery.Data.OtherViewer(
          __typename = __typename!!
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeLocationsQuery.Data.OtherViewer
      ) {
        writer.name("__typename")
        // Writes only the type name, so a viewer written from an OtherViewer carries no other
        // fields.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
  }
}
