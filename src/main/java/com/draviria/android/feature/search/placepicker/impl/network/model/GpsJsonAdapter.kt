/*
 * Decodes and encodes Gps as an object with optional numeric lat and lng keys. fromJson fills
 * whichever keys are present and skips unknown ones. A missing key or an explicit null leaves that
 * coordinate null, so decoding never fails for those cases. toJson writes lat and then lng from
 * the same shared adapter and throws on a null object.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class GpsJsonAdapter(moshi: Moshi) : JsonAdapter<Gps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * The boxed Double type allows null, and one adapter handles both coordinates.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): Gps {
    var lat: Double? = null
    var lng: Double? = null
    var message = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        // For example, {"lat":52.5,"alt":30} gives Gps(52.5, null), because alt is skipped and lng
        // is absent.
        1 -> lng = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (message.size != 0) {
      throw JsonDataException(message.joinToString("\n"))
    }
    return Gps(lat, lng)
  }

  public override fun toJson(writer: JsonWriter, value: Gps?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    // The order of the keys written is fixed: lat first, then lng.
    nullableDoubleAdapter.toJson(writer, value.lat)

    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value.lng)

    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Gps").append(')') }
}
