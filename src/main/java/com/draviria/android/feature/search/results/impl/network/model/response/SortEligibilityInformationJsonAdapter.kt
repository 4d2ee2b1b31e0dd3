/*
 * Maps SortEligibilityInformation to and from a JSON object with three keys. Each field type has
 * its own Moshi adapter: EligibilityType, boxed Boolean and boxed Int. fromJson starts every field
 * at null and assigns a field when its key appears, so a repeated key overwrites the earlier
 * value. It skips any other key and builds the object after endObject. toJson requires a non-null
 * value and writes the three keys in declaration order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SortEligibilityInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SortEligibilityInformation>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson, so names and branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eligibilityType",
      "isKayakPresent", "beelineDistance")

  private val nullableEligibilityTypeAdapter: JsonAdapter<EligibilityType?> =
      moshi.adapter(EligibilityType::class.java, emptySet(), "eligibilityType")

  /**
   * Boxed types let a JSON null come through as null rather than defaulting to false or 0.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isKayakPresent")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "beelineDistance")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SortEligibilityInformation").append(')')
  }

  public override fun fromJson(reader: JsonReader): SortEligibilityInformation {
    var eligibilityType: EligibilityType? = null
    var isKayakPresent: Boolean? = null
    var beelineDistance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eligibilityType = nullableEligibilityTypeAdapter.fromJson(reader)
        1 -> isKayakPresent = nullableBooleanAdapter.fromJson(reader)
        2 -> beelineDistance = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SortEligibilityInformation(
        eligibilityType = eligibilityType,
        isKayakPresent = isKayakPresent,
        beelineDistance = beelineDistance
    )
  }

  public override fun toJson(writer: JsonWriter, value: SortEligibilityInformation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibilityType")
    nullableEligibilityTypeAdapter.toJson(writer, value.eligibilityType)
    writer.name("isKayakPresent")
    nullableBooleanAdapter.toJson(writer, value.isKayakPresent)
    writer.name("beelineDistance")
    nullableIntAdapter.toJson(writer, value.beelineDistance)
    writer.endObject()
  }
}
