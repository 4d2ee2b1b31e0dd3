/*
 * Chooses the InviteTravelerUserPayload subtype by the string in the object's __typename key and
 * delegates every read and write to one polymorphic adapter built once at construction.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class InviteTravelerUserInfoResponse_InviteTravelerUserPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload>() {
  private val runtimeAdapter: JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload>

  init {
    // Labels must equal the incoming __typename strings exactly; each maps to a subtype that is
    // then decoded with its own Moshi adapter.
    val builder = PolymorphicJsonAdapterFactory.of(InviteTravelerUserInfoResponse.InviteTravelerUserPayload::class.java, "__typename")
        .withSubtype(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError::class.java, "ExpiredTokenError")
        .withSubtype(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError::class.java, "GeneralError")
        .withSubtype(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo::class.java, "InviteTravelerUserInfo")
        .withDefaultValue(null)
    // The factory's create returns an untyped adapter, so the cast restores the payload type;
    // withDefaultValue(null) above makes unrecognized labels decode to null instead of throwing.
    @Suppress("UNCHECKED_CAST")
    runtimeAdapter = builder.create(InviteTravelerUserInfoResponse.InviteTravelerUserPayload::class.java, emptySet(), moshi)
        as JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload>
  }

  /**
   * May return null for an unrecognized __typename, which callers must handle.
   */
  public override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse.InviteTravelerUserPayload? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value_: InviteTravelerUserInfoResponse.InviteTravelerUserPayload?) {
    runtimeAdapter.toJson(writer, value_)
  }

  public override fun toString(): String = "GeneratedSealedJsonAdapter(InviteTravelerUserInfoResponse.InviteTravelerUserPayload)"
}
