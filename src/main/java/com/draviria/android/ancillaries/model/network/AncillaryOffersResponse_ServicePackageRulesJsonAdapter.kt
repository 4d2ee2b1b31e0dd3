/*
 * Maps the service package rules object between JSON and
 * AncillaryOffersResponse.ServicePackageRules. Four string fields are required and share one
 * non-null adapter. currency is optional and uses a separate nullable-typed adapter. Reading
 * collects values in any key order and checks for missing keys only after the object closes.
 * Writing emits the keys in a fixed order.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AncillaryOffersResponse_ServicePackageRulesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AncillaryOffersResponse.ServicePackageRules>() {
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.ServicePackageRules").append(')')
      }

  /**
   * The position in this list is the index that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caller_priority", "cs_availability",
      "currency", "email_support", "handling_fee")

  /**
   * This one adapter serves callerPriority, csAvailability, emailSupport and handlingFee; the name
   * passed here only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callerPriority")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  public override fun fromJson(reader: JsonReader):
      AncillaryOffersResponse.ServicePackageRules {
    // Each local stays null until its key is read, which lets the constructor call tell an absent
    // key apart.
    var callerPriority: String? = null
    var csAvailability: String? = null
    var currency: String? = null
    var emailSupport: String? = null
    var handlingFee: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callerPriority = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "callerPriority", "caller_priority", reader)
        1 -> csAvailability = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "csAvailability", "cs_availability", reader)
        // currency is the only field that accepts a JSON null or can be left out.
        2 -> currency = nullableStringAdapter.fromJson(reader)
        3 -> emailSupport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "emailSupport", "email_support", reader)
        4 -> handlingFee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handlingFee",
            "handling_fee", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value too keeps unknown keys from being misread as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"caller_priority":"high","cs_availability":"24h","email_support":"yes"} passes
    // the loop but throws missingProperty for handlingFee here.
    return AncillaryOffersResponse.ServicePackageRules(
        callerPriority = callerPriority ?: throw Util.missingProperty("callerPriority",
            "caller_priority", reader),
        csAvailability = csAvailability ?: throw Util.missingProperty("csAvailability",
            "cs_availability", reader),
        currency = currency,
        emailSupport = emailSupport ?: throw Util.missingProperty("emailSupport", "email_support",
            reader),
        handlingFee = handlingFee ?: throw Util.missingProperty("handlingFee", "handling_fee",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: AncillaryOffersResponse.ServicePackageRules?) {
    // Null input is refused, the same as in the offer adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caller_priority")
    stringAdapter.toJson(writer, value.callerPriority)
    writer.name("cs_availability")
    stringAdapter.toJson(writer, value.csAvailability)
    writer.name("currency")
    // A null currency is passed to the nullable adapter, so whether it is written depends on that
    // adapter and the writer's settings.
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("email_support")
    stringAdapter.toJson(writer, value.emailSupport)
    writer.name("handling_fee")
    stringAdapter.toJson(writer, value.handlingFee)
    writer.endObject()
  }
}
