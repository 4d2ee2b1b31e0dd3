/*
 * Reads and writes a Viewer.User as a JSON object with "id", "locale", "preferredRegions" and
 * "preferredTrips", passing each value to an adapter for its type that comes from the Moshi
 * instance. Only id is required: it must be present and non-null, while the other three are left
 * null when absent or null. Unknown keys are skipped. Writing always emits all four names in this
 * fixed order.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInfoResponse_Viewer_UserJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserInfoResponse.Viewer.User>() {
  /**
   * Option indices follow this list's order, from 0 for "id" to 3 for "preferredTrips". The when
   * branches in fromJson depend on that numbering, so reordering these names means reordering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "locale",
      "preferredRegions", "preferredTrips")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableLocaleAdapter: JsonAdapter<UserInfoResponse.Locale?> =
      moshi.adapter(UserInfoResponse.Locale::class.java, emptySet(), "locale")

  private val nullablePreferredRegionsConnectionAdapter:
      JsonAdapter<UserInfoResponse.PreferredRegionsConnection?> =
      moshi.adapter(UserInfoResponse.PreferredRegionsConnection::class.java, emptySet(),
      "preferredRegions")

  private val nullablePreferredTripsConnectionAdapter:
      JsonAdapter<UserInfoResponse.PreferredTripsConnection?> =
      moshi.adapter(UserInfoResponse.PreferredTripsConnection::class.java, emptySet(),
      "preferredTrips")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse.Viewer.User").append(')') }

  public override fun fromJson(reader: JsonReader): UserInfoResponse.Viewer.User {
    var id: String? = null
    var locale: UserInfoResponse.Locale? = null
    var preferredRegions: UserInfoResponse.PreferredRegionsConnection? = null
    var preferredTrips: UserInfoResponse.PreferredTripsConnection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "id" fails here with an error that names the field and reader
        // path. This is separate from the missing-key check made after endObject.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> locale = nullableLocaleAdapter.fromJson(reader)
        2 -> preferredRegions = nullablePreferredRegionsConnectionAdapter.fromJson(reader)
        3 -> preferredTrips = nullablePreferredTripsConnectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is still null here only when the key never appeared. For example, {"locale": null} throws
    // missingProperty, while the nullable fields simply stay null.
    return UserInfoResponse.Viewer.User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        locale = locale,
        preferredRegions = preferredRegions,
        preferredTrips = preferredTrips
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserInfoResponse.Viewer.User?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("locale")
    nullableLocaleAdapter.toJson(writer, value.locale)
    writer.name("preferredRegions")
    nullablePreferredRegionsConnectionAdapter.toJson(writer, value.preferredRegions)
    writer.name("preferredTrips")
    nullablePreferredTripsConnectionAdapter.toJson(writer, value.preferredTrips)
    writer.endObject()
  }
}
