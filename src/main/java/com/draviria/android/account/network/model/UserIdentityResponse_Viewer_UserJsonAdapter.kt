/*
 * Converts the User Viewer subclass to and from JSON. Its only field is an optional identity
 * object, whose contents are read and written by the Identity adapter obtained from Moshi. Parsing
 * never fails for a missing identity, and the result then holds null.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserIdentityResponse_Viewer_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserIdentityResponse.Viewer.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identity")

  private val nullableIdentityAdapter: JsonAdapter<Identity?> = moshi.adapter(Identity::class.java,
      emptySet(), "identity")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserIdentityResponse.Viewer.User").append(')') }

  public override fun fromJson(reader: JsonReader): UserIdentityResponse.Viewer.User {
    var identity: Identity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any other key, including a __typename label left in the object, reaches the -1 branch
        // and is skipped together with its value.
        0 -> identity = nullableIdentityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserIdentityResponse.Viewer.User(
        identity = identity
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserIdentityResponse.Viewer.User?) {
    // toJson expects a non-null User, and this check comes before value.identity is read below.
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identity")
    nullableIdentityAdapter.toJson(writer, value.identity)
    writer.endObject()
  }
}
