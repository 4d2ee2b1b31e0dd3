/*
 * Converts the delete-account mutation's response between JSON and DeleteAccountMutation.Data. The
 * outer Data adapter reads or writes the single deleteAccount field. It hands that field's object
 * to the private DeleteAccount adapter, wrapped by obj() and nullable(), so a JSON null becomes a
 * null field and a null field is written back as null.
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.personaldetails.impl.network.plexus.DeleteAccountMutation

object DeleteAccountMutation_ResponseAdapter {
object Data : Adapter<DeleteAccountMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("deleteAccount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteAccountMutation.Data {
    var _deleteAccount: DeleteAccountMutation.Data.DeleteAccount? = null
    while (true) {
      // selectName yields the index of a listed name, and any other result ends the loop. A
      // missing deleteAccount therefore leaves the field null rather than failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _deleteAccount = DeleteAccount.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return DeleteAccountMutation.Data(
      deleteAccount = _deleteAccount
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.Data) {
    // The key is written before the value in every case; nullable() emits JSON null when
    // deleteAccount is null, so the key is still present in the output.
    writer.name("deleteAccount")
    DeleteAccount.obj().nullable().toJson(writer, customScalarAdapters,
        value.deleteAccount)
  }

  private object DeleteAccount : Adapter<DeleteAccountMutation.Data.DeleteAccount> {
    private val RESPONSE_NAMES: List<String> = listOf("deletedUserID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountMutation.Data.DeleteAccount {
      var deletedUserID: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deletedUserID goes through the nullable string adapter, so both an absent key and an
          // explicit null give a null ID.
          0 -> deletedUserID = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return DeleteAccountMutation.Data.DeleteAccount(deletedUserID = deletedUserID)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.Data.DeleteAccount
    ) {
      writer.name("deletedUserID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedUserID)
    }
  }
}
}
