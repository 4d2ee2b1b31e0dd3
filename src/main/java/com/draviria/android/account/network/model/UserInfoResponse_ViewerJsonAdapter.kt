/*
 * Delegates every read and write of a Viewer to a polymorphic adapter that picks the subtype from
 * the "__typename" field.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class UserInfoResponse_ViewerJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponse.Viewer>() {
  /**
   * Only the label "User" maps to a subtype. Because of withDefaultValue(null), any other label
   * decodes to null instead of throwing. The unchecked cast narrows the adapter that create
   * returns.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<UserInfoResponse.Viewer> =
      PolymorphicJsonAdapterFactory.of(UserInfoResponse.Viewer::class.java,
      "__typename")
      .withSubtype(UserInfoResponse.Viewer.User::class.java, "User")
      .withDefaultValue(null)
      .create(UserInfoResponse.Viewer::class.java, emptySet(), moshi) as JsonAdapter<UserInfoResponse.Viewer>

  override fun fromJson(reader: JsonReader): UserInfoResponse.Viewer? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: UserInfoResponse.Viewer?) {
    runtimeAdapter.toJson(writer, value)
  }
}
