/*
 * Converts PassengerResponse to and from JSON with Moshi, mapping snake_case keys such as
 * hand_bags onto the Kotlin properties. The child adapter for each value type is fetched once from
 * the Moshi instance at construction and shared across all reads and writes. fromJson reads each
 * recognised key into a nullable local and skips unknown keys. It then checks that the two
 * required fields, id and contact_passenger, were present and non-null before it builds the
 * object. toJson writes the keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PassengerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PassengerResponse>() {
  /**
   * Positions in this list are the branch numbers used by the when in fromJson, so adding or
   * reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bags", "birthday", "category",
      "firstname", "hand_bags", "id", "lastname", "nationality", "pkpass", "title",
      "travel_document", "contact_passenger")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bags")

  /**
   * One nullable String adapter serves birthday, category, firstname, lastname, nationality and
   * title; the last argument only names the property in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthday")

  /**
   * The Map type with its String and Integer arguments is built at runtime because a plain class
   * literal cannot carry generic type arguments.
   */
  private val handBagsAdapter: JsonAdapter<Map<String, Int?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "handBags")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val pkpassAdapter: JsonAdapter<Map<String, String?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "pkpass")

  private val nullableTravelDocumentResponseAdapter: JsonAdapter<TravelDocumentResponse?> =
      moshi.adapter(TravelDocumentResponse::class.java, emptySet(), "travelDocument")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isContactPassenger")

  public override fun fromJson(reader: JsonReader): PassengerResponse? {
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    var bags: Int? = null
    var birthday: String? = null
    var category: String? = null
    var firstname: String? = null
    var handBags: Map<String, Int?>? = null
    var id: Int? = null
    // This flag separates an explicit null id from an absent one, which id by itself cannot do, so
    // each case is reported once with the right message.
    var idSetToNull = false
    var lastname: String? = null
    var nationality: String? = null
    var pkpass: Map<String, String?>? = null
    var title: String? = null
    var travelDocument: TravelDocumentResponse? = null
    var isContactPassenger: Boolean? = null
    var isContactPassengerSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bags = nullableIntAdapter.fromJson(reader)
        1 -> birthday = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableStringAdapter.fromJson(reader)
        3 -> firstname = nullableStringAdapter.fromJson(reader)
        4 -> handBags = handBagsAdapter.fromJson(reader)
        5 -> {
          val result = intAdapter.fromJson(reader)
          // A null id is recorded and parsing continues, so later fields are still read and all
          // problems come out together in one exception.
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idSetToNull = true
          } else {
            id = result
          }
        }
        6 -> lastname = nullableStringAdapter.fromJson(reader)
        7 -> nationality = nullableStringAdapter.fromJson(reader)
        8 -> pkpass = pkpassAdapter.fromJson(reader)
        9 -> title = nullableStringAdapter.fromJson(reader)
        10 -> travelDocument = nullableTravelDocumentResponseAdapter.fromJson(reader)
        11 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors +
                Util.unexpectedNull("isContactPassenger", "contact_passenger", reader).message
            isContactPassengerSetToNull = true
          } else {
            isContactPassenger = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A skipped value may be a whole nested object or array; skipValue consumes it fully, so
          // the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check applies only when the key never appeared; a key that appeared as null already
    // added its own message above, so it is not reported twice.
    if (!idSetToNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!isContactPassengerSetToNull && isContactPassenger == null) {
      errors = errors +
          Util.missingProperty("isContactPassenger", "contact_passenger", reader).message
    }
    // For example, JSON with "id": null and no contact_passenger key yields two messages, joined
    // by a newline, in a single JsonDataException.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PassengerResponse(
        bags = bags,
        birthday = birthday,
        category = category,
        firstname = firstname,
        handBags = handBags,
        id = id!!,
        lastname = lastname,
        nationality = nationality,
        pkpass = pkpass,
        title = title,
        travelDocument = travelDocument,
        isContactPassenger = isContactPassenger!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PassengerResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; whether null values appear in the output
    // depends on how the writer handles nulls.
    writer.beginObject()
    writer.name("bags")
    nullableIntAdapter.toJson(writer, value.bags)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthday)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value.firstname)
    writer.name("hand_bags")
    handBagsAdapter.toJson(writer, value.handBags)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value.lastname)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value.nationality)
    writer.name("pkpass")
    pkpassAdapter.toJson(writer, value.pkpass)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("travel_document")
    nullableTravelDocumentResponseAdapter.toJson(writer, value.travelDocument)
    writer.name("contact_passenger")
    booleanAdapter.toJson(writer, value.isContactPassenger)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PassengerResponse").append(')')
  }
}
