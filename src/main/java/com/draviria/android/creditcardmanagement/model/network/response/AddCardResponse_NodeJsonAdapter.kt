/*
 * Reads and writes AddCardResponse.Node as a JSON object with seven keys through Moshi, where
 * every key is required and none may be null. fromJson walks the object once, matches each key
 * against the options table, and parses its value with the shared String or Boolean adapter into a
 * local nullable. Once the object ends, it builds the Node, throwing if any key never appeared.
 * toJson writes the same seven keys in a fixed order.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCardResponse_NodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCardResponse.Node>() {
  /**
   * selectName returns a key's position in this list, or -1 for an unlisted key, so reordering
   * names here means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cardHolderName",
      "cardNumber", "expirationMonth", "expirationYear", "vendor", "isDefault")

  /**
   * One String adapter serves all six text fields; the "id" argument only names the property if
   * the lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requests the adapter for the primitive boolean type, matching the non-null isDefault property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  /**
   * The capacity 42 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 20 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AddCardResponse.Node").append(')') }

  override fun fromJson(reader: JsonReader): AddCardResponse.Node {
    var id: String? = null
    var cardHolderName: String? = null
    var cardNumber: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var vendor: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once instead of being stored, and a key repeated
        // in the object overwrites its earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cardHolderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cardHolderName", "cardHolderName", reader)
        2 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "cardNumber", reader)
        3 -> expirationMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expirationMonth", "expirationMonth", reader)
        4 -> expirationYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expirationYear", "expirationYear", reader)
        5 -> vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor",
            reader)
        6 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and the error is thrown here. The checks
    // run in argument order, so with both "id" and "vendor" missing, the error names "id".
    return AddCardResponse.Node(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cardHolderName = cardHolderName ?: throw Util.missingProperty("cardHolderName",
            "cardHolderName", reader),
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth",
            "expirationMonth", reader),
        expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear",
            "expirationYear", reader),
        vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddCardResponse.Node?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("cardHolderName")
    stringAdapter.toJson(writer, value.cardHolderName)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("expirationMonth")
    stringAdapter.toJson(writer, value.expirationMonth)
    writer.name("expirationYear")
    stringAdapter.toJson(writer, value.expirationYear)
    writer.name("vendor")
    stringAdapter.toJson(writer, value.vendor)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
