/*
 * Converts one currency entry between a JSON object and a CurrenciesResponse.Currencies.Currency
 * using Moshi. fromJson accepts keys in any order, stores each one in a nullable local, and builds
 * the object only after the whole object has been read. It fails if any field is an explicit null
 * or is absent. toJson writes the four fields in a fixed order. The JSON key affil_id maps to the
 * affilIds property.
 */
package com.draviria.android.core.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrenciesResponse_Currencies_CurrencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrenciesResponse.Currencies.Currency>() {
  /**
   * The index order (code=0, name=1, precision=2, affil_id=3) must match the branches in fromJson,
   * so reordering these names would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
      "precision", "affil_id")

  /**
   * The same string adapter reads code, name and precision, so precision arrives as text such as
   * "2" rather than as a number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "affilIds")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CurrenciesResponse.Currencies.Currency")
      append(')') }

  override fun fromJson(reader: JsonReader): CurrenciesResponse.Currencies.Currency {
    var code: String? = null
    var name: String? = null
    var precision: String? = null
    var affilIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options, for example "symbol", so that
      // key's value is skipped instead of raising an error.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> precision = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("precision", "precision", reader)
        3 -> affilIds = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("affilIds", "affil_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty throws and names both
    // the property and its JSON key.
    return CurrenciesResponse.Currencies.Currency(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        precision = precision ?: throw Util.missingProperty("precision", "precision", reader),
        affilIds = affilIds ?: throw Util.missingProperty("affilIds", "affil_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CurrenciesResponse.Currencies.Currency?) {
    // A null value is rejected here, so callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("precision")
    stringAdapter.toJson(writer, value.precision)
    writer.name("affil_id")
    listOfStringAdapter.toJson(writer, value.affilIds)
    writer.endObject()
  }
}
