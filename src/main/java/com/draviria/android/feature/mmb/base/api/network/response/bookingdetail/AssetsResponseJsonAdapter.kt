/*
 * Reads and writes AssetsResponse as a JSON object with five keys, using an untyped adapter for
 * boardingPass and one shared nullable String adapter for the other four. fromJson matches each
 * key against options, stores the value in a local, skips unknown keys, and builds the data class
 * after endObject; toJson writes the keys in the same order as options.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AssetsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssetsResponse>() {
  /**
   * Holds the JSON spellings, so en_confirmation_link and transfer_ticket differ from the property
   * names; indices 0 to 4 must stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("boardingPass",
      "en_confirmation_link", "eticket", "invoice", "transfer_ticket")

  /**
   * Moshi's Object adapter produces maps, lists, strings, doubles, booleans or null, so a numeric
   * boarding pass value comes back as a Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "boardingPass")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "enConfirmationLink")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AssetsResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AssetsResponse {
    var boardingPass: Any? = null
    var enConfirmationLink: String? = null
    var eticket: String? = null
    var invoice: String? = null
    var transferTicket: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its later value, because each branch simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          // boardingPass
          boardingPass = nullableAnyAdapter.fromJson(reader)
        }
        1 -> {
          // en_confirmation_link
          enConfirmationLink = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // eticket
          eticket = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // invoice
          invoice = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // transfer_ticket
          transferTicket = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetsResponse(
        boardingPass = boardingPass,
        enConfirmationLink = enConfirmationLink,
        eticket = eticket,
        invoice = invoice,
        transferTicket = transferTicket
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AssetsResponse?) {
    if (value == null) {
      // Only non-null instances can be written here; a nullable property of this type needs the
      // adapter wrapped with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boardingPass")
    // The value is written according to its runtime type, so a map or list read by fromJson is
    // written back out as the same JSON structure.
    nullableAnyAdapter.toJson(writer, value.boardingPass)
    writer.name("en_confirmation_link")
    nullableStringAdapter.toJson(writer, value.enConfirmationLink)
    writer.name("eticket")
    nullableStringAdapter.toJson(writer, value.eticket)
    writer.name("invoice")
    nullableStringAdapter.toJson(writer, value.invoice)
    writer.name("transfer_ticket")
    nullableStringAdapter.toJson(writer, value.transferTicket)
    writer.endObject()
  }
}
