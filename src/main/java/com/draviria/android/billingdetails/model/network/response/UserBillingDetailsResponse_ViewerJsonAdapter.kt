/*
 * Chooses the Viewer subtype from the "__typename" field of the JSON object. The value "User" maps
 * to Viewer.User. Any other value yields null instead of an error, because the default value is
 * null.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class UserBillingDetailsResponse_ViewerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserBillingDetailsResponse.Viewer>() {
  /**
   * The cast is needed because the factory's create returns an untyped adapter. Its result always
   * targets Viewer here.
   */
  private val runtimeAdapter: JsonAdapter<UserBillingDetailsResponse.Viewer> =
      PolymorphicJsonAdapterFactory.of(UserBillingDetailsResponse.Viewer::class.java, "__typename").withSubtype(UserBillingDetailsResponse.Viewer.User::class.java,
      "User").withDefaultValue(null).create(UserBillingDetailsResponse.Viewer::class.java, emptySet(),
      moshi) as JsonAdapter<UserBillingDetailsResponse.Viewer>

  /**
   * This can return null, both for JSON null and for an unrecognized "__typename".
   */
  public override fun fromJson(reader: JsonReader): UserBillingDetailsResponse.Viewer? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter,
      value: UserBillingDetailsResponse.Viewer?): Unit = runtimeAdapter.toJson(writer, value)
}
