/*
 * Converts between JSON objects and DetailSegment values with Moshi, and all eleven properties are
 * optional. Reading walks the object key by key, matches each name against the options table and
 * passes the value to a delegate adapter for its type. Writing emits every property in a fixed
 * order through the same delegates. No state is kept between calls apart from the delegates, which
 * are built once in the constructor.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AdditionalBookingsResponse_DetailSegmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalBookingsResponse.DetailSegment>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abid", "bags", "category",
      "comment", "final_status", "payment_expiration", "payment_token", "price",
      "item_categories", "offer_id", "expires_at")

  /**
   * Shared by abid, bags and offer_id. A JSON null reads as a Kotlin null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "abid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  /**
   * Shared by payment_expiration and expires_at.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "paymentExpiration")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<AdditionalBookingsResponse.DetailSegment.ItemCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AdditionalBookingsResponse.DetailSegment.ItemCategory::class.java), emptySet(),
      "itemCategories")

  override fun fromJson(reader: JsonReader): AdditionalBookingsResponse.DetailSegment {
    // Each local starts null, so a key absent from the input leaves its property null, just as an
    // explicit JSON null does.
    var abid: Int? = null
    var bags: Int? = null
    var category: String? = null
    var comment: String? = null
    var finalStatus: String? = null
    var paymentExpiration: Long? = null
    var paymentToken: String? = null
    var price: Float? = null
    var itemCategories: List<AdditionalBookingsResponse.DetailSegment.ItemCategory>? = null
    var offerId: Int? = null
    var expiresAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> abid = nullableIntAdapter.fromJson(reader)
        1 -> bags = nullableIntAdapter.fromJson(reader)
        2 -> category = nullableStringAdapter.fromJson(reader)
        3 -> comment = nullableStringAdapter.fromJson(reader)
        4 -> finalStatus = nullableStringAdapter.fromJson(reader)
        5 -> paymentExpiration = nullableLongAdapter.fromJson(reader)
        6 -> paymentToken = nullableStringAdapter.fromJson(reader)
        7 -> price = nullableFloatAdapter.fromJson(reader)
        8 -> itemCategories = nullableListOfNullableEAdapter.fromJson(reader)
        9 -> offerId = nullableIntAdapter.fromJson(reader)
        10 -> expiresAt = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = AdditionalBookingsResponse.DetailSegment(
        abid = abid,
        bags = bags,
        category = category,
        comment = comment,
        finalStatus = finalStatus,
        paymentExpiration = paymentExpiration,
        paymentToken = paymentToken,
        price = price,
        itemCategories = itemCategories,
        offerId = offerId,
        expiresAt = expiresAt
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalBookingsResponse.DetailSegment?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written each time. For a null property the delegate writes a null, which a
    // JsonWriter not set to serialize nulls drops along with its name, so input with "abid": null
    // can come back out without abid.
    writer.beginObject()
    writer.name("abid")
    nullableIntAdapter.toJson(writer, value_.abid)
    writer.name("bags")
    nullableIntAdapter.toJson(writer, value_.bags)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("final_status")
    nullableStringAdapter.toJson(writer, value_.finalStatus)
    writer.name("payment_expiration")
    nullableLongAdapter.toJson(writer, value_.paymentExpiration)
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.name("item_categories")
    nullableListOfNullableEAdapter.toJson(writer, value_.itemCategories)
    writer.name("offer_id")
    nullableIntAdapter.toJson(writer, value_.offerId)
    writer.name("expires_at")
    nullableLongAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }

  /**
   * The number only presizes the builder; the returned text is the same whatever it is.
   */
  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("AdditionalBookingsResponse.DetailSegment").append(')') }
}
