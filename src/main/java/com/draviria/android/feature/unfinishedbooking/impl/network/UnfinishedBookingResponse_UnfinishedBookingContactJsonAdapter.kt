/*
 * Reads and writes UnfinishedBookingResponse.UnfinishedBookingContact as a JSON object with the
 * keys email and phone. The phone value is itself an object. It is passed to the Moshi adapter for
 * Phone, which reads its nested keys while the same reader advances.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_UnfinishedBookingContactJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.UnfinishedBookingContact>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Looked up once at construction; every contact read or written reuses it.
   */
  private val nullablePhoneAdapter: JsonAdapter<UnfinishedBookingResponse.Phone?> =
      moshi.adapter(UnfinishedBookingResponse.Phone::class.java, emptySet(), "phone")

  public override fun fromJson(reader: JsonReader):
      UnfinishedBookingResponse.UnfinishedBookingContact {
    var email: String? = null
    var phone: UnfinishedBookingResponse.Phone? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        // The Phone adapter consumes the whole nested object, leaving the reader on the contact's
        // next key.
        1 -> phone = nullablePhoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject checks that the contact object is closed. The loop only stops once hasNext is
    // false, so no key is left unread.
    reader.endObject()
    return UnfinishedBookingResponse.UnfinishedBookingContact(
        email = email,
        phone = phone,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: UnfinishedBookingResponse.UnfinishedBookingContact?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullablePhoneAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.UnfinishedBookingContact")
      .append(')') }
}
