/*
 * Reads and writes the CreatePriceAlertResponse object with Moshi's streaming reader and writer,
 * and passes the inner createPriceAlert value to the sealed-result adapter that it gets from the
 * shared Moshi instance. fromJson walks the object's names, decodes only createPriceAlert and
 * skips the rest. toJson writes that single name and its value.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse.CreatePriceAlertResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreatePriceAlertResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatePriceAlertResponse>() {
  /**
   * selectName returns index 0 for "createPriceAlert" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createPriceAlert")

  /**
   * Looked up once from Moshi by the sealed class, so every decode of the inner value goes through
   * the polymorphic CreatePriceAlertResult adapter.
   */
  private val nullableCreatePriceAlertResultAdapter:
      JsonAdapter<CreatePriceAlertResult?> =
      moshi.adapter<CreatePriceAlertResult?>(CreatePriceAlertResult::class.java, emptySet(),
      "createPriceAlert")

  public override fun fromJson(reader: JsonReader): CreatePriceAlertResponse? {
    val errors: Set<Throwable> = emptySet()
    var createPriceAlert: CreatePriceAlertResponse.CreatePriceAlertResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated createPriceAlert key overwrites the earlier result, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          // createPriceAlert
          createPriceAlert = nullableCreatePriceAlertResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key and skipValue consumes its
          // whole value, nested objects included, leaving the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // If the key never appeared, createPriceAlert is still null here, so an empty object {} gives
    // a response with a null result rather than an error.
    return CreatePriceAlertResponse(
        createPriceAlert = createPriceAlert
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatePriceAlertResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createPriceAlert")
    nullableCreatePriceAlertResultAdapter.toJson(writer, value_.createPriceAlert)
    writer.endObject()
  }

  /**
   * The capacity 51 only presizes the builder; the resulting text does not depend on it.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreatePriceAlertResponse").append(')') }
}
