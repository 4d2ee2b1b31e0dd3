/*
 * Maps one hotel's JSON object, which has nine keys, onto the hotel data class and back. Each key
 * gets a delegate adapter from Moshi in the constructor, except id and name, which share one
 * nullable string adapter. fromJson reads the keys in any order into local variables, skips
 * unknown keys and builds the object once the closing brace has been read. coordinates is the only
 * required member, so a null or missing coordinates fails the whole hotel, while every other
 * member just stays null. toJson writes all nine keys in the same order as the options list.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData>() {
  /**
   * Each index here maps to one branch in fromJson; for "name", selectName yields 5, which sets
   * name rather than id even though both use the same adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "coordinates",
      "distanceFromCenter", "id", "mainPhoto", "name", "price", "rating", "review")

  private val nullableAddressAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address::class.java,
      emptySet(), "address")

  /**
   * This delegate alone is typed non-null, because coordinates must be present; the elvis check in
   * fromJson turns a null result into an unexpectedNull error.
   */
  private val coordinatesAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates::class.java,
      emptySet(), "coordinates")

  /**
   * javaObjectType requests the boxed Float type so that the result can be null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "distanceFromCenter")

  /**
   * Shared by id and name; the "id" argument is only the label Moshi uses when it reports a lookup
   * failure.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullablePhotoAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo::class.java,
      emptySet(), "mainPhoto")

  private val nullablePriceAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price::class.java,
      emptySet(), "price")

  private val nullableRatingAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating::class.java,
      emptySet(), "rating")

  private val nullableReviewAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review::class.java,
      emptySet(), "review")

  /**
   * A capacity of 104 is the exact output length: 21 characters of prefix, 82 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(104) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData").append(')') }

  override fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData {
    var address:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address? =
        null
    var coordinates:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates?
        = null
    var distanceFromCenter: Float? = null
    var id: String? = null
    var mainPhoto:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo? =
        null
    var name: String? = null
    var price:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price? =
        null
    var rating:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating? =
        null
    var review:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableAddressAdapter.fromJson(reader)
        // A null coordinates value fails at once and reports the reader's path; a missing key is
        // detected only after endObject.
        1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
        // A missing distanceFromCenter and an explicit null both end up as null, and the class
        // receives no default value.
        2 -> distanceFromCenter = nullableFloatAdapter.fromJson(reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> mainPhoto = nullablePhotoAdapter.fromJson(reader)
        // This reuses the adapter that id uses; only the branch index decides which local variable
        // is filled.
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> price = nullablePriceAdapter.fromJson(reader)
        7 -> rating = nullableRatingAdapter.fromJson(reader)
        8 -> review = nullableReviewAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is built only after all keys have been read, so when a key appears twice, its
    // last value is the one kept.
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData(
        address = address,
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
            reader),
        distanceFromCenter = distanceFromCenter,
        id = id,
        mainPhoto = mainPhoto,
        name = name,
        price = price,
        rating = rating,
        review = review
    )
  }

  override
      fun toJson(writer: JsonWriter, value: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData?) {
    // Writing a null hotel throws; call sites that allow null must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written even for null members; whether the nulls reach the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value.address)
    writer.name("coordinates")
    // coordinates is never null here, because the data class type and fromJson both require it.
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.name("distanceFromCenter")
    nullableFloatAdapter.toJson(writer, value.distanceFromCenter)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("mainPhoto")
    nullablePhotoAdapter.toJson(writer, value.mainPhoto)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value.price)
    writer.name("rating")
    nullableRatingAdapter.toJson(writer, value.rating)
    writer.name("review")
    nullableReviewAdapter.toJson(writer, value.review)
    writer.endObject()
  }
}
