/*
 * Converts a traveler JSON object to a Traveler and back, one field at a time. fromJson reads the
 * object once, matches each key against options and decodes it with the adapter built for that
 * field's type. Only id and isOwner must be present and non-null. Problems with those two are
 * collected in _errors and thrown together as one JsonDataException after the whole object is
 * read, so a payload missing both reports both. toJson writes all nine keys in the same order,
 * using the same adapters.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.draviria.android.shared.serialization.moshi.adapter.BooleanFallbackOnNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TravelerJsonAdapter(moshi: Moshi) : JsonAdapter<Traveler>() {
  /**
   * The index of each name here is the value selectName returns, so the when branches in fromJson
   * depend on this exact order: 0 is id and 8 is userId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "birthdate",
      "gender", "nationality", "travelDocument", "contacts", "isOwner", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullablePersonNameAdapter: JsonAdapter<PersonName?> =
      moshi.adapter(PersonName::class.java, emptySet(), "name")

  /**
   * birthdate, gender and userId all share this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthdate")

  private val nullableCountryAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "nationality")

  private val nullableTravelDocumentAdapter: JsonAdapter<TravelDocument?> =
      moshi.adapter(TravelDocument::class.java, emptySet(), "travelDocument")

  private val nullableTravelerContactsAdapter: JsonAdapter<TravelerContacts?> =
      moshi.adapter(TravelerContacts::class.java, emptySet(), "contacts")

  /**
   * Looked up with the BooleanFallbackOnNull(false) qualifier, so Moshi returns the adapter
   * registered for that qualifier rather than the plain Boolean one; fromJson still treats a null
   * result as an error.
   */
  private val booleanAtBooleanFallbackOnNullAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(BooleanFallbackOnNull(false)),
      "isOwner")

  public override fun toString(): String = "GeneratedJsonAdapter(Traveler)"

  public override fun fromJson(reader: JsonReader): Traveler {
    // Messages are gathered rather than thrown at once, so every required-field problem in one
    // object ends up in a single exception.
    var _errors: Set<String?> = emptySet()
    var id: String? = null
    var name: PersonName? = null
    var birthdate: String? = null
    var gender: String? = null
    var nationality: Country? = null
    var travelDocument: TravelDocument? = null
    var contacts: TravelerContacts? = null
    var isOwner: Boolean? = null
    var userId: String? = null
    // Set when the key was present but null, so the missing-property check after the loop does not
    // add a second message for the same field.
    var _flag_id = false
    var _flag_isOwner = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          val _tmp_id = stringAdapter.fromJson(reader)
          // A repeated key keeps its last value, but an earlier null has already added its
          // message, so {"id":null,"id":"a"} still fails.
          if (_tmp_id == null) {
            _errors += Util.unexpectedNull("id", "id", reader).message
            _flag_id = true
            continue
          } else {
            id = _tmp_id
          }

        }
        1 -> {
          // name
          name = nullablePersonNameAdapter.fromJson(reader)
        }
        2 -> {
          // birthdate
          birthdate = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // gender
          gender = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // nationality
          nationality = nullableCountryAdapter.fromJson(reader)
        }
        5 -> {
          // travelDocument
          travelDocument = nullableTravelDocumentAdapter.fromJson(reader)
        }
        6 -> {
          // contacts
          contacts = nullableTravelerContactsAdapter.fromJson(reader)
        }
        7 -> {
          // isOwner
          val _tmp_isOwner = booleanAtBooleanFallbackOnNullAdapter.fromJson(reader)
          if (_tmp_isOwner == null) {
            _errors += Util.unexpectedNull("isOwner", "isOwner", reader).message
            _flag_isOwner = true
            continue
          } else {
            isOwner = _tmp_isOwner
          }

        }
        8 -> {
          // userId
          userId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name moves the reader to the next key, whatever the
          // value's shape, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a key that never appeared reaches this message; an explicit null was already reported
    // in the loop.
    if (id == null && !_flag_id) {
      _errors += Util.missingProperty("id", "id", reader).message
    }
    if (isOwner == null && !_flag_isOwner) {
      _errors += Util.missingProperty("isOwner", "isOwner", reader).message
    }
    // For example, {"name":null} with neither id nor isOwner produces two messages joined by a
    // newline.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // These casts cannot fail here: a null id or isOwner would have left a message in _errors and
    // thrown above. Every other field becomes null when its key is left out.
    return Traveler(
      id = id as String,
      name = name,
      birthdate = birthdate,
      gender = gender,
      nationality = nationality,
      travelDocument = travelDocument,
      contacts = contacts,
      isOwner = isOwner as Boolean,
      userId = userId)
  }

  public override fun toJson(writer: JsonWriter, value_: Traveler?) {
    // A null Traveler is refused here; the message points callers to nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, null ones included; whether a null value appears in the
    // output is left to the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullablePersonNameAdapter.toJson(writer, value_.name)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value_.birthdate)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("nationality")
    nullableCountryAdapter.toJson(writer, value_.nationality)
    writer.name("travelDocument")
    nullableTravelDocumentAdapter.toJson(writer, value_.travelDocument)
    writer.name("contacts")
    nullableTravelerContactsAdapter.toJson(writer, value_.contacts)
    writer.name("isOwner")
    booleanAtBooleanFallbackOnNullAdapter.toJson(writer, value_.isOwner)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
