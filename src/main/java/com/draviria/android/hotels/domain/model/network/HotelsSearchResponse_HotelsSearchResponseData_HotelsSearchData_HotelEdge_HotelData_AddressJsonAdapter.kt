/*
 * Maps a hotel Address between a JSON object and the model through Moshi. fromJson reads the
 * object once, matches each key against a fixed option table and hands its value to one shared
 * nullable String adapter, then builds the Address from what it collected. toJson writes the same
 * three keys back in a fixed order. Both fields are set once in the constructor and never change,
 * so one instance can serve every Address.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address>() {
  /**
   * Position in this list is the index selectName returns ("city" 0, "street" 1, "zip" 2), so
   * reordering these names shifts which variable each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "street", "zip")

  /**
   * One adapter serves all three fields because each is a nullable String; the "city" argument
   * only labels lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * Capacity 112 is the exact length: 21 characters of prefix, 90 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(112) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address {
    // A key absent from the JSON leaves its variable at this null, so a partial object still
    // builds an Address.
    var city: String? = null
    var street: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; a repeated key overwrites the earlier value because the
      // later assignment wins.
      when (reader.selectName(options)) {
        0 -> city = nullableStringAdapter.fromJson(reader)
        1 -> street = nullableStringAdapter.fromJson(reader)
        2 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so it is skipped first, then its
          // value, nested objects included, which leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address(
        city = city,
        street = street,
        zip = zip
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address?) {
    if (value_ == null) {
      // Thrown before beginObject, so nothing reaches the writer for a null Address.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    // A null city is passed on as null; whether it appears as a JSON null or is dropped depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_?.city)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_?.street)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_?.zip)
    writer.endObject()
  }
}
