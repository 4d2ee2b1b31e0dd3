/*
 * Converts DeletePriceAlertPayload to and from a JSON object with one key, passing the "id" value
 * through a nullable String adapter from Moshi. Reading ignores unknown keys, skipping each key's
 * name and then its value. Writing rejects a null payload even though the adapter's declared type
 * is nullable.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeletePriceAlertPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeletePriceAlertPayload?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): DeletePriceAlertPayload {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent "id" and an explicit JSON null both leave id null, and a repeated key keeps
        // its last value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeletePriceAlertPayload(
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeletePriceAlertPayload?) {
    if (value == null) {
      // Callers that must write a null payload wrap this adapter with nullSafe() instead.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeletePriceAlertPayload").append(')') }
}
