/*
 * Maps UserData to and from JSON. __typename is a required non-null string, while defaultLocations
 * is an optional list whose elements are handled by the adapter Moshi resolves for the
 * parameterized List type. fromJson collects both values in locals while walking the object and
 * builds UserData only after endObject, so the required-field check happens at the end.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserDefaultLocationResponse_UserDefaultLocationPayload_UserDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload.UserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("__typename",
      "defaultLocations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val nullableListOfUserDefaultLocationAdapter: JsonAdapter<List<UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation::class.java),
      emptySet(), "defaultLocations")

  public override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("UserDefaultLocationResponse.UserDefaultLocationPayload.UserData").append(')') }

  public override fun fromJson(reader: JsonReader):
      UserDefaultLocationResponse.UserDefaultLocationPayload.UserData {
    var __typename: String? = null
    var defaultLocations: List<UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for __typename fails at once with a JsonDataException naming the
        // property, instead of being stored.
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("__typename", "__typename", reader)
        1 -> defaultLocations = nullableListOfUserDefaultLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null here, so missingProperty raises a
    // JsonDataException. For input {"defaultLocations":[]} this path is taken.
    return UserDefaultLocationResponse.UserDefaultLocationPayload.UserData(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        defaultLocations = defaultLocations
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: UserDefaultLocationResponse.UserDefaultLocationPayload.UserData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    // The nullable list adapter handles a null list itself, so no null check is needed before
    // writing this field.
    writer.name("defaultLocations")
    nullableListOfUserDefaultLocationAdapter.toJson(writer, value.defaultLocations)
    writer.endObject()
  }
}
