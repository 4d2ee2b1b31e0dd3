/*
 * Reads and writes CheckPoints JSON by passing each list property to a Moshi adapter built once in
 * the constructor. fromJson walks the object's names and matches them by index against a fixed
 * Options table. It gathers the values in nullable locals and checks the required fields only when
 * it builds the result. toJson writes all three names in a fixed order.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckPointsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPoints>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segments", "ancillaries",
      "passengers")

  private val listOfSegmentAdapter: JsonAdapter<List<CheckPoints.Segment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckPoints.Segment::class.java),
      emptySet(), "segments")

  private val nullableListOfAncillaryAdapter: JsonAdapter<List<CheckPoints.Ancillary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckPoints.Ancillary::class.java),
      emptySet(), "ancillaries")

  private val listOfPassengerAdapter: JsonAdapter<List<CheckPoints.Passenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckPoints.Passenger::class.java),
      emptySet(), "passengers")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CheckPoints").append(')') }

  override fun fromJson(reader: JsonReader): CheckPoints {
    var segments: List<CheckPoints.Segment>? = null
    var ancillaries: List<CheckPoints.Ancillary>? = null
    var passengers: List<CheckPoints.Passenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options (0 segments, 1 ancillaries, 2 passengers),
      // or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> segments = listOfSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segments",
            "segments", reader)
        // A JSON null is kept here, unlike segments and passengers, where an explicit null throws
        // at once.
        1 -> ancillaries = nullableListOfAncillaryAdapter.fromJson(reader)
        2 -> passengers = listOfPassengerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers",
            "passengers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue drops its whole value, so extra fields do
          // not make decoding fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required name throws only here, after the whole object has been read. If a name
    // repeats, its last value wins.
    return CheckPoints(
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader),
        ancillaries = ancillaries,
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckPoints?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("segments")
    listOfSegmentAdapter.toJson(writer, value.segments)
    writer.name("ancillaries")
    nullableListOfAncillaryAdapter.toJson(writer, value.ancillaries)
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value.passengers)
    writer.endObject()
  }
}
