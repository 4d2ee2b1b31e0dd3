/*
 * Converts ItineraryResponse.AdditionalInfoGroup to and from a JSON object whose keys items and
 * title are both required. Items go through a Moshi list adapter for AdditionalInfoItem and the
 * title through a string adapter, both looked up once at construction. fromJson gathers every null
 * or missing field and then throws a single JsonDataException. toJson always writes items before
 * title.
 */
package com.draviria.android.feature.itinerary.network

import com.draviria.android.feature.itinerary.network.ItineraryResponse.AdditionalInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItineraryResponse_AdditionalInfoGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItineraryResponse.AdditionalInfoGroup>() {
  /**
   * Order matters: selectName returns 0 for items and 1 for title, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "title")

  private val listOfItemAdapter: JsonAdapter<List<AdditionalInfoItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalInfoItem::class.java), emptySet(), "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse.AdditionalInfoGroup)"

  override fun fromJson(reader: JsonReader): ItineraryResponse.AdditionalInfoGroup {
    var items: List<AdditionalInfoItem>? = null
    var title: String? = null
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Both flags stop a field that was present but null from being reported a second time as
    // missing after endObject.
    var itemsWasNull = false
    var titleWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, but an error recorded for an earlier null
      // stays in the set.
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfItemAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
            itemsWasNull = true
          } else {
            items = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"Baggage"} leaves items null with its flag false, so a missing-property
    // error for items is thrown.
    if (items == null && !itemsWasNull) {
      errors = errors + Util.missingProperty("items", "items", reader).message
    }
    if (title == null && !titleWasNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ItineraryResponse.AdditionalInfoGroup(
        items = items!!,
        title = title!!)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.AdditionalInfoGroup?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
