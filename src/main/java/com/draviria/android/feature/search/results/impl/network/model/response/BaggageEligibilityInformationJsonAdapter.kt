/*
 * Converts BaggageEligibilityInformation to and from a JSON object with Moshi, one field at a
 * time. Reading matches each key against a fixed list of options and hands the value to a boxed
 * Boolean or Int adapter, which is fetched from Moshi once when the adapter is built. Unknown keys
 * are skipped. Writing emits all three keys in the same order, including keys whose value is null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaggageEligibilityInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaggageEligibilityInformation>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 and 1 are the two
   * Boolean flags and 2 is the bag count.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "topFiveResultsBaggageEligibleForPrompt",
          "topFifteenResultsBaggageEligibleForPrompt",
          "numberOfCabinBags")

  /**
   * javaObjectType asks for the boxed Boolean so that a JSON null can be read and written, and
   * both flag fields share this one adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(
          Boolean::class.javaObjectType,
          emptySet(),
          "topFiveResultsBaggageEligibleForPrompt")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfCabinBags")

  override fun toString(): String = "GeneratedJsonAdapter(BaggageEligibilityInformation)"

  override fun fromJson(reader: JsonReader): BaggageEligibilityInformation {
    // Every field starts as null, so a key missing from the object gives null rather than an
    // error.
    var topFiveResultsBaggageEligibleForPrompt: Boolean? = null
    var topFifteenResultsBaggageEligibleForPrompt: Boolean? = null
    var numberOfCabinBags: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topFiveResultsBaggageEligibleForPrompt = nullableBooleanAdapter.fromJson(reader)
        1 -> topFifteenResultsBaggageEligibleForPrompt = nullableBooleanAdapter.fromJson(reader)
        2 -> numberOfCabinBags = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for a key not in options, and then both the name and its whole
          // value are skipped, even a nested object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaggageEligibilityInformation(
        topFiveResultsBaggageEligibleForPrompt = topFiveResultsBaggageEligibleForPrompt,
        topFifteenResultsBaggageEligibleForPrompt = topFifteenResultsBaggageEligibleForPrompt,
        numberOfCabinBags = numberOfCabinBags)
  }

  override fun toJson(writer: JsonWriter, value: BaggageEligibilityInformation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topFiveResultsBaggageEligibleForPrompt")
    nullableBooleanAdapter.toJson(writer, value.topFiveResultsBaggageEligibleForPrompt)
    writer.name("topFifteenResultsBaggageEligibleForPrompt")
    nullableBooleanAdapter.toJson(writer, value.topFifteenResultsBaggageEligibleForPrompt)
    writer.name("numberOfCabinBags")
    nullableIntAdapter.toJson(writer, value.numberOfCabinBags)
    writer.endObject()
  }
}
