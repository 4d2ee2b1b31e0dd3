/*
 * Reads and writes DeletePriceAlertResponse as a JSON object whose single "deletePriceAlert" key
 * holds a nested payload object. The nested object goes to the adapter Moshi resolves for
 * DeletePriceAlertPayload, so this class handles only the outer braces and the one key.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeletePriceAlertResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeletePriceAlertResponse?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deletePriceAlert")

  private val nullableDeletePriceAlertPayloadAdapter: JsonAdapter<DeletePriceAlertPayload?> =
      moshi.adapter(DeletePriceAlertPayload::class.java, emptySet(), "deletePriceAlert")

  public override fun fromJson(reader: JsonReader): DeletePriceAlertResponse {
    var deletePriceAlert: DeletePriceAlertPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave deletePriceAlert null, so the result cannot
        // tell the two cases apart.
        0 -> deletePriceAlert = nullableDeletePriceAlertPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeletePriceAlertResponse(
        deletePriceAlert = deletePriceAlert
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeletePriceAlertResponse?) {
    // Throwing keeps this adapter limited to non-null responses; callers that need null output
    // wrap it with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deletePriceAlert")
    nullableDeletePriceAlertPayloadAdapter.toJson(writer, value.deletePriceAlert)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("DeletePriceAlertResponse").append(')') }
}
