/*
 * Reads and writes UnfinishedBookingResponse.Phone as a JSON object with the keys country and
 * phoneNumber. Each value goes to an adapter that is looked up once from the given Moshi and
 * reused on every call.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_PhoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.Phone>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must match the
   * when branches in fromJson: 0 is country and 1 is phoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "phoneNumber")

  private val nullableCountryAdapter: JsonAdapter<UnfinishedBookingResponse.Country?> =
      moshi.adapter(UnfinishedBookingResponse.Country::class.java, emptySet(), "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  public override fun fromJson(reader: JsonReader): UnfinishedBookingResponse.Phone {
    var country: UnfinishedBookingResponse.Country? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the JSON leaves its variable null. A repeated key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> country = nullableCountryAdapter.fromJson(reader)
        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the key and skipValue drops its whole value,
          // nested objects included, so the reader ends up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnfinishedBookingResponse.Phone(
        country = country,
        phoneNumber = phoneNumber,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnfinishedBookingResponse.Phone?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    nullableCountryAdapter.toJson(writer, value.country)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.Phone").append(')') }
}
