/*
 * Converts ItineraryBagsInfo to and from a JSON object with Moshi. Reading matches each key
 * against a fixed options table by index, passes values to three shared delegate adapters and
 * skips unknown keys. The two tier lists must be present and non-null, while the other four fields
 * may be absent or null. Problems with the lists are gathered and thrown together as one
 * JsonDataException once the whole object has been read. Writing emits all six names in a fixed
 * order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ItineraryBagsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItineraryBagsInfo>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson, from 0 for
   * checkedBagTiers to 5 for hasNoCheckedBaggage, so any reordering must be matched in the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkedBagTiers",
      "handBagTiers", "includedHandBags", "includedCheckedBags", "hasNoBaggageSupported",
      "hasNoCheckedBaggage")

  /**
   * One List<BaggageTier> adapter serves both tier lists; the last argument only names the
   * property for Moshi's error messages.
   */
  private val listOfBaggageTierAdapter: JsonAdapter<List<BaggageTier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaggageTier::class.java), emptySet(),
      "checkedBagTiers")

  /**
   * The boxed Integer type lets this adapter yield null; both bag counts share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "includedHandBags")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasNoBaggageSupported")

  override fun fromJson(reader: JsonReader): ItineraryBagsInfo {
    // All problems are collected and reported together
    var errors: Set<String?> = emptySet()
    var checkedBagTiers: List<BaggageTier>? = null
    var handBagTiers: List<BaggageTier>? = null
    var includedHandBags: Int? = null
    var includedCheckedBags: Int? = null
    var hasNoBaggageSupported: Boolean? = null
    var hasNoCheckedBaggage: Boolean? = null
    // These flags tell a key given as null apart from a missing key, so the missing-property check
    // after the loop adds no second error for the same list.
    var checkedBagTiersUnexpectedNull: Boolean = false
    var handBagTiersUnexpectedNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val checkedBagTiersNonNull: List<BaggageTier>? =
              listOfBaggageTierAdapter.fromJson(reader)
          // A JSON null for a required list records an error but keeps reading, so later problems
          // are reported too.
          if (checkedBagTiersNonNull == null) {
            errors = errors + Util.unexpectedNull("checkedBagTiers", "checkedBagTiers", reader).message
            checkedBagTiersUnexpectedNull = true
          } else {
            checkedBagTiers = checkedBagTiersNonNull
          }
        }
        1 -> {
          val handBagTiersNonNull: List<BaggageTier>? = listOfBaggageTierAdapter.fromJson(reader)
          if (handBagTiersNonNull == null) {
            errors = errors + Util.unexpectedNull("handBagTiers", "handBagTiers", reader).message
            handBagTiersUnexpectedNull = true
          } else {
            handBagTiers = handBagTiersNonNull
          }
        }
        // Optional fields accept null as is; if a key repeats, the later value overwrites the
        // earlier one.
        2 -> includedHandBags = nullableIntAdapter.fromJson(reader)
        3 -> includedCheckedBags = nullableIntAdapter.fromJson(reader)
        4 -> hasNoBaggageSupported = nullableBooleanAdapter.fromJson(reader)
        5 -> hasNoCheckedBaggage = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // The unknown name and its whole value are consumed so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"handBagTiers":[]} adds exactly one missing-property error, for checkedBagTiers.
    if (!checkedBagTiersUnexpectedNull && checkedBagTiers == null) {
      errors = errors + Util.missingProperty("checkedBagTiers", "checkedBagTiers", reader).message
    }
    if (!handBagTiersUnexpectedNull && handBagTiers == null) {
      errors = errors + Util.missingProperty("handBagTiers", "handBagTiers", reader).message
    }
    // Example: checkedBagTiers given as null and handBagTiers absent yield two messages, joined by
    // a newline into one exception.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts cannot fail here, because any list left null has already added an error and caused
    // the throw above.
    return ItineraryBagsInfo(
        checkedBagTiers = checkedBagTiers as List<BaggageTier>,
        handBagTiers = handBagTiers as List<BaggageTier>,
        includedHandBags = includedHandBags,
        includedCheckedBags = includedCheckedBags,
        hasNoBaggageSupported = hasNoBaggageSupported,
        hasNoCheckedBaggage = hasNoCheckedBaggage,
    )
  }

  override fun toJson(writer: JsonWriter, value: ItineraryBagsInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written match those in options, so fromJson can read this output back.
    writer.beginObject()
    writer.name("checkedBagTiers")
    listOfBaggageTierAdapter.toJson(writer, value.checkedBagTiers)
    writer.name("handBagTiers")
    listOfBaggageTierAdapter.toJson(writer, value.handBagTiers)
    writer.name("includedHandBags")
    nullableIntAdapter.toJson(writer, value.includedHandBags)
    writer.name("includedCheckedBags")
    nullableIntAdapter.toJson(writer, value.includedCheckedBags)
    writer.name("hasNoBaggageSupported")
    nullableBooleanAdapter.toJson(writer, value.hasNoBaggageSupported)
    writer.name("hasNoCheckedBaggage")
    nullableBooleanAdapter.toJson(writer, value.hasNoCheckedBaggage)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ItineraryBagsInfo").append(')') }
}
