/*
 * Converts a carrier object between JSON and ItineraryResponse.Carrier, whose carrier_icon_id, id
 * and name are all required strings. Reading matches names by index, sends each value through one
 * shared string adapter, and records each null or absent field as a message. All messages are
 * thrown together in one JsonDataException after the object ends, so a response missing two fields
 * reports both. Writing emits the three names in the same order.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "unused")
public class ItineraryResponse_CarrierJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.Carrier>() {
  /**
   * Branches 0, 1 and 2 in fromJson follow the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrier_icon_id", "id", "name")

  /**
   * Moshi's String adapter returns null for a JSON null, which the branches below turn into an
   * unexpected-null error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carrierIconId")

  public override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse.Carrier)"

  public override fun fromJson(reader: JsonReader): ItineraryResponse.Carrier {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var carrierIconId: String? = null
    var carrierIconIdWasNull = false
    var id: String? = null
    var idWasNull = false
    var name: String? = null
    var nameWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors +
                Util.unexpectedNull("carrierIconId", "carrier_icon_id", reader).message
            carrierIconIdWasNull = true
          } else {
            carrierIconId = result
          }
        }

        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = result
          }
        }

        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameWasNull = true
          } else {
            name = result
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
    // Example: {"id": "x", "name": null} leaves carrierIconId absent and name flagged as null, so
    // the exception lists a missing carrierIconId and an unexpected null for name.
    if (!carrierIconIdWasNull && carrierIconId == null) {
      errors = errors +
          Util.missingProperty("carrierIconId", "carrier_icon_id", reader).message
    }
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!nameWasNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each assertion holds because any null field has already caused the throw above.
    return ItineraryResponse.Carrier(
        carrierIconId = carrierIconId!!,
        id = id!!,
        name = name!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ItineraryResponse.Carrier?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A written Carrier carries all three strings, so reading the result back passes the
    // required-field checks.
    writer.beginObject()
    writer.name("carrier_icon_id")
    stringAdapter.toJson(writer, value.carrierIconId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
