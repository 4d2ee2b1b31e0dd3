/*
 * Converts PaymentSpecialInfo to and from a JSON object whose seven string fields are all
 * required. fromJson reads the object once, matches each key by its index in the options table,
 * holds the values in locals, and builds the object only after endObject. toJson writes the same
 * seven keys in a fixed order with one shared string adapter. Two JSON keys, "firstname" and
 * "lastname", are all lowercase, unlike the Kotlin properties.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION_ERROR")
class CardTokenizationParams_PaymentSpecialInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardTokenizationParams.PaymentSpecialInfo>() {
  /**
   * The position of each name is the index that selectName returns, so "firstname" yields 3 and
   * goes to branch 3. Any reordering here must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "country",
      "firstname", "idNumber", "lastname", "zipCode")

  /**
   * This one String adapter reads and writes all seven fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "address")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("CardTokenizationParams.PaymentSpecialInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): CardTokenizationParams.PaymentSpecialInfo {
    var address: String? = null
    var city: String? = null
    var country: String? = null
    var firstName: String? = null
    var idNumber: String? = null
    var lastName: String? = null
    var zipCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching key, or -1 for any other key. If a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming both the Kotlin property and the JSON key,
        // instead of reaching the missing-property check.
        0 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
            reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
            reader)
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstname", reader)
        4 -> idNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("idNumber",
            "idNumber", reader)
        5 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastname", reader)
        6 -> zipCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zipCode",
            "zipCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed so that the reader sits on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so construction throws for the first absent field in
    // this order. For example, input lacking only zipCode fails here, after the whole object has
    // been read.
    return CardTokenizationParams.PaymentSpecialInfo(
        address = address ?: throw missingProperty("address", "address", reader),
        city = city ?: throw missingProperty("city", "city", reader),
        country = country ?: throw missingProperty("country", "country", reader),
        firstName = firstName ?: throw missingProperty("firstName", "firstname", reader),
        idNumber = idNumber ?: throw missingProperty("idNumber", "idNumber", reader),
        lastName = lastName ?: throw missingProperty("lastName", "lastname", reader),
        zipCode = zipCode ?: throw missingProperty("zipCode", "zipCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardTokenizationParams.PaymentSpecialInfo?) {
    // Null input is rejected; callers who want null written must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    // This key matches the lowercase name read in fromJson, so a round trip keeps firstName.
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("idNumber")
    stringAdapter.toJson(writer, value.idNumber)
    writer.name("lastname")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.endObject()
  }
}
