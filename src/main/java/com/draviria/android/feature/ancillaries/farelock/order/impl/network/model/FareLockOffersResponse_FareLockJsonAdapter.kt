/*
 * Turns a JSON object with one required "offers" array into FareLockOffersResponse.FareLock, and
 * writes it back. fromJson reads names through the options table and hands the array to the list
 * adapter. It collects every null or missing problem in a set and throws them together once the
 * object closes, so the model is built only from a clean read. toJson writes the one field under
 * the same JSON name.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FareLockOffersResponse_FareLockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FareLockOffersResponse.FareLock>() {
  /**
   * selectName returns 0 for "offers" from this table and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offers")

  /**
   * The element type is FareLockOffer?, so a null entry inside "offers" is not rejected; it is
   * dropped from the list the model gets.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<FareLockOffersResponse.FareLockOffer?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FareLockOffersResponse.FareLockOffer::class.java), emptySet(), "offers")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FareLockOffersResponse.FareLock").append(')') }

  override fun fromJson(reader: JsonReader): FareLockOffersResponse.FareLock {
    var offers: List<FareLockOffersResponse.FareLockOffer?>? = null
    // An explicit null is reported once as unexpected, not again as missing.
    var offersWasNull = false
    // A set, so identical messages from a repeated key collapse into one line.
    var nullableReasons: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nullableValue = listOfNullableEAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += Util.unexpectedNull("offers", "offers", reader).message
            offersWasNull = true
          } else {
            offers = nullableValue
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
    // Reached only if no "offers" key appeared at all; an explicit null was already counted above.
    if (offers == null && !offersWasNull) {
      nullableReasons += Util.missingProperty("offers", "offers", reader).message
    }
    if (!nullableReasons.isEmpty()) throw JsonDataException(nullableReasons.joinToString("\n"))
    // The !! cannot fail here, because an empty reason set is only possible when offers was read
    // as non-null.
    return FareLockOffersResponse.FareLock(
      offers!!.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, value: FareLockOffersResponse.FareLock?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("offers")
    listOfNullableEAdapter.toJson(writer, value.offers)
    writer.endObject()
  }
}
