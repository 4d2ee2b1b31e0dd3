/*
 * Chooses the concrete billing response subtype from the "__typename" label, mapping
 * "BusinessBillingAddress" and "PersonalBillingAddress" to their classes. Reading and writing both
 * go straight through the polymorphic adapter built once in the constructor.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class BillingDetailsEdge_BillingDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingDetailsEdge.BillingDetailsResponse>() {
  /**
   * Because of withDefaultValue(null), an unrecognized label reads as null instead of throwing;
   * the chosen subtype's adapter receives the whole object, the label included.
   */
  private val runtimeAdapter: JsonAdapter<BillingDetailsEdge.BillingDetailsResponse> =
      PolymorphicJsonAdapterFactory.of(BillingDetailsEdge.BillingDetailsResponse::class.java,
      "__typename")
      .withSubtype(BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress::class.java,
      "BusinessBillingAddress")
      .withSubtype(BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress::class.java,
      "PersonalBillingAddress").withDefaultValue(null)
      .create(BillingDetailsEdge.BillingDetailsResponse::class.java, emptySet(), moshi)
      as JsonAdapter<BillingDetailsEdge.BillingDetailsResponse>

  public override fun fromJson(reader: JsonReader): BillingDetailsEdge.BillingDetailsResponse? {
    return runtimeAdapter.fromJson(reader)
  }

  public override fun toJson(writer: JsonWriter,
      value: BillingDetailsEdge.BillingDetailsResponse?) {
    runtimeAdapter.toJson(writer, value)
  }
}
