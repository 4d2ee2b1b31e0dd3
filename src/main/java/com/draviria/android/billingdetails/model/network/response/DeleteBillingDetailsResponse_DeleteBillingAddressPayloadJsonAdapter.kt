/*
 * Decodes and encodes the sealed DeleteBillingAddressPayload by choosing a subclass from the
 * __typename label. Both methods pass straight through to one adapter built once at construction.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload
import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload.BillingAddressError
import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class DeleteBillingDetailsResponse_DeleteBillingAddressPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteBillingAddressPayload>() {
  /**
   * The label DeleteBillingAddressResponse selects the success class and BillingAddressError
   * selects the error class. withDefaultValue(null) makes an unrecognized label decode to null
   * instead of failing. The cast is needed because create returns an untyped adapter.
   */
  private val runtimeAdapter: JsonAdapter<DeleteBillingAddressPayload> = PolymorphicJsonAdapterFactory.of(DeleteBillingAddressPayload::class.java, "__typename").withSubtype(DeleteBillingAddressResponse::class.java, "DeleteBillingAddressResponse").withSubtype(BillingAddressError::class.java, "BillingAddressError").withDefaultValue(null).create(DeleteBillingAddressPayload::class.java, emptySet(), moshi) as JsonAdapter<DeleteBillingAddressPayload>

  public override fun fromJson(reader: JsonReader): DeleteBillingAddressPayload? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value_: DeleteBillingAddressPayload?): Unit =
      runtimeAdapter.toJson(writer, value_)
}
