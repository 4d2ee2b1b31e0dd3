/*
 * Chooses the Viewer subclass from the __typename field in the JSON, mapping "Unauthorized" and
 * "User" to the two subclasses. Both fromJson and toJson forward to the polymorphic adapter built
 * once at construction.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class UserIdentityResponse_ViewerJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserIdentityResponse.Viewer>() {
  /**
   * withDefaultValue(null) makes an unrecognised __typename yield null instead of throwing. The
   * cast is unchecked because create returns an adapter of unknown type.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<UserIdentityResponse.Viewer> =
      PolymorphicJsonAdapterFactory.of(UserIdentityResponse.Viewer::class.java, "__typename")
      .withSubtype(UserIdentityResponse.Viewer.Unauthorized::class.java, "Unauthorized")
      .withSubtype(UserIdentityResponse.Viewer.User::class.java, "User").withDefaultValue(null).create(UserIdentityResponse.Viewer::class.java,
      emptySet(), moshi) as JsonAdapter<UserIdentityResponse.Viewer>

  public override fun fromJson(reader: JsonReader): UserIdentityResponse.Viewer? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: UserIdentityResponse.Viewer?) {
    runtimeAdapter.toJson(writer, value)
  }
}
