/*
 * Converts the delete-profile-picture mutation's response between JSON and
 * DeleteProfilePictureMutation.Data. The outer Data adapter handles the deleteProfilePicture field
 * and passes its object to DeleteProfilePicture, which picks a concrete shape by __typename. The
 * name User goes to UserDeleteProfilePicture, which also requires an id, and every other type name
 * goes to OtherDeleteProfilePicture. Writing reverses this by checking the Kotlin subtype of the
 * value. The two per-type objects take the already-read type name as a parameter, so they are
 * driven by the dispatcher rather than registered as adapters themselves.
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
import com.draviria.android.feature.personaldetails.impl.network.plexus.DeleteProfilePictureMutation

object DeleteProfilePictureMutation_ResponseAdapter {
object Data :
    Adapter<DeleteProfilePictureMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("deleteProfilePicture")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteProfilePictureMutation.Data {
    var _deleteProfilePicture: DeleteProfilePictureMutation.Data.DeleteProfilePicture? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() and nullable() wrap the dispatcher, so a JSON null here yields a null
        // deleteProfilePicture and no type name is read.
        0 -> _deleteProfilePicture = DeleteProfilePicture.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return DeleteProfilePictureMutation.Data(
      deleteProfilePicture = _deleteProfilePicture
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteProfilePictureMutation.Data) {
    writer.name("deleteProfilePicture")
    DeleteProfilePicture.obj().nullable().toJson(writer, customScalarAdapters,
        value.deleteProfilePicture)
  }

  private object DeleteProfilePicture : Adapter<DeleteProfilePictureMutation.Data.DeleteProfilePicture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteProfilePictureMutation.Data.DeleteProfilePicture {
      // The type name is read before any other field so the branch can be chosen. Only the exact
      // string User selects the User shape, and any other name, including a lowercase user, takes
      // the fallback shape.
      val _typename = reader.readTypename()
      if(_typename == "User")
      {
        return UserDeleteProfilePicture.fromJson(reader, customScalarAdapters, _typename)
      }

      return OtherDeleteProfilePicture.fromJson(reader, customScalarAdapters, _typename)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteProfilePictureMutation.Data.DeleteProfilePicture
    ) {
      // The User subtype is checked first; a value matching neither subtype returns without
      // writing any field.
      if(value is DeleteProfilePictureMutation.Data.UserDeleteProfilePicture)
      {
        UserDeleteProfilePicture.toJson(writer, customScalarAdapters, value)
        return
      }

      if(value is DeleteProfilePictureMutation.Data.OtherDeleteProfilePicture)
      {
        OtherDeleteProfilePicture.toJson(writer, customScalarAdapters, value)
        return
      }
    }
  }

  object UserDeleteProfilePicture {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String):
        DeleteProfilePictureMutation.Data.UserDeleteProfilePicture {
      // Starts from the type name the dispatcher already read; a __typename key met in the loop
      // replaces it.
      var _typename = __typename

      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! makes a User object without an id key throw NullPointerException instead of producing
      // a result with a missing id.
      return DeleteProfilePictureMutation.Data.UserDeleteProfilePicture(
        __typename = _typename,
        id = id!!
      )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteProfilePictureMutation.Data.UserDeleteProfilePicture) {
      // Writes __typename before id, the same order as RESPONSE_NAMES, so the type name comes
      // first in the output.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object OtherDeleteProfilePicture {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String):
        DeleteProfilePictureMutation.Data.OtherDeleteProfilePicture {
      var _typename = __typename

      // Only __typename is listed, so no other field of a non-User response reaches the result
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteProfilePictureMutation.Data.OtherDeleteProfilePicture(
        __typename = _typename
      )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteProfilePictureMutation.Data.OtherDeleteProfilePicture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
}
