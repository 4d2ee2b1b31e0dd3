/*
 * Converts between JSON objects and ItineraryResponse.DestinationOriginalValues with Moshi. Every
 * one of the five fields is optional, so fromJson collects no errors: a key that is absent or null
 * simply leaves its field null. toJson writes all five keys in a fixed order.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItineraryResponse_DestinationOriginalValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.DestinationOriginalValues>() {

  private val options: JsonReader.Options = JsonReader.Options.of("city", "code",
      "datetime_local", "station", "warning")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * The boxed Boolean type matches the nullable warning field here, unlike the primitive boolean
   * type used for warning in the Destination adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "warning")

  override fun fromJson(reader: JsonReader): ItineraryResponse.DestinationOriginalValues {
    var city: String? = null
    var code: String? = null
    var datetimeLocal: String? = null
    var station: String? = null
    var warning: Boolean? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null and a missing key give the same result, a null field; a repeated key keeps
        // its last value.
        0 -> city = this.nullableStringAdapter.fromJson(reader)
        1 -> code = this.nullableStringAdapter.fromJson(reader)
        2 -> datetimeLocal = this.nullableStringAdapter.fromJson(reader)
        3 -> station = this.nullableStringAdapter.fromJson(reader)
        4 -> warning = this.nullableBooleanAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    // An empty object {} yields an instance whose five fields are all null.
    return ItineraryResponse.DestinationOriginalValues(city, code, datetimeLocal, station, warning)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.DestinationOriginalValues?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are still passed to the writer; whether they show up in the output depends on
    // its serializeNulls setting.
    writer.beginObject()
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, value.city)
    writer.name("code")
    this.nullableStringAdapter.toJson(writer, value.code)
    writer.name("datetime_local")
    this.nullableStringAdapter.toJson(writer, value.datetimeLocal)
    writer.name("station")
    this.nullableStringAdapter.toJson(writer, value.station)
    writer.name("warning")
    this.nullableBooleanAdapter.toJson(writer, value.warning)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
    append("GeneratedJsonAdapter(").append("ItineraryResponse.DestinationOriginalValues").append(')')
  }
}
