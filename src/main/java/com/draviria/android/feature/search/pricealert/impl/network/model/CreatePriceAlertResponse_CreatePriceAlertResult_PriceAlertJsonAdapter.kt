/*
 * Reads and writes one PriceAlert object, the success branch of the create-price-alert result,
 * with Moshi's streaming API. fromJson picks out id and confirmed by name, skips every other key,
 * and builds the alert from whatever was found. toJson emits both names in a fixed order. Each
 * field has its own nullable adapter from the shared Moshi instance.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse.CreatePriceAlertResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreatePriceAlertResponse_CreatePriceAlertResult_PriceAlertJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatePriceAlertResult.PriceAlert>() {
  /**
   * selectName returns 0 for "id", 1 for "confirmed" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "confirmed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * Boolean::class.javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON
   * null. The primitive boolean adapter would reject null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "confirmed")

  public override fun fromJson(reader: JsonReader): CreatePriceAlertResult.PriceAlert? {
    val errors: Set<Throwable> = emptySet()
    var id: String? = null
    var confirmed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
        }
        // A later duplicate "confirmed" key replaces an earlier one.
        1 -> {
          // confirmed
          confirmed = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping keeps the reader in step, for instance past the "__typename":"PriceAlert"
          // entry that is still present in the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent fields are never given defaults, so {"id":"a1"} yields PriceAlert(id = "a1",
    // confirmed = null).
    return CreatePriceAlertResult.PriceAlert(
        id = id,
        confirmed = confirmed
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatePriceAlertResult.PriceAlert?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    // confirmed always follows id in the output, matching the declared option order.
    writer.name("confirmed")
    nullableBooleanAdapter.toJson(writer, value_.confirmed)
    writer.endObject()
  }

  /**
   * The builder capacity is only a size hint.
   */
  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("CreatePriceAlertResponse.CreatePriceAlertResult.PriceAlert").append(')') }
}
