/*
 * Reads and writes CardHolderBillingDetails as a JSON object with Moshi, mapping firstName,
 * zipCode and idNumber to firstname, zip_code and id_number. fromJson accepts keys in any order
 * and keeps each value in a local until the object ends, then builds the data class. toJson writes
 * all nine keys in a fixed order. Two String adapters obtained at construction do the per-field
 * work, and required fields are checked in this class rather than by those adapters.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardHolderBillingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardHolderBillingDetails>() {

    /**
     * Each name's position in this list is the index matched in fromJson's when, so any reordering
     * here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("surname",
            "phone",
            "country",
            "city",
            "address",
            "email",
            "firstname",
            "zip_code",
            "id_number")

    /**
     * Both adapters come from the same String lookup. The non-null rule for required fields is
     * enforced by the ?: throw checks in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "surname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CardHolderBillingDetails").append(')')
    }

    /**
     * A key that appears twice overwrites the earlier value, because each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): CardHolderBillingDetails {
        var surname: String? = null
        var phone: String? = null
        var country: String? = null
        var city: String? = null
        var address: String? = null
        var email: String? = null
        var firstName: String? = null
        var zipCode: String? = null
        var idNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> surname = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails at once with the property and
                // JSON names. For example, "phone": null throws before the rest of the object is
                // read.
                1 -> phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                2 -> country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                3 -> city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                4 -> address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                5 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                6 -> firstName = nullableStringAdapter.fromJson(reader)
                7 -> zipCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zipCode", "zip_code", reader)
                8 -> idNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here means the key was absent. For example, a body without
        // zip_code throws missingProperty for zipCode. Absent optional keys simply leave their
        // fields null.
        return CardHolderBillingDetails(
                surname = surname,
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName,
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zip_code", reader),
                idNumber = idNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: CardHolderBillingDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surname")
        // A null surname, firstName or idNumber is passed to the writer, and the writer's
        // serializeNulls setting decides whether the key is written with null or dropped.
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("id_number")
        nullableStringAdapter.toJson(writer, value.idNumber)
        writer.endObject()
    }
}
