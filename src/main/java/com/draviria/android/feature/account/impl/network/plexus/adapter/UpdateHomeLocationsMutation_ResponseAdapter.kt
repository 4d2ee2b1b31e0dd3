/*
 * Converts the JSON response of UpdateHomeLocationsMutation to and from its nested data classes,
 * with one adapter object per level: Data, UpdateHomeLocations, HomeLocations, Edge and Node. Each
 * fromJson reads an object's fields by index through selectName into local variables, then builds
 * the data class. Each toJson writes every field name followed by its value, nulls included. The
 * obj(), nullable() and list() wrappers let each inner adapter see only the fields of its own
 * object. Node is polymorphic: it reads __typename first and hands the rest of the object to
 * IdHomeLocationNode or OtherNode.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.UpdateHomeLocationsMutation

public object UpdateHomeLocationsMutation_ResponseAdapter {
  public object Data : Adapter<UpdateHomeLocationsMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("updateHomeLocations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateHomeLocationsMutation.Data {
      var _updateHomeLocations: UpdateHomeLocationsMutation.Data.UpdateHomeLocations? = null
      // Loops until selectName returns a value outside the listed indexes; a field that never
      // appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null property, and obj() consumes the enclosing
          // braces so UpdateHomeLocations reads only the inner fields.
          0 -> _updateHomeLocations = UpdateHomeLocations.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateHomeLocationsMutation.Data(
        updateHomeLocations = _updateHomeLocations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateHomeLocationsMutation.Data,
    ) {
      // The field is written even when value.updateHomeLocations is null, and nullable() emits it
      // as a JSON null.
      writer.name("updateHomeLocations")
      UpdateHomeLocations.obj().nullable().toJson(writer, customScalarAdapters, value.updateHomeLocations)
    }

    /**
     * Reads the mutation payload object, which must carry __typename and may carry homeLocations.
     */
    private object UpdateHomeLocations : Adapter<UpdateHomeLocationsMutation.Data.UpdateHomeLocations> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "homeLocations")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateHomeLocationsMutation.Data.UpdateHomeLocations {
        var __typename: String? = null
        var _homeLocations: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations? =
            null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _homeLocations = HomeLocations.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! throws if the payload object had no __typename field, so such a response fails
        // here and no Data is returned.
        return UpdateHomeLocationsMutation.Data.UpdateHomeLocations(
          __typename = __typename!!,
          homeLocations = _homeLocations
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("homeLocations")
        HomeLocations.obj().nullable().toJson(writer, customScalarAdapters, value.homeLocations)
      }

      private object HomeLocations : Adapter<UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations> {
        private val RESPONSE_NAMES: List<String> = listOf("edges")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations {
          var _edges: List<UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge?>?
              = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Two nullable layers: the outer one lets edges itself be null, and the inner one
              // lets each element be null; for example [{"node":null}, null] yields a two-element
              // list holding Edge(node = null) and null.
              0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations(
            edges = _edges
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations,
        ) {
          writer.name("edges")
          // Mirrors the read chain, so a null list and null elements are written back as JSON
          // nulls.
          Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        private object Edge : Adapter<UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge> {
          private val RESPONSE_NAMES: List<String> = listOf("node")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge {
            var _node: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.Node? =
                null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The node's concrete class is chosen inside the Node adapter, so this property
                // can hold either IdHomeLocationNode or OtherNode.
                0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge(
              node = _node
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge,
          ) {
            writer.name("node")
            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
          }

          private object Node : Adapter<UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.Node> {
            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.Node {
              // Picks the concrete node adapter by the prefetched __typename
              val __typename = reader.readTypename()
              // Only the exact string "IdHomeLocation" selects the node with a locationId; any
              // other typename, including unknown ones, falls back to OtherNode, which keeps only
              // the typename.
              return when(__typename)  {
                "IdHomeLocation" ->
                    IdHomeLocationNode.fromJson(reader, customScalarAdapters, __typename)
                else ->
                    OtherNode.fromJson(reader, customScalarAdapters, __typename)
              }
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.Node,
            ) {
              // Dispatches on the runtime class, and both concrete writers emit __typename first,
              // so the written object carries the typename the read side dispatches on.
              when(`value`)  {
                is UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.IdHomeLocationNode ->
                    IdHomeLocationNode.toJson(writer, customScalarAdapters, value)
                is UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.OtherNode ->
                    OtherNode.toJson(writer, customScalarAdapters, value)
              }
            }
          }

          /**
           * Reads the rest of a node whose typename is IdHomeLocation; it does not implement
           * Adapter because fromJson takes the already-read typename as an extra argument.
           */
          public object IdHomeLocationNode {
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "locationId")

            public fun fromJson(
              reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters,
              typename: String,
            ): UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.IdHomeLocationNode {
              // Starts from the prefetched typename so it stays set whether or not the reader
              // yields __typename again; if it does, branch 0 overwrites it.
              var __typename: String = typename
              var locationId: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // A missing locationId key and a JSON null both leave locationId null.
                  1 -> locationId = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.IdHomeLocationNode(
                __typename = __typename,
                locationId = locationId
              )
            }

            public fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.IdHomeLocationNode,
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              writer.name("locationId")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationId)
            }
          }

          /**
           * Fallback for every typename other than IdHomeLocation; for example, a node with
           * __typename "Foo" becomes OtherNode(__typename = "Foo"), and no other field of that
           * node is stored.
           */
          public object OtherNode {
            private val RESPONSE_NAMES: List<String> = listOf("__typename")

            public fun fromJson(
              reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters,
              typename: String,
            ): UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.OtherNode {
              // Seeded from the typename passed in, for the same reason as in IdHomeLocationNode.
              var __typename: String = typename
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.OtherNode(
                __typename = __typename
              )
            }

            public fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UpdateHomeLocationsMutation.Data.UpdateHomeLocations.HomeLocations.Edge.OtherNode,
            ) {
              // Writes only __typename, because that is the only field this class holds.
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
          }
        }
      }
    }
  }
}
