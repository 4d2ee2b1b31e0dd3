/*
 * Reads and writes TravelRestriction as a JSON object with keys country, restricted, restrictions
 * and published, handing each value to a Moshi adapter obtained once in the constructor. fromJson
 * collects fields into nullable locals, then fills absent ones with the model's defaults. toJson
 * always writes all four keys in a fixed order.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelRestrictionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelRestriction>() {

  /**
   * The position of each name here is the branch number selectName returns in fromJson, so this
   * order must stay in step with that when.
   */
  private val options = JsonReader.Options.of("country", "restricted", "restrictions", "published")

  private val countryAdapter = moshi.adapter<TravelRestriction.Country>(TravelRestriction.Country::class.java, emptySet(), "country")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "restricted")

  private val listOfStringAdapter =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "restrictions")

  private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "published")

  override fun toString(): String = "GeneratedJsonAdapter(TravelRestriction)"

  override fun fromJson(reader: JsonReader): TravelRestriction {
    var country: TravelRestriction.Country? = null
    var restricted: String? = null
    var restrictions: List<String>? = null
    var published: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A present key holding JSON null throws via Util.unexpectedNull for country, restricted or
      // restrictions, whereas a missing key leaves the local null so it later takes its default;
      // only published accepts null.
      when (reader.selectName(options)) {
        0 -> country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        1 -> restricted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "restricted", "restricted", reader)
        2 -> restrictions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "restrictions", "restrictions", reader)
        3 -> published = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TravelRestriction(
        country = country ?: TravelRestriction.Country(),
        restricted = restricted ?: "no",
        restrictions = restrictions ?: emptyList(),
        published = published
    )
  }

  override fun toJson(writer: JsonWriter, value: TravelRestriction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.name("restricted")
    stringAdapter.toJson(writer, value.restricted)
    writer.name("restrictions")
    listOfStringAdapter.toJson(writer, value.restrictions)
    writer.name("published")
    nullableLongAdapter.toJson(writer, value.published)
    writer.endObject()
  }
}
