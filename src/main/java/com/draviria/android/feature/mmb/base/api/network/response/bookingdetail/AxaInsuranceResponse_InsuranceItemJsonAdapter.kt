/*
 * Converts AxaInsuranceResponse.InsuranceItem to and from a JSON object with the keys is_active,
 * level and passenger_id, each handled by a nullable adapter of its own type. fromJson fills
 * locals as matching keys appear, skips any other key, and builds the item after the object
 * closes; toJson always writes the three names in the same order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AxaInsuranceResponse_InsuranceItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AxaInsuranceResponse.InsuranceItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_active", "level",
      "passenger_id")

  /**
   * javaObjectType requests the boxed Boolean so the adapter can carry null; Boolean::class.java
   * would give the primitive type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "level")

  /**
   * The boxed type is requested for the same reason as isActive. Because passenger_id is read as
   * an Int, a fractional number such as 1.5 fails instead of being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "passengerId")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AxaInsuranceResponse.InsuranceItem").append(')')
    }

  public override fun fromJson(reader: JsonReader): AxaInsuranceResponse.InsuranceItem {
    var isActive: Boolean? = null
    var level: String? = null
    var passengerId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 is_active, 1 level, 2 passenger_id. A repeated key
      // keeps its later value.
      when (reader.selectName(options)) {
        0 -> {
          // is_active
          isActive = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          // level
          level = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // passenger_id
          passengerId = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AxaInsuranceResponse.InsuranceItem(
        isActive = isActive,
        level = level,
        passengerId = passengerId
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AxaInsuranceResponse.InsuranceItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value.isActive)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.name("passenger_id")
    nullableIntAdapter.toJson(writer, value.passengerId)
    writer.endObject()
  }
}
