/*
 * Reads and writes the inner DeleteAccount object. Its deletedUserID value goes through Moshi's
 * String adapter. A missing or null deletedUserID becomes null rather than an error, unlike the
 * required outer deleteAccount field. Unknown keys are skipped.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteAccountResponse_DeleteAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountResponse.DeleteAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deletedUserID")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deletedUserID")

  /**
   * The capacity of 57 equals 21 for the prefix, 35 for "DeleteAccountResponse.DeleteAccount" and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("DeleteAccountResponse.DeleteAccount").append(')') }

  override fun fromJson(reader: JsonReader): DeleteAccountResponse.DeleteAccount {
    var deletedUserID: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A non-string value such as a number is handed to the String adapter, and the outcome
        // depends on that adapter.
        0 -> deletedUserID = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"deletedUserID":null}, the result is DeleteAccount(deletedUserID = null).
    return DeleteAccountResponse.DeleteAccount(
        deletedUserID = deletedUserID)
  }

  override fun toJson(writer: JsonWriter, value: DeleteAccountResponse.DeleteAccount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deletedUserID")
    nullableStringAdapter.toJson(writer, value.deletedUserID)
    writer.endObject()
  }
}
