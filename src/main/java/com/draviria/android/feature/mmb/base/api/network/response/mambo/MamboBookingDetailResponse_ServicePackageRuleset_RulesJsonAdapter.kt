/*
 * Converts the Rules object to and from a JSON object with five snake_case keys, each read and
 * written through one nullable String adapter obtained from Moshi. fromJson walks the object's
 * keys, matches each against the options table by position, and builds Rules only after the object
 * is closed. toJson writes all five keys in a fixed order. The options table and the adapter are
 * built once in the constructor and shared by both directions.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MamboBookingDetailResponse_ServicePackageRuleset_RulesJsonAdapter(moshi: Moshi) :
  JsonAdapter<MamboBookingDetailResponse.ServicePackageRuleset.Rules>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering these
   * names without reordering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caller_priority",
      "cs_availability", "currency", "email_support", "handling_fee")

  /**
   * This one adapter is reused for all five fields because all of them are nullable strings, not
   * only for callerPriority.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "callerPriority")

  override fun fromJson(reader: JsonReader):
      MamboBookingDetailResponse.ServicePackageRuleset.Rules? {
    // Every field starts as null, so a key absent from the JSON and a key present with JSON null
    // both end up as null in Rules, and no key is required.
    var callerPriority: String? = null
    var csAvailability: String? = null
    var currency: String? = null
    var emailSupport: String? = null
    var handlingFee: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for a key that is not
      // listed.
      when (reader.selectName(options)) {
        0 -> callerPriority = nullableStringAdapter.fromJson(reader)
        1 -> csAvailability = nullableStringAdapter.fromJson(reader)
        2 -> currency = nullableStringAdapter.fromJson(reader)
        3 -> emailSupport = nullableStringAdapter.fromJson(reader)
        4 -> handlingFee = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the key and skipValue consumes its whole
          // value, including any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"currency":"EUR","extra":1} yields Rules with currency "EUR" and the other four
    // fields null, and "extra" is discarded.
    return MamboBookingDetailResponse.ServicePackageRuleset.Rules(
        callerPriority = callerPriority,
        csAvailability = csAvailability,
        currency = currency,
        emailSupport = emailSupport,
        handlingFee = handlingFee
    )
  }

  override fun toJson(writer: JsonWriter,
      value: MamboBookingDetailResponse.ServicePackageRuleset.Rules?) {
    // A null Rules cannot be written directly, and the message points callers to nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caller_priority")
    nullableStringAdapter.toJson(writer, value.callerPriority)
    writer.name("cs_availability")
    nullableStringAdapter.toJson(writer, value.csAvailability)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("email_support")
    nullableStringAdapter.toJson(writer, value.emailSupport)
    writer.name("handling_fee")
    nullableStringAdapter.toJson(writer, value.handlingFee)
    writer.endObject()
  }

  /**
   * The 72 only presizes the builder and does not limit the label's length.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse.ServicePackageRuleset.Rules").append(')') }
}
