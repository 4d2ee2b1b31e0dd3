/*
 * Converts between a JSON object and ViewerResponse.ViewerResult.User with Moshi, reading and
 * writing only its unfinishedBooking field through a nested adapter fetched from the Moshi
 * instance at construction. fromJson walks the object's keys against a prebuilt name table and
 * drops any other key along with its value. toJson rejects a null User but always writes the
 * unfinishedBooking key.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ViewerResponse_ViewerResult_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViewerResponse.ViewerResult.User>() {
  /**
   * selectName returns 0 for "unfinishedBooking" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unfinishedBooking")

  private val nullableUnfinishedBookingResponseAdapter:
      JsonAdapter<UnfinishedBookingResponse?> =
      moshi.adapter(UnfinishedBookingResponse::class.java, emptySet(), "unfinishedBooking")

  override fun fromJson(reader: JsonReader): ViewerResponse.ViewerResult.User {
    val errors = emptySet<String>()
    reader.beginObject()
    // Stays null when the key is absent, so a missing field is not an error.
    var unfinishedBooking: UnfinishedBookingResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the last value read wins.
        0 -> {
          // unfinishedBooking
          unfinishedBooking = nullableUnfinishedBookingResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread and the reader out of step with the
          // object's keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ViewerResponse.ViewerResult.User(
      unfinishedBooking = unfinishedBooking,
    )
  }

  override fun toJson(writer: JsonWriter, value: ViewerResponse.ViewerResult.User?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unfinishedBooking")
    nullableUnfinishedBookingResponseAdapter.toJson(writer, value.unfinishedBooking)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ViewerResponse.ViewerResult.User").append(')') }
}
