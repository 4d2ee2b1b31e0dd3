/*
 * Converts DeleteAccountResponse to and from JSON. Unlike the add-traveler adapters, it treats
 * deleteAccount as required, so it fails in two distinct ways: an explicit null fails while the
 * value is read, and a missing key fails after the object closes. Both failures throw Moshi's
 * JsonDataException, with the JSON path taken from the reader. Unknown keys are skipped.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deleteAccount")

  private val deleteAccountAdapter: JsonAdapter<DeleteAccountResponse.DeleteAccount> =
      moshi.adapter(DeleteAccountResponse.DeleteAccount::class.java, emptySet(), "deleteAccount")

  /**
   * The capacity of 43 equals 21 for the prefix, 21 for "DeleteAccountResponse" and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeleteAccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): DeleteAccountResponse {
    // This local is nullable only so the loop can tell whether the key was seen. The constructor
    // below needs a non-null value.
    var deleteAccount: DeleteAccountResponse.DeleteAccount? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"deleteAccount":null}, the nested adapter returns null, so unexpectedNull throws
        // here while the reader still points at that value.
        0 -> deleteAccount = deleteAccountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deleteAccount", "deleteAccount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {}, the loop never assigns deleteAccount, so missingProperty throws once the object has
    // been fully read.
    return DeleteAccountResponse(
        deleteAccount = deleteAccount ?: throw Util.missingProperty("deleteAccount",
            "deleteAccount", reader))
  }

  override fun toJson(writer: JsonWriter, value: DeleteAccountResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleteAccount")
    deleteAccountAdapter.toJson(writer, value.deleteAccount)
    writer.endObject()
  }
}
