/*
 * Converts the JSON response of UpdateNotificationsMutation to its Kotlin model and back. Data
 * reads the updateNotificationPreferences field through UpdateNotificationPreferences. That
 * adapter reads __typename and passes the rest of the object either to the adapter for
 * UpdateNotificationPreferencesResponse or to a fallback that keeps only the type name. The
 * result's only payload is a nullable success flag. A missing field leaves its value null, and
 * toJson writes every field, null or not, in a fixed order.
 */
package com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.draviria.android.feature.notificationsettings.impl.network.plexus.UpdateNotificationsMutation

/**
 * Needed for the var __typename = __typename lines below, where a local shadows the parameter of
 * the same name.
 */
@Suppress("NAME_SHADOWING")
object UpdateNotificationsMutation_ResponseAdapter {

  object Data : Adapter<UpdateNotificationsMutation.Data> {
    /**
     * Index 0 in this list is the single case that fromJson handles.
     */
    private val RESPONSE_NAMES = listOf("updateNotificationPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationsMutation.Data {
      var updateNotificationPreferences: UpdateNotificationsMutation.Data.UpdateNotificationPreferences? = null

      // The loop ends once selectName finds no further listed field, so a response without
      // updateNotificationPreferences yields Data with that field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateNotificationPreferences = UpdateNotificationPreferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateNotificationsMutation.Data(
        updateNotificationPreferences = updateNotificationPreferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationsMutation.Data) {
      writer.name("updateNotificationPreferences")
      // The key is written even when the value is null, as JSON null.
      UpdateNotificationPreferences.obj().nullable().toJson(writer, customScalarAdapters, value.updateNotificationPreferences)
    }

    /**
     * Fallback for any result type name other than UpdateNotificationPreferencesResponse; no field
     * besides the type name is kept.
     */
    object OtherUpdateNotificationPreferences {
      private val RESPONSE_NAMES = listOf("__typename")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): UpdateNotificationsMutation.Data.OtherUpdateNotificationPreferences {
        // Starts with the name the caller has already read and is replaced only if __typename
        // comes up again among the remaining fields.
        var __typename = __typename

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return UpdateNotificationsMutation.Data.OtherUpdateNotificationPreferences(
          __typename = __typename
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationsMutation.Data.OtherUpdateNotificationPreferences) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

    /**
     * Model for an UpdateNotificationPreferencesResponse result; apart from the type name, success
     * is the only field it keeps.
     */
    object UpdateNotificationPreferencesResponseUpdateNotificationPreferences {
      private val RESPONSE_NAMES = listOf("__typename", "success")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): UpdateNotificationsMutation.Data.UpdateNotificationPreferencesResponseUpdateNotificationPreferences {
        var __typename = __typename
        // Null unless the response carries success, and also null when the server sends JSON null,
        // so a missing flag and an explicit null look the same to callers.
        var success: Boolean? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return UpdateNotificationsMutation.Data.UpdateNotificationPreferencesResponseUpdateNotificationPreferences(
          __typename = __typename,
          success = success
        )
      }

      /**
       * __typename is written first, so the output holds the name that
       * UpdateNotificationPreferences.fromJson switches on.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationsMutation.Data.UpdateNotificationPreferencesResponseUpdateNotificationPreferences) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }

    private object UpdateNotificationPreferences : Adapter<UpdateNotificationsMutation.Data.UpdateNotificationPreferences> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationsMutation.Data.UpdateNotificationPreferences {
        // For example, a __typename of "UpdateNotificationPreferencesResponse" sends the rest of
        // the object to the success-reading adapter, while any other name yields an
        // OtherUpdateNotificationPreferences holding just that name.
        val __typename = reader.readTypename()
        return when(__typename) {
          "UpdateNotificationPreferencesResponse" -> UpdateNotificationPreferencesResponseUpdateNotificationPreferences.fromJson(reader, customScalarAdapters, __typename)
          else ->  OtherUpdateNotificationPreferences.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationsMutation.Data.UpdateNotificationPreferences) {
        // Picks the writer from the model's Kotlin class, matching the two branches of fromJson.
        when(value) {
          is UpdateNotificationsMutation.Data.UpdateNotificationPreferencesResponseUpdateNotificationPreferences -> UpdateNotificationPreferencesResponseUpdateNotificationPreferences.toJson(writer, customScalarAdapters, value)
          is UpdateNotificationsMutation.Data.OtherUpdateNotificationPreferences -> OtherUpdateNotificationPreferences.toJson(writer, customScalarAdapters, value)
        }
      }
    }
  }
}
