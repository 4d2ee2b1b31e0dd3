/*
 * Converts TransferResponse objects to and from JSON with Moshi, mapping each JSON key to one
 * constructor parameter. Reading walks the object once, matches each key by its position in
 * options and hands the value to a per-type adapter built from the Moshi instance at construction.
 * Every field except vehicleImg accepts null or absence. Problems with vehicleImg are collected
 * and thrown together as one JsonDataException after the object has been consumed. Writing emits
 * all fifteen keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferResponse>() {
  /**
   * The order of keys here fixes the indices that selectName returns in fromJson, so adding or
   * reordering a key means renumbering the when branches. logoUrl is matched in camelCase, unlike
   * the snake_case keys around it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("atime",
      "atime_utc", "carrier", "dst", "dtime", "dtime_utc", "eur", "id", "index", "invalid", "logoUrl",
      "src", "timestamp", "type", "vehicle_img")

  /**
   * One adapter serves all six Long? fields: atime, atimeUtc, dtime, dtimeUtc, id and timestamp.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "atime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrier")

  /**
   * Shared by both dst and src.
   */
  private val nullableAirportResponseAdapter: JsonAdapter<AirportResponse?> =
      moshi.adapter(AirportResponse::class.java, emptySet(), "dst")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "eur")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  /**
   * Typed non-nullable for vehicle_img, yet fromJson still checks its result for null and records
   * an error instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vehicleImg")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TransferResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransferResponse {
    var atime: Long? = null
    var atimeUtc: Long? = null
    var carrier: String? = null
    var dst: AirportResponse? = null
    var dtime: Long? = null
    var dtimeUtc: Long? = null
    var eur: Float? = null
    var id: Long? = null
    var index: Int? = null
    var invalid: Int? = null
    var logoUrl: String? = null
    var src: AirportResponse? = null
    var timestamp: Long? = null
    var type: String? = null
    var vehicleImg: String? = null
    // Set when "vehicle_img" was present but null, so it is not also reported as missing
    var vehicleImgWasNull = false
    // Messages are gathered here and thrown together only after endObject, so the reader is
    // already past the object when the exception is raised.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          atime = this.nullableLongAdapter.fromJson(reader)
        }

        1 -> {
          atimeUtc = this.nullableLongAdapter.fromJson(reader)
        }

        2 -> {
          carrier = this.nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          dst = this.nullableAirportResponseAdapter.fromJson(reader)
        }

        4 -> {
          dtime = this.nullableLongAdapter.fromJson(reader)
        }

        5 -> {
          dtimeUtc = this.nullableLongAdapter.fromJson(reader)
        }

        6 -> {
          eur = this.nullableFloatAdapter.fromJson(reader)
        }

        7 -> {
          id = this.nullableLongAdapter.fromJson(reader)
        }

        8 -> {
          index = this.nullableIntAdapter.fromJson(reader)
        }

        9 -> {
          invalid = this.nullableIntAdapter.fromJson(reader)
        }

        10 -> {
          logoUrl = this.nullableStringAdapter.fromJson(reader)
        }

        11 -> {
          src = this.nullableAirportResponseAdapter.fromJson(reader)
        }

        12 -> {
          timestamp = this.nullableLongAdapter.fromJson(reader)
        }

        13 -> {
          type = this.nullableStringAdapter.fromJson(reader)
        }

        14 -> {
          val tmp0_safe_receiver: String? = this.stringAdapter.fromJson(reader)
          if (tmp0_safe_receiver == null) {
            // Recording instead of throwing lets the object finish parsing. If a later duplicate
            // vehicle_img carries a value, this error still stands and the read fails.
            errors = errors + Util.unexpectedNull("vehicleImg", "vehicle_img", reader).message
            vehicleImgWasNull = true
          } else {
            vehicleImg = tmp0_safe_receiver
          }
        }

        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":7} never sets vehicleImg or the flag, so a missing-property error is added.
    // {"vehicle_img":null} already has its unexpected-null error and is not reported twice.
    if (!vehicleImgWasNull && vehicleImg == null) {
      errors = errors + Util.missingProperty("vehicleImg", "vehicle_img", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    var _result = TransferResponse(
    atime,
    atimeUtc,
    carrier,
    dst,
    dtime,
    dtimeUtc,
    eur,
    id,
    index,
    invalid,
    logoUrl,
    src,
    timestamp,
    type,
    vehicleImg!!)
    return _result
  }

  /**
   * Unlike fromJson, this names null fields too, and each nullable adapter writes a JSON null.
   * Whether that pair appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TransferResponse?) {
    if (value_ == null) {
      // A null TransferResponse is refused outright. Callers that need null output must wrap this
      // adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("atime")
    this.nullableLongAdapter.toJson(writer, value_.atime)
    writer.name("atime_utc")
    this.nullableLongAdapter.toJson(writer, value_.atimeUtc)
    writer.name("carrier")
    this.nullableStringAdapter.toJson(writer, value_.carrier)
    writer.name("dst")
    this.nullableAirportResponseAdapter.toJson(writer, value_.dst)
    writer.name("dtime")
    this.nullableLongAdapter.toJson(writer, value_.dtime)
    writer.name("dtime_utc")
    this.nullableLongAdapter.toJson(writer, value_.dtimeUtc)
    writer.name("eur")
    this.nullableFloatAdapter.toJson(writer, value_.eur)
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("index")
    this.nullableIntAdapter.toJson(writer, value_.index)
    writer.name("invalid")
    this.nullableIntAdapter.toJson(writer, value_.invalid)
    writer.name("logoUrl")
    this.nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("src")
    this.nullableAirportResponseAdapter.toJson(writer, value_.src)
    writer.name("timestamp")
    this.nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("vehicle_img")
    this.stringAdapter.toJson(writer, value_.vehicleImg)
    writer.endObject()
  }
}
