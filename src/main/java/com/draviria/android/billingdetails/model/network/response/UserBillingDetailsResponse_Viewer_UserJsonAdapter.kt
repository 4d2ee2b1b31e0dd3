/*
 * Converts Viewer.User to and from JSON. It requires "id" and treats "billingAddresses" as
 * optional, skipping unknown keys. It builds the object through the cached synthetic
 * default-arguments constructor, using a bit mask that records which optional values were read.
 * Writing always emits both keys.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserBillingDetailsResponse_Viewer_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserBillingDetailsResponse.Viewer.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "billingAddresses")

  /**
   * This adapter does not accept null. A JSON null for "id" comes back null and is turned into an
   * error on the next read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBillingDetailsEdgesAdapter: JsonAdapter<UserBillingDetailsResponse.BillingDetailsEdges?> =
      moshi.adapter(UserBillingDetailsResponse.BillingDetailsEdges::class.java, emptySet(),
      "billingAddresses")

  @Volatile
  private var constructorRef: Constructor<UserBillingDetailsResponse.Viewer.User>? = null

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UserBillingDetailsResponse.Viewer.User").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserBillingDetailsResponse.Viewer.User {
    // Cleared bits mark properties read from JSON; the synthetic constructor applies defaults for the rest.
    var mask0 = -1
    var id: String? = null
    var billingAddresses: UserBillingDetailsResponse.BillingDetailsEdges? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "id" fails right away. An absent "id" fails later, when the
        // constructor arguments are built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          billingAddresses = nullableBillingDetailsEdgesAdapter.fromJson(reader)
          // This clears bit 1, which belongs to billingAddresses, the second parameter. With that
          // key read, mask0 becomes -3. Bit 0 for id is never cleared, and that is harmless
          // because id has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter order must follow the declared constructor, (String, BillingDetailsEdges),
    // followed by the mask and the marker. Caching works as in the edges adapter.
    val localConstructor: Constructor<UserBillingDetailsResponse.Viewer.User> = this.constructorRef ?: UserBillingDetailsResponse.Viewer.User::class.java.getDeclaredConstructor(String::class.java, UserBillingDetailsResponse.BillingDetailsEdges::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If the object had no "id" key, this throws a missing-property error that names the reader's
    // path.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        billingAddresses,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserBillingDetailsResponse.Viewer.User?):
      Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    // When billingAddresses is null, the nullable adapter writes an explicit JSON null, so the key
    // is never left out.
    writer.name("billingAddresses")
    nullableBillingDetailsEdgesAdapter.toJson(writer, value.billingAddresses)
    writer.endObject()
  }
}
