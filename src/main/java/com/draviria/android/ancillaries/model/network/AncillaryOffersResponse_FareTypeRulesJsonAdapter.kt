/*
 * Reads a JSON object into AncillaryOffersResponse.FareTypeRules and writes one back out, mapping
 * eight snake_case keys to the class's properties. Decoding matches each key against the options
 * table and stores its value in a local. The object is built only after endObject, so keys can
 * arrive in any order. Only servicePackage is required; every other property stays null when its
 * key is absent or holds JSON null. The four discount and refund numbers share one nullable Double
 * adapter, and encoding writes the keys in the table's order.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AncillaryOffersResponse_FareTypeRulesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.FareTypeRules>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must change with any reordering of this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("change_discount_abs",
      "change_discount_pct", "currency", "refund_abs", "refund_pct", "service_package",
      "original_service_package", "non_refundable_period")

  /**
   * Uses the boxed Double type so the result can be null, and serves all four discount and refund
   * fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "changeDiscountAbs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "servicePackage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "nonRefundablePeriod")

  /**
   * The capacity 59 is the exact length of the result: 21 characters of prefix, 37 of class name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.FareTypeRules")
          .append(')') }

  public override fun fromJson(reader: JsonReader): AncillaryOffersResponse.FareTypeRules {
    var changeDiscountAbs: Double? = null
    var changeDiscountPct: Double? = null
    var currency: String? = null
    var refundAbs: Double? = null
    var refundPct: Double? = null
    var servicePackage: String? = null
    var originalServicePackage: String? = null
    var nonRefundablePeriod: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated known key overwrites the value read earlier, since each branch assigns its
      // local again.
      when (reader.selectName(options)) {
        0 -> changeDiscountAbs = nullableDoubleAdapter.fromJson(reader)
        1 -> changeDiscountPct = nullableDoubleAdapter.fromJson(reader)
        2 -> currency = nullableStringAdapter.fromJson(reader)
        3 -> refundAbs = nullableDoubleAdapter.fromJson(reader)
        4 -> refundPct = nullableDoubleAdapter.fromJson(reader)
        // An explicit JSON null for service_package fails here as it is read, while an absent key
        // is caught only when the object is built.
        5 -> servicePackage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("servicePackage", "service_package", reader)
        6 -> originalServicePackage = nullableStringAdapter.fromJson(reader)
        7 -> nonRefundablePeriod = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"currency":"EUR"}, the loop leaves servicePackage null, so construction throws
    // missingProperty for servicePackage and service_package.
    return AncillaryOffersResponse.FareTypeRules(
        changeDiscountAbs = changeDiscountAbs,
        changeDiscountPct = changeDiscountPct,
        currency = currency,
        refundAbs = refundAbs,
        refundPct = refundPct,
        servicePackage = servicePackage ?:
            throw Util.missingProperty("servicePackage", "service_package", reader),
        originalServicePackage = originalServicePackage,
        nonRefundablePeriod = nonRefundablePeriod
    )
  }

  public override fun toJson(writer: JsonWriter, value: AncillaryOffersResponse.FareTypeRules?):
      Unit {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named, even for null properties; whether a null value shows in the output
    // depends on the writer's serializeNulls setting.
    writer.name("change_discount_abs")
    nullableDoubleAdapter.toJson(writer, value.changeDiscountAbs)
    writer.name("change_discount_pct")
    nullableDoubleAdapter.toJson(writer, value.changeDiscountPct)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("refund_abs")
    nullableDoubleAdapter.toJson(writer, value.refundAbs)
    writer.name("refund_pct")
    nullableDoubleAdapter.toJson(writer, value.refundPct)
    writer.name("service_package")
    stringAdapter.toJson(writer, value.servicePackage)
    writer.name("original_service_package")
    nullableStringAdapter.toJson(writer, value.originalServicePackage)
    writer.name("non_refundable_period")
    nullableLongAdapter.toJson(writer, value.nonRefundablePeriod)
    writer.endObject()
  }
}
