/*
 * Converts Layover to and from a JSON object with six nullable fields. fromJson matches each name
 * against a fixed option list and decodes the value with a shared Int, Boolean or TransferType
 * adapter, skipping unknown names. toJson writes all six names in the same order, nulls included.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LayoverJsonAdapter(moshi: Moshi) : JsonAdapter<Layover>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches below
   * depend on this order; for example, "transferType" yields 5.
   */
  private val options: Options = Options.of("duration", "isStationChange", "isBaggageRecheck",
      "isWalkingDistance", "transferDuration", "transferType")

  /**
   * A single adapter serves both duration and transferDuration, even though the name passed is
   * "duration".
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "duration")

  /**
   * A single adapter is shared by the three boolean flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, setOf(), "isStationChange")

  private val nullableTransferTypeAdapter: JsonAdapter<Layover.TransferType?> =
    moshi.adapter(Layover.TransferType::class.java, setOf(), "transferType")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Layover {
    val errors: Set<String> = emptySet()
    var duration: Int? = null
    var isStationChange: Boolean? = null
    var isBaggageRecheck: Boolean? = null
    var isWalkingDistance: Boolean? = null
    var transferDuration: Int? = null
    var transferType: Layover.TransferType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> duration = nullableIntAdapter.fromJson(reader)
        1 -> isStationChange = nullableBooleanAdapter.fromJson(reader)
        2 -> isBaggageRecheck = nullableBooleanAdapter.fromJson(reader)
        3 -> isWalkingDistance = nullableBooleanAdapter.fromJson(reader)
        4 -> transferDuration = nullableIntAdapter.fromJson(reader)
        5 -> transferType = nullableTransferTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A missing field and an explicit null both reach the constructor as null because Layover
    // declares no defaults.
    return Layover(
        duration = duration,
        isStationChange = isStationChange,
        isBaggageRecheck = isBaggageRecheck,
        isWalkingDistance = isWalkingDistance,
        transferDuration = transferDuration,
        transferType = transferType
    )
  }

  override fun toJson(writer: JsonWriter, value: Layover?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still written by name, so the output keeps all six keys.
    writer.beginObject()
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("isStationChange")
    nullableBooleanAdapter.toJson(writer, value.isStationChange)
    writer.name("isBaggageRecheck")
    nullableBooleanAdapter.toJson(writer, value.isBaggageRecheck)
    writer.name("isWalkingDistance")
    nullableBooleanAdapter.toJson(writer, value.isWalkingDistance)
    writer.name("transferDuration")
    nullableIntAdapter.toJson(writer, value.transferDuration)
    writer.name("transferType")
    nullableTransferTypeAdapter.toJson(writer, value.transferType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Layover)"
}
