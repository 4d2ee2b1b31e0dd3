package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery

public object FareLockQuery_ResponseAdapter {
  public object Data : Adapter<FareLockQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data {
      var viewer: FareLockQuery.Data.Viewer? = null

      // The loop stops once selectName returns no index from RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewer = Viewer.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // viewer stays null if the response omits it.
      return FareLockQuery.Data(
        viewer = viewer
      )
    }

    object UserViewer {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "fareLocks")

      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        private object PageInfo : Adapter<FareLockQuery.Data.UserViewer.FareLocks.PageInfo> {
          private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.PageInfo {
            var hasNextPage: Boolean? = null
            var endCursor: String? = null

            while (true) {
              // The indices follow RESPONSE_NAMES, so reordering that list means renumbering these
              // branches.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // hasNextPage!! throws if the response lacks the field; endCursor may stay null, so
            // the last page can come without a cursor.
            return FareLockQuery.Data.UserViewer.FareLocks.PageInfo(
              hasNextPage = hasNextPage!!,
              endCursor = endCursor
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.PageInfo) {
            // These names match RESPONSE_NAMES, so fromJson can read this output back.
            writer.name("hasNextPage")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("endCursor")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
          }
        }
      }
    }

    private object Viewer : Adapter<FareLockQuery.Data.Viewer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.Viewer {
        // Dispatch on __typename: only "User" gets UserViewer, and every other type, including
        // ones the client has never seen, falls back to OtherViewer instead of failing.
        val __typename = reader.readTypename()
        return when (__typename) {
          "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherViewer.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.Viewer) {
        // Each Viewer subtype is written by its own adapter.
        when (value) {
          is FareLockQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
          is FareLockQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
        }
      }
    }
  }
}
