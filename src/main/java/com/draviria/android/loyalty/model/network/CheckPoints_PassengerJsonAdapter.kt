/*
 * Reads and writes CheckPoints.Passenger as a JSON object that holds a numeric passengerId and an
 * age category; the category goes through the adapter Moshi supplies for the nested AgeCategory
 * type. Parsing fills local slots while it scans keys, skips any key it does not know, and
 * requires both keys once the object ends. Writing emits both keys in the same order every time.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class CheckPoints_PassengerJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPoints.Passenger>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengerId", "category")

  /**
   * The number is read through Moshi's Int adapter, so a value that is not a whole number within
   * Int range, such as 3000000000, fails inside that adapter rather than here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "passengerId")

  private val ageCategoryAdapter:
      JsonAdapter<LoyaltyQueryArguments.LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory> =
      moshi.adapter(LoyaltyQueryArguments.LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory::class.java,
      emptySet(), "category")


  public override fun toString(): String {
    // 43 = 21-character prefix + 21-character type name + closing parenthesis.
    return StringBuilder(43).append("GeneratedJsonAdapter(").append("CheckPoints.Passenger").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): CheckPoints.Passenger {
    var passengerId: Int? = null
    var category:
        LoyaltyQueryArguments.LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passengerId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("passengerId", "passengerId", reader)
        1 -> category = ageCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("category", "category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so the reader has consumed the whole object first. If both keys
    // are absent, the missing passengerId is reported, not the category.
    return CheckPoints.Passenger(passengerId = passengerId ?: throw
        Util.missingProperty("passengerId", "passengerId", reader), category = category ?: throw
        Util.missingProperty("category", "category", reader))
  }

  public override fun toJson(writer: JsonWriter, value: CheckPoints.Passenger?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengerId")
    intAdapter.toJson(writer, value.passengerId)
    writer.name("category")
    ageCategoryAdapter.toJson(writer, value.category)
    writer.endObject()
  }
}
