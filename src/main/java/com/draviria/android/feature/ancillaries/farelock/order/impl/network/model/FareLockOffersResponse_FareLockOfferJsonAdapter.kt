/*
 * Converts one fare-lock offer object between JSON and FareLockOffersResponse.FareLockOffer. The
 * constructor fetches one delegate adapter per value type from Moshi. fromJson loops over the
 * object's names and routes each known one, by its index in options, to the matching delegate.
 * Seven fields are required: a JSON null for one of them is logged as unexpected and sets its
 * WasNull flag, and after the object ends, each field that is still unset and has no flag is
 * logged as missing. offer_id and category may be absent or null. If any reason was logged, a
 * single JsonDataException carries them all.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.currency.api.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime
import kotlin.time.Duration

class FareLockOffersResponse_FareLockOfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FareLockOffersResponse.FareLockOffer>() {
  /**
   * The order of these names fixes the indexes 0 to 8 matched in fromJson's when, so adding or
   * reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "max_passengers",
      "price", "remaining_price", "tickets_price_limit", "valid_to", "category", "is_refundable",
      "duration")

  /**
   * Shared by offer_id and category, the only two fields that accept null or absence; a missing
   * key leaves them null without adding a reason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxPassengers")

  private val priceNetworkAdapter: JsonAdapter<PriceNetwork> = moshi.adapter(PriceNetwork::class.java,
      emptySet(), "price")

  /**
   * One instance serves both remaining_price and tickets_price_limit.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "remainingPrice")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "validTo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRefundable")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FareLockOffersResponse.FareLockOffer").append(')') }

  override fun fromJson(reader: JsonReader): FareLockOffersResponse.FareLockOffer {
    var offerId: String? = null
    var maxPassengers: Int? = null
    var price: PriceNetwork? = null
    var remainingPrice: Double? = null
    var ticketsPriceLimit: Double? = null
    var validTo: OffsetDateTime? = null
    var category: String? = null
    var isRefundable: Boolean? = null
    var duration: Duration? = null
    // Explicit nulls are reported once as unexpected, not again as missing.
    var maxPassengersWasNull = false
    var priceWasNull = false
    var remainingPriceWasNull = false
    var ticketsPriceLimitWasNull = false
    var validToWasNull = false
    var isRefundableWasNull = false
    var durationWasNull = false
    // Collecting reasons instead of throwing on the first one lets a single exception list every
    // bad field in this object; a failure inside a delegate, such as a malformed price, still
    // throws at once.
    var nullableReasons: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for unknown names without consuming them, which is why that branch
      // calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> offerId = nullableStringAdapter.fromJson(reader)
        1 -> {
          val nullableValue = intAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("maxPassengers", "max_passengers", reader).message
            maxPassengersWasNull = true
          } else {
            maxPassengers = nullableValue
          }
        }
        // If a key repeats, the later value wins, but a null seen at any point leaves its reason
        // in the set, so {"price": null, "price": {...}} still fails.
        2 -> {
          val nullableValue = priceNetworkAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("price", "price", reader).message
            priceWasNull = true
          } else {
            price = nullableValue
          }
        }
        3 -> {
          val nullableValue = doubleAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("remainingPrice", "remaining_price", reader).message
            remainingPriceWasNull = true
          } else {
            remainingPrice = nullableValue
          }
        }
        4 -> {
          val nullableValue = doubleAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("ticketsPriceLimit", "tickets_price_limit",
                reader).message
            ticketsPriceLimitWasNull = true
          } else {
            ticketsPriceLimit = nullableValue
          }
        }
        5 -> {
          val nullableValue = offsetDateTimeAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("validTo", "valid_to", reader).message
            validToWasNull = true
          } else {
            validTo = nullableValue
          }
        }
        6 -> category = nullableStringAdapter.fromJson(reader)
        7 -> {
          val nullableValue = booleanAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("isRefundable", "is_refundable", reader).message
            isRefundableWasNull = true
          } else {
            isRefundable = nullableValue
          }
        }
        8 -> {
          val nullableValue = durationAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("duration", "duration", reader).message
            durationWasNull = true
          } else {
            duration = nullableValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Example: an object with "valid_to": null and no "price" key ends with two reasons, an
    // unexpected null for validTo and a missing price, and the exception message joins them on two
    // lines.
    reader.endObject()
    if (maxPassengers == null && !maxPassengersWasNull) {
      nullableReasons += missingProperty("maxPassengers", "max_passengers", reader).message
    }
    if (price == null && !priceWasNull) {
      nullableReasons += missingProperty("price", "price", reader).message
    }
    if (remainingPrice == null && !remainingPriceWasNull) {
      nullableReasons += missingProperty("remainingPrice", "remaining_price", reader).message
    }
    if (ticketsPriceLimit == null && !ticketsPriceLimitWasNull) {
      nullableReasons += missingProperty("ticketsPriceLimit", "tickets_price_limit",
          reader).message
    }
    if (validTo == null && !validToWasNull) {
      nullableReasons += missingProperty("validTo", "valid_to", reader).message
    }
    if (isRefundable == null && !isRefundableWasNull) {
      nullableReasons += missingProperty("isRefundable", "is_refundable", reader).message
    }
    if (duration == null && !durationWasNull) {
      nullableReasons += missingProperty("duration", "duration", reader).message
    }
    if (!nullableReasons.isEmpty()) throw JsonDataException(nullableReasons.joinToString("\n"))
    // Each !! holds here, because a null or missing required field always added a reason and the
    // method threw above.
    return FareLockOffersResponse.FareLockOffer(
        offerId = offerId,
        maxPassengers = maxPassengers!!,
        price = price!!,
        remainingPrice = remainingPrice!!,
        ticketsPriceLimit = ticketsPriceLimit!!,
        validTo = validTo!!,
        category = category,
        isRefundable = isRefundable!!,
        duration = duration!!
    )
  }

  /**
   * Throws for a null value instead of writing JSON null; a nullSafe() wrapper handles null before
   * this method is reached.
   */
  override fun toJson(writer: JsonWriter, value: FareLockOffersResponse.FareLockOffer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is always written, even when offerId or category is null; whether those keys
    // appear as null in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("offer_id")
    nullableStringAdapter.toJson(writer, value.offerId)
    writer.name("max_passengers")
    intAdapter.toJson(writer, value.maxPassengers)
    writer.name("price")
    priceNetworkAdapter.toJson(writer, value.price)
    writer.name("remaining_price")
    doubleAdapter.toJson(writer, value.remainingPrice)
    writer.name("tickets_price_limit")
    doubleAdapter.toJson(writer, value.ticketsPriceLimit)
    writer.name("valid_to")
    offsetDateTimeAdapter.toJson(writer, value.validTo)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("is_refundable")
    booleanAdapter.toJson(writer, value.isRefundable)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
