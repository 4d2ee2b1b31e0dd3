/*
 * Reads and writes UnfinishedBookingResponse.TravelInsuranceUsDetails as a JSON object with four
 * string keys: street, city, state and zip.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_TravelInsuranceUsDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.TravelInsuranceUsDetails>() {
  /**
   * Positions here map to the when branches in fromJson (street 0, city 1, state 2, zip 3).
   * Reordering this list without changing the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zip")

  /**
   * One String adapter serves all four fields. The name street passed to the lookup is only the
   * first field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "street")

  public override fun fromJson(reader: JsonReader): UnfinishedBookingResponse.TravelInsuranceUsDetails {
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as {"zip":"B","street":"A"}, zip matches index 3 and street matches index
      // 0, so key order in the JSON does not matter; city and state stay null.
      when (reader.selectName(options)) {
        0 -> street = nullableStringAdapter.fromJson(reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> state = nullableStringAdapter.fromJson(reader)
        3 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnfinishedBookingResponse.TravelInsuranceUsDetails(
        street = street,
        city = city,
        state = state,
        zip = zip,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: UnfinishedBookingResponse.TravelInsuranceUsDetails?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.TravelInsuranceUsDetails")
      .append(')') }
}
