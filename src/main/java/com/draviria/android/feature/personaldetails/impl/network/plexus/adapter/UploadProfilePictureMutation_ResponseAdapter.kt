/*
 * Converts the JSON response of the upload-profile-picture mutation to and from its Kotlin model
 * using Apollo's adapter interfaces. Data reads the single uploadProfilePicture field through the
 * private UploadProfilePicture adapter, which is wrapped by obj() and nullable() so that a JSON
 * null yields a null field. That adapter reads the __typename first. It hands the same reader to
 * UserUploadProfilePicture for "User" and to OtherUploadProfilePicture for any other name. Each
 * concrete reader matches field names by their position in its own RESPONSE_NAMES list, and each
 * writer emits those names in the same order.
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.personaldetails.impl.network.plexus.UploadProfilePictureMutation

object UploadProfilePictureMutation_ResponseAdapter {

  object Data : Adapter<UploadProfilePictureMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadProfilePictureMutation.Data {
      var _uploadProfilePicture: UploadProfilePictureMutation.Data.UploadProfilePicture? = null
      while (true) {
        // selectName returns the position of the current field in RESPONSE_NAMES, and the loop
        // stops on any other result, so when no field matches, the mutation result stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uploadProfilePicture = UploadProfilePicture.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UploadProfilePictureMutation.Data(_uploadProfilePicture)
    }

    /**
     * Only the field name and value are written here, with no beginObject or endObject call, so
     * the enclosing object must already be opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadProfilePictureMutation.Data) {
      writer.name("uploadProfilePicture")
      UploadProfilePicture.obj().nullable().toJson(writer, customScalarAdapters, value.uploadProfilePicture)
    }

    /**
     * Index 0 in this list is what the when branch in fromJson matches, so adding a name also
     * needs a matching branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("uploadProfilePicture")

    private object UploadProfilePicture: Adapter<UploadProfilePictureMutation.Data.UploadProfilePicture> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadProfilePictureMutation.Data.UploadProfilePicture {
        // The __typename decides the concrete subtype, and the reader is then passed on so the
        // chosen object can read the remaining fields.
        val __typename = reader.readTypename()
        return when(__typename) {
          "User" -> com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_ResponseAdapter.Data.UserUploadProfilePicture.fromJson(reader, customScalarAdapters, __typename)
          else -> com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_ResponseAdapter.Data.OtherUploadProfilePicture.fromJson(reader, customScalarAdapters, __typename)
        }

      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadProfilePictureMutation.Data.UploadProfilePicture) {
        // Each subtype is written by the toJson of its own object, mirroring the dispatch in
        // fromJson.
        when (value) {
          is UploadProfilePictureMutation.Data.UserUploadProfilePicture -> com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_ResponseAdapter.Data.UserUploadProfilePicture.toJson(writer, customScalarAdapters, value)
          is UploadProfilePictureMutation.Data.OtherUploadProfilePicture -> com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_ResponseAdapter.Data.OtherUploadProfilePicture.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    object UserUploadProfilePicture {

      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String
      ): UploadProfilePictureMutation.Data.UserUploadProfilePicture {
        // Starts from the type name already read, and a __typename field met in the loop
        // overwrites it.
        var __typename = __typename
        var _id: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return UploadProfilePictureMutation.Data.UserUploadProfilePicture(
          __typename = __typename,
          id = _id!!
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UploadProfilePictureMutation.Data.UserUploadProfilePicture
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      }

      /**
       * Positions 0 and 1 map to the __typename and id branches in fromJson.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    }


    object OtherUploadProfilePicture {

      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String
      ): UploadProfilePictureMutation.Data.OtherUploadProfilePicture {
        // Only __typename is kept for non-User types, starting from the value already read.
        var __typename = __typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UploadProfilePictureMutation.Data.OtherUploadProfilePicture(
          __typename = __typename
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UploadProfilePictureMutation.Data.OtherUploadProfilePicture
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
  }
}
