/*
 * Reads and writes the sealed Viewer type by passing both directions to a polymorphic adapter
 * built once in init. That adapter reads the "__typename" key to choose a subtype. "User" selects
 * Viewer.User and "Unauthorized" selects Viewer.Unauthorized, and the chosen subclass is then read
 * with its own adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class UserTravelersResponse_ViewerJsonAdapter(moshi: Moshi) : JsonAdapter<UserTravelersResponse.Viewer>()
    {
  private val runtimeAdapter: JsonAdapter<UserTravelersResponse.Viewer>

  init {
    // withDefaultValue(null) makes an unrecognised __typename label decode to null instead of
    // failing, which leaves the outer response with a null viewer, the same result as an absent
    // one.
    val tmpRuntimeAdapter =
        PolymorphicJsonAdapterFactory.of(UserTravelersResponse.Viewer::class.java, "__typename")
        .withSubtype(UserTravelersResponse.Viewer.Unauthorized::class.java, "Unauthorized")
        .withSubtype(UserTravelersResponse.Viewer.User::class.java, "User")
        .withDefaultValue(null)
        .create(UserTravelersResponse.Viewer::class.java, emptySet(), moshi)
    // create() returns an adapter without the Viewer type argument, so this cast is needed to
    // store it as a Viewer adapter.
    @Suppress("UNCHECKED_CAST")
    runtimeAdapter = tmpRuntimeAdapter as JsonAdapter<UserTravelersResponse.Viewer>
  }

  public override fun toString(): String = "GeneratedSealedJsonAdapter(UserTravelersResponse.Viewer)"

  public override fun fromJson(reader: JsonReader): UserTravelersResponse.Viewer? =
      runtimeAdapter.fromJson(reader)

  /**
   * When writing, the polymorphic adapter adds the __typename label that matches the value's
   * subclass.
   */
  public override fun toJson(writer: JsonWriter, value: UserTravelersResponse.Viewer?) {
    runtimeAdapter.toJson(writer, value)
  }
}
