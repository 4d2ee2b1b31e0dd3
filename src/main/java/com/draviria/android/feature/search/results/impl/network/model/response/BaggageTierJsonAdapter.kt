/*
 * Converts BaggageTier to and from JSON with Moshi and requires bags to be present and not null,
 * while tierPrice may be left out. fromJson collects problems in a set while it scans the keys. It
 * throws one JsonDataException listing them after the object ends, so a bad bags value never
 * produces a BaggageTier. toJson writes both keys and serializes the list through a
 * List<BaggageInfo> adapter built with Types.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BaggageTierJsonAdapter(moshi: Moshi) : JsonAdapter<BaggageTier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tierPrice", "bags")

  private val nullableMoneyAdapter: JsonAdapter<Money?> =
      moshi.adapter(Money::class.java, emptySet(), "tierPrice")

  private val listOfNullableEAdapter: JsonAdapter<List<BaggageInfo>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, BaggageInfo::class.java),
          emptySet(),
          "bags")

  override fun toString(): String = "GeneratedJsonAdapter(BaggageTier)"

  override fun fromJson(reader: JsonReader): BaggageTier {
    // Errors are collected while reading and reported together once the object is read
    var errors: Set<String?> = emptySet()
    var tierPrice: Money? = null
    var bags: List<BaggageInfo>? = null
    // Tells an explicit JSON null, which is already reported as an unexpected null, apart from a
    // key that never appeared, so that a null bags is not reported twice.
    var bagsSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tierPrice = nullableMoneyAdapter.fromJson(reader)
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("bags", "bags", reader).message
            bagsSetToNull = true
          } else {
            bags = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"tierPrice":...} with no bags key reaches this point with bags null and the
    // flag false, which adds a missing-property message.
    if (bags == null && !bagsSetToNull) {
      errors = errors + Util.missingProperty("bags", "bags", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // bags!! cannot throw here, because a null bags always adds a message to errors and the throw
    // above fires first.
    return BaggageTier(
        tierPrice = tierPrice,
        bags = bags!!)
  }

  override fun toJson(writer: JsonWriter, value: BaggageTier?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tierPrice")
    nullableMoneyAdapter.toJson(writer, value.tierPrice)
    writer.name("bags")
    listOfNullableEAdapter.toJson(writer, value.bags)
    writer.endObject()
  }
}
