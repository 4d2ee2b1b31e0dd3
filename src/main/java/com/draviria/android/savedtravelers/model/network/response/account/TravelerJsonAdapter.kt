/*
 * Converts a traveler JSON object to and from a Traveler, handing each property to a child adapter
 * that Moshi resolves once, at construction. fromJson collects values into locals and builds the
 * Traveler only after the object closes, so key order in the input does not matter. id and isOwner
 * are required, and every other property may be null or absent.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Traveler>() {
  /**
   * selectName returns a key's index in this table, so the when branches in fromJson depend on
   * this order, from 0 for id through 7 for isOwner.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "birthdate",
      "gender", "nationality", "travelDocument", "contacts", "isOwner")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullablePersonNameAdapter: JsonAdapter<PersonName?> =
      moshi.adapter(PersonName::class.java, emptySet(), "name")

  /**
   * This adapter is reused for gender as well, so both birthdate and gender are read as nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthdate")

  private val nullableCountryAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "nationality")

  private val nullableTravelDocumentAdapter: JsonAdapter<TravelDocument?> =
      moshi.adapter(TravelDocument::class.java, emptySet(), "travelDocument")

  private val nullableTravelerContactsAdapter: JsonAdapter<TravelerContacts?> =
      moshi.adapter(TravelerContacts::class.java, emptySet(), "contacts")

  // The qualifier on this field is read back reflectively to build the adapter.
  @field:FallbackOnNull(fallbackBoolean = false)
  private val booleanAtFallbackOnNullAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java,
      Types.getFieldJsonQualifierAnnotations(TravelerJsonAdapter::class.java,
      "booleanAtFallbackOnNullAdapter"), "isOwner")

  /**
   * The builder capacity of 30 is the label's exact length: 21 characters of prefix, 8 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Traveler").append(')') }

  /**
   * A key that appears twice overwrites its earlier value, and a missing optional key leaves its
   * local null.
   */
  override fun fromJson(reader: JsonReader): Traveler {
    var id: String? = null
    var name: PersonName? = null
    var birthdate: String? = null
    var gender: String? = null
    var nationality: Country? = null
    var travelDocument: TravelDocument? = null
    var contacts: TravelerContacts? = null
    var isOwner: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id fails here with unexpectedNull, while an absent id fails later
            // with missingProperty, once the object is closed.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> name = nullablePersonNameAdapter.fromJson(reader)
        2 -> birthdate = nullableStringAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> nationality = nullableCountryAdapter.fromJson(reader)
        5 -> travelDocument = nullableTravelDocumentAdapter.fromJson(reader)
        6 -> contacts = nullableTravelerContactsAdapter.fromJson(reader)
        7 -> {
            // The FallbackOnNull qualifier on the field, with fallbackBoolean = false, makes a
            // JSON null read as false instead of reaching this throw, but an absent isOwner key
            // still fails when the Traveler is built below.
            isOwner = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isOwner", "isOwner", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so that the reader moves past the whole unknown member, nested
          // objects included, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} throws missingProperty for isOwner, while {"id":"a","isOwner":true}
    // yields a Traveler whose other six properties are null.
    return Traveler(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        birthdate = birthdate,
        gender = gender,
        nationality = nationality,
        travelDocument = travelDocument,
        contacts = contacts,
        isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader)
    )
  }

  /**
   * Keys are written in the same order as the name table, and null properties are passed on as
   * they are, so the writer's settings decide whether null members appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: Traveler?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullablePersonNameAdapter.toJson(writer, value.name)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value.birthdate)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("nationality")
    nullableCountryAdapter.toJson(writer, value.nationality)
    writer.name("travelDocument")
    nullableTravelDocumentAdapter.toJson(writer, value.travelDocument)
    writer.name("contacts")
    nullableTravelerContactsAdapter.toJson(writer, value.contacts)
    writer.name("isOwner")
    booleanAtFallbackOnNullAdapter.toJson(writer, value.isOwner)
    writer.endObject()
  }
}
