/*
 * Converts AirlineResponse to and from JSON with Moshi while keeping the constructor default for
 * checkin when that key is absent. fromJson reads the keys in one pass, records in mask whether
 * checkin was seen, and collects null errors to throw after the object ends. It then chooses
 * between a constructor call that passes checkin and one that leaves checkin to its default.
 * toJson writes all five keys in order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirlineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AirlineResponse>() {
  /**
   * The index of each key here is the branch number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkin", "doing_online_checkin",
      "iata", "name", "payment_card_copy_eticket_requirement")

  /**
   * Primitive Int adapter because checkin is non-nullable. The other fields use boxed adapters
   * that accept JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "checkin")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "doingOnlineCheckin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iata")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "paymentCardCopyEticketRequirement")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AirlineResponse").append(')') }

  override fun fromJson(reader: JsonReader): AirlineResponse {
    var checkin: Int = 0
    var doingOnlineCheckin: Int? = null
    var iata: String? = null
    var name: String? = null
    var paymentCardCopyEticketRequirement: Boolean? = null
    // -2 once "checkin" was read; otherwise the constructor default is used
    var mask: Int = -1
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null for checkin is an error, not a fallback to 0. {"checkin":null} fails,
          // while an absent key yields 0.
          val tmp0_safe_receiver: Int? = this.intAdapter.fromJson(reader)
          if (tmp0_safe_receiver == null) {
            errors = errors + Util.unexpectedNull("checkin", "checkin", reader).message
          } else {
            checkin = tmp0_safe_receiver
          }
          // Set even when the value was null, since that case is already recorded as an error and
          // throws before mask is checked.
          mask = -2
        }

        1 -> {
          doingOnlineCheckin = this.nullableIntAdapter.fromJson(reader)
        }

        2 -> {
          iata = this.nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          name = this.nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          paymentCardCopyEticketRequirement = this.nullableBooleanAdapter.fromJson(reader)
        }

        -1 -> {
          // An unknown key is skipped along with its entire value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Example: {"iata":"AB"} leaves mask at -1 and takes the else branch, so checkin comes from
    // the default 0. {"checkin":2} takes this branch with checkin 2.
    if (mask == -2) {
      var _result = AirlineResponse(
      checkin,
      doingOnlineCheckin,
      iata,
      name,
      paymentCardCopyEticketRequirement)
      return _result
    } else {
      var _result = AirlineResponse(
      doingOnlineCheckin = doingOnlineCheckin,
      iata = iata,
      name = name,
      paymentCardCopyEticketRequirement = paymentCardCopyEticketRequirement)
      return _result
    }
  }

  override fun toJson(writer: JsonWriter, value_: AirlineResponse?) {
    // A null AirlineResponse is refused outright. Callers that need null output must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin")
    // checkin is always written as a number, never as null, so output from a parsed object without
    // the key shows 0.
    this.intAdapter.toJson(writer, value_.checkin)
    writer.name("doing_online_checkin")
    this.nullableIntAdapter.toJson(writer, value_.doingOnlineCheckin)
    writer.name("iata")
    this.nullableStringAdapter.toJson(writer, value_.iata)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("payment_card_copy_eticket_requirement")
    this.nullableBooleanAdapter.toJson(writer, value_.paymentCardCopyEticketRequirement)
    writer.endObject()
  }
}
