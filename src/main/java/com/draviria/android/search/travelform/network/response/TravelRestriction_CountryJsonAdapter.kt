/*
 * Reads and writes TravelRestriction.Country as a JSON object with string keys code and name,
 * using one string adapter for both. Missing keys become empty strings, unknown keys are skipped,
 * and toJson always emits both keys.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelRestriction_CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelRestriction.Country>() {

  /**
   * The order fixes the indexes matched in fromJson: 0 is code and 1 is name.
   */
  private val options = JsonReader.Options.of("code", "name")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(TravelRestriction.Country)"

  override fun fromJson(reader: JsonReader): TravelRestriction.Country {
    var code: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws rather than becoming "", unlike an
        // absent key.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} this returns Country("", ""), which equals Country().
    return TravelRestriction.Country(
        code = code ?: "",
        name = name ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: TravelRestriction.Country?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
