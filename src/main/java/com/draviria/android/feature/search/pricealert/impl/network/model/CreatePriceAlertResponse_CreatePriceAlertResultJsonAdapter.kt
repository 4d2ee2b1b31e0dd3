/*
 * Decodes and encodes the sealed CreatePriceAlertResult by delegating to one polymorphic Moshi
 * adapter keyed on the "__typename" field. fromJson and toJson pass straight through, so all
 * subtype selection lives in that adapter's configuration.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse.CreatePriceAlertResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class CreatePriceAlertResponse_CreatePriceAlertResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatePriceAlertResult>() {
  /**
   * "AppError" selects AppError and "PriceAlert" selects PriceAlert, and withDefaultValue(null)
   * makes an unknown label such as "Other" decode to null instead of throwing. The cast is
   * unchecked because create does not return a typed adapter.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter =
      PolymorphicJsonAdapterFactory.of(CreatePriceAlertResult::class.java, "__typename")
          .withSubtype(CreatePriceAlertResult.AppError::class.java, "AppError")
          .withSubtype(CreatePriceAlertResult.PriceAlert::class.java,
              "PriceAlert").withDefaultValue(null)
          .create(CreatePriceAlertResult::class.java, emptySet(), moshi) as JsonAdapter<CreatePriceAlertResult>

  public override fun fromJson(reader: JsonReader): CreatePriceAlertResult? = runtimeAdapter.fromJson(reader)

  /**
   * When writing, the polymorphic adapter adds the label of the value's subclass, for example
   * "PriceAlert" for a PriceAlert.
   */
  public override fun toJson(writer: JsonWriter, value_: CreatePriceAlertResult?): Unit =
      runtimeAdapter.toJson(writer, value_)

  public override fun toString(): String = buildString(75) {
      append("GeneratedSealedJsonAdapter(").append("CreatePriceAlertResponse.CreatePriceAlertResult").append(')') }
}
