/*
 * Reads and writes MamboPassengerResponse as a JSON object by hand, passing each key's value to a
 * per-type delegate adapter taken from the Moshi instance at construction. Reading fills nullable
 * locals, then checks the required fields and throws one JsonDataException listing every problem
 * before the data class is built. Writing emits all ten keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class MamboPassengerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MamboPassengerResponse>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birth_date",
        "document_expiry", "document_number", "first_name", "last_name", "middle_name",
        "nationality", "title", "category", "id")

    /**
     * Both string delegates come from the same String lookup; a JSON null comes back as null,
     * which is kept for optional fields and turned into an error for required ones in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "birthDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val nullableCategoryAdapter: JsonAdapter<MamboPassengerResponse.Category?> =
        moshi.adapter(MamboPassengerResponse.Category::class.java, emptySet(), "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    public override fun fromJson(reader: JsonReader): MamboPassengerResponse {
        // All problems are collected and reported together after the object has been read
        var errors: Set<String?> = emptySet()
        var birthDate: String? = null
        var documentExpiry: String? = null
        var documentNumber: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var nationality: String? = null
        var title: String? = null
        var category: MamboPassengerResponse.Category? = null
        var id: Int? = null
        // These flags separate a key sent as null from a key never sent, so {"first_name": null}
        // yields only the unexpected-null message and not also a missing-property one.
        var firstNameWasNull = false
        var lastNameWasNull = false
        var titleWasNull = false
        var idWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // from the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> birthDate = nullableStringAdapter.fromJson(reader)

                1 -> documentExpiry = nullableStringAdapter.fromJson(reader)

                2 -> documentNumber = nullableStringAdapter.fromJson(reader)

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    // If a required key appears twice, first null then "Ann", the error stays
                    // recorded even though firstName ends up set, so the read still fails.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstName", "first_name", reader).message
                        firstNameWasNull = true
                    } else {
                        firstName = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("lastName", "last_name", reader).message
                        lastNameWasNull = true
                    } else {
                        lastName = value
                    }
                }
                5 -> middleName = nullableStringAdapter.fromJson(reader)

                6 -> nationality = nullableStringAdapter.fromJson(reader)

                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                // A JSON null gives a null category, but a string matching none of the Category
                // names makes the enum adapter throw instead.
                8 -> category = nullableCategoryAdapter.fromJson(reader)

                9 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
            }
        }
        reader.endObject()

        // Presence can only be judged after endObject, since a key may appear anywhere in the
        // object.
        if (!firstNameWasNull && firstName == null) {
            errors = errors + Util.missingProperty("firstName", "first_name", reader).message
        }
        if (!lastNameWasNull && lastName == null) {
            errors = errors + Util.missingProperty("lastName", "last_name", reader).message
        }
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        // With first_name and id both absent, two messages are joined by a newline into one
        // exception; identical messages collapse because errors is a set.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching here means no error was recorded, so each required local holds a non-null value
        // and the !! assertions hold.
        return MamboPassengerResponse(
            birthDate,
            documentExpiry,
            documentNumber,
            firstName!!,
            lastName!!,
            middleName,
            nationality,
            title!!,
            category,
            id!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: MamboPassengerResponse?) {
        // The delegates cannot write a missing object; callers that need null support wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null optional values are passed straight to the delegates, so whether their keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value.birthDate)

        writer.name("document_expiry")
        nullableStringAdapter.toJson(writer, value.documentExpiry)

        writer.name("document_number")
        nullableStringAdapter.toJson(writer, value.documentNumber)

        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value.middleName)

        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value.category)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(MamboPassengerResponse)"
}
