/*
 * Reads and writes MamboBookingResponse as a JSON object with six required keys. fromJson reads
 * each known key with a per-type adapter from Moshi. It records a JSON null and a key that never
 * appears as two different kinds of error, then either throws one JsonDataException listing every
 * problem or builds the response. The nested flags object is handed to whatever adapter Moshi
 * returns for Flags. toJson writes the six keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MamboBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MamboBookingResponse>() {
  /**
   * The index order must match the when branches in fromJson, from 0 for affiliate_id to 5 for
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("affiliate_id", "brand",
      "created_at", "flags", "id", "status")
  /**
   * This adapter is shared by affiliate_id, brand and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "affiliateId")

  /**
   * How dates are parsed and written depends on the Date adapter registered with this Moshi, and
   * this class only delegates to it.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "createdAt")

  private val flagsAdapter: JsonAdapter<MamboBookingResponse.Flags> =
      moshi.adapter<MamboBookingResponse.Flags>(MamboBookingResponse.Flags::class.java,
      emptySet(), "flags")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): MamboBookingResponse? {
    // Null and missing values are collected so that all problems are reported together.
    var errors: Set<String?> = emptySet()
    var affiliateId: String? = null
    // Each flag named with Null separates a key that was present with null from a key that was
    // absent, so a null value is reported as unexpected null and not again as missing.
    var affiliateIdNull = false
    var brand: String? = null
    var brandNull = false
    var createdAt: Date? = null
    var createdAtNull = false
    var flags: MamboBookingResponse.Flags? = null
    var flagsNull = false
    var id: Int? = null
    var idNull = false
    var status: String? = null
    var statusNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A null is recorded rather than thrown, and parsing continues. Because the message
          // stays in the set, a later non-null duplicate of the same key still ends in an
          // exception.
          if (value == null) {
            errors = errors + Util.unexpectedNull("affiliateId", "affiliate_id", reader).message
            affiliateIdNull = true
          } else {
            affiliateId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("brand", "brand", reader).message
            brandNull = true
          } else {
            brand = value
          }
        }
        2 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("createdAt", "created_at", reader).message
            createdAtNull = true
          } else {
            createdAt = value
          }
        }
        3 -> {
          val value = flagsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("flags", "flags", reader).message
            flagsNull = true
          } else {
            flags = value
          }
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idNull = true
          } else {
            id = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
            statusNull = true
          } else {
            status = value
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
    // These checks run only after the object is closed, because a key may appear anywhere in it.
    if (!affiliateIdNull && affiliateId == null) {
      errors = errors + Util.missingProperty("affiliateId", "affiliate_id", reader).message
    }
    if (!brandNull && brand == null) {
      errors = errors + Util.missingProperty("brand", "brand", reader).message
    }
    if (!createdAtNull && createdAt == null) {
      errors = errors + Util.missingProperty("createdAt", "created_at", reader).message
    }
    if (!flagsNull && flags == null) {
      errors = errors + Util.missingProperty("flags", "flags", reader).message
    }
    if (!idNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!statusNull && status == null) {
      errors = errors + Util.missingProperty("status", "status", reader).message
    }
    // Example: {"brand":null,"id":7} gives an unexpected-null message for brand and
    // missing-property messages for affiliate_id, created_at, flags and status, all joined by
    // newlines into one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here, because every field still null has added a message to
    // errors, which would have thrown above.
    return MamboBookingResponse(
        affiliateId = affiliateId!!,
        brand = brand!!,
        createdAt = createdAt!!,
        flags = flags!!,
        id = id!!,
        status = status!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MamboBookingResponse?) {
    // A null response cannot be written directly, and the message points callers to nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affiliate_id")
    stringAdapter.toJson(writer, value.affiliateId)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("flags")
    flagsAdapter.toJson(writer, value.flags)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * The 40 only presizes the builder.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MamboBookingResponse").append(')') }
}
