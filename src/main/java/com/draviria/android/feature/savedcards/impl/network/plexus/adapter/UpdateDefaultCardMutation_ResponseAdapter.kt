/*
 * Converts the JSON response of the set-default-card mutation to and from
 * UpdateDefaultCardMutation.Data. The outer adapter reads the single setCardDefault field and
 * passes its object to the private SetCardDefault adapter, which reads defaultCardId. obj()
 * supplies the object braces, and nullable() lets a JSON null become a null value at the outer
 * level.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.savedcards.impl.network.plexus.UpdateDefaultCardMutation

@Suppress("unchecked_cast", "UNUSED_VARIABLE")
object UpdateDefaultCardMutation_ResponseAdapter {
  object Data : Adapter<UpdateDefaultCardMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("setCardDefault")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDefaultCardMutation.Data {
      var setCardDefault: UpdateDefaultCardMutation.Data.SetCardDefault? = null

      while (true) {
        // Index 0 is setCardDefault. A -1 from selectName marks the end of the object and leaves
        // the loop, so an absent field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setCardDefault = SetCardDefault.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateDefaultCardMutation.Data(
        setCardDefault = setCardDefault
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDefaultCardMutation.Data
    ) {
      writer.name("setCardDefault")
      SetCardDefault.obj().nullable().toJson(writer, customScalarAdapters,
          value.setCardDefault)
    }

    /**
     * For {"defaultCardId":"c2"} this returns SetCardDefault(defaultCardId = "c2"), while both
     * {"defaultCardId":null} and {} give a null defaultCardId.
     */
    private object SetCardDefault : Adapter<UpdateDefaultCardMutation.Data.SetCardDefault> {
      private val RESPONSE_NAMES: List<String> = listOf("defaultCardId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDefaultCardMutation.Data.SetCardDefault {
        var defaultCardId: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> defaultCardId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return UpdateDefaultCardMutation.Data.SetCardDefault(
          defaultCardId = defaultCardId
        )
      }

      /**
       * Writes defaultCardId even when it is null, so reading {} and writing it back produces
       * {"defaultCardId":null}.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateDefaultCardMutation.Data.SetCardDefault
      ) {
        writer.name("defaultCardId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultCardId)
      }
    }
  }
}
