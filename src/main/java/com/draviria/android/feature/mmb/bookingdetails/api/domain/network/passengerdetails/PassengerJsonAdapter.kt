/*
 * Converts Passenger objects to and from JSON objects with Moshi, one key at a time. Reading fills
 * local variables as keys arrive in any order and skips unknown keys. Each null or missing
 * required field is recorded as a message, and all of them are thrown together in one
 * JsonDataException before any object is built. Writing emits all thirteen keys in a fixed order.
 * Nested values go through adapters that are fetched from the Moshi instance once, at
 * construction, and reused for every call.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keeps no per-call state; all mutable state used while reading lives in locals inside fromJson.
 */
class PassengerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Passenger>() {
    /**
     * selectName returns the position of the matched key in this list, and the when branches 0 to
     * 12 in fromJson depend on this exact order, for example "baggage" is index 10, so adding or
     * reordering keys means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "gender", "date_of_birth", "nationality", "first_name", "middle_name", "last_name",
        "contact_details", "insurance", "travel_document", "baggage", "is_change_enabled",
        "is_change_in_progress"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One adapter serves gender, dateOfBirth, nationality, firstName and lastName, since they
     * share the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "gender")

    /**
     * Typed nullable because middle_name is stored exactly as read, null included, with no error
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "middleName")

    /**
     * The three nested-object adapters are nullable-typed to match optional properties, and
     * fromJson assigns their results without checks.
     */
    private val nullableContactDetailsAdapter: JsonAdapter<ContactDetails?> =
        moshi.adapter(ContactDetails::class.java, emptySet(), "contactDetails")

    private val nullableInsuranceAdapter: JsonAdapter<Insurance?> = moshi.adapter(Insurance::class.java,
        emptySet(), "insurance")

    private val nullableTravelDocumentAdapter: JsonAdapter<TravelDocument?> =
        moshi.adapter(TravelDocument::class.java, emptySet(), "travelDocument")

    /**
     * Baggage is the only required nested object, so its result is null-checked like the required
     * scalar fields.
     */
    private val baggageAdapter: JsonAdapter<Baggage> = moshi.adapter(Baggage::class.java,
        emptySet(), "baggage")

    /**
     * Serves both is_change_enabled and is_change_in_progress.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isChangeEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(Passenger)"

    /**
     * Takes keys in any order. A repeated key overwrites the earlier value, but any error the
     * earlier value caused stays in the set, so {"id":null,"id":3,...} still throws.
     */
    override fun fromJson(reader: JsonReader): Passenger {
        // Error messages are collected and reported together
        var errors: Set<String?> = emptySet()
        // Every field starts null, so after the loop a null can mean the key was either never seen
        // or seen as null. The flags below tell those two cases apart.
        var id: Int? = null
        var gender: String? = null
        var dateOfBirth: String? = null
        var nationality: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var contactDetails: ContactDetails? = null
        var insurance: Insurance? = null
        var travelDocument: TravelDocument? = null
        var baggage: Baggage? = null
        var isChangeEnabled: Boolean? = null
        var isChangeInProgress: Boolean? = null
        // A flag turns true only when a required key held JSON null, which stops the after-loop
        // check from adding a second, missing-property message. For example, {"id":null} yields
        // one unexpected-null error for id, not two.
        var idSet = false
        var genderSet = false
        var dateOfBirthSet = false
        var nationalitySet = false
        var firstNameSet = false
        var lastNameSet = false
        var baggageSet = false
        var isChangeEnabledSet = false
        var isChangeInProgressSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both consumed so that the reader sits at the next
                    // key. Extra keys in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each required field follows this pattern. A non-null result is stored, and a
                    // null one records an error and sets its flag. Reading continues, so later
                    // fields are still checked and reported.
                    val temp = intAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idSet = true
                    } else {
                        id = temp
                    }
                }
                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("gender", "gender", reader).message
                        genderSet = true
                    } else {
                        gender = temp
                    }
                }
                2 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("dateOfBirth", "date_of_birth", reader).message
                        dateOfBirthSet = true
                    } else {
                        dateOfBirth = temp
                    }
                }
                3 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("nationality", "nationality", reader).message
                        nationalitySet = true
                    } else {
                        nationality = temp
                    }
                }
                4 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("firstName", "first_name", reader).message
                        firstNameSet = true
                    } else {
                        firstName = temp
                    }
                }
                // Nullable fields have no flag and no check: an absent key and a null value both
                // leave the field null.
                5 -> middleName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("lastName", "last_name", reader).message
                        lastNameSet = true
                    } else {
                        lastName = temp
                    }
                }
                // Optional nested objects are taken exactly as returned, null included.
                7 -> contactDetails = nullableContactDetailsAdapter.fromJson(reader)
                8 -> insurance = nullableInsuranceAdapter.fromJson(reader)
                9 -> travelDocument = nullableTravelDocumentAdapter.fromJson(reader)
                10 -> {
                    val temp = baggageAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors + Util.unexpectedNull("baggage", "baggage", reader).message
                        baggageSet = true
                    } else {
                        baggage = temp
                    }
                }
                11 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors +
                            Util.unexpectedNull("isChangeEnabled", "is_change_enabled", reader).message
                        isChangeEnabledSet = true
                    } else {
                        isChangeEnabled = temp
                    }
                }
                12 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    if (temp == null) {
                        errors = errors +
                            Util.unexpectedNull("isChangeInProgress", "is_change_in_progress", reader).message
                        isChangeInProgressSet = true
                    } else {
                        isChangeInProgress = temp
                    }
                }
            }
        }
        // Closes the object before the checks run, so the reader has consumed the whole passenger
        // even when an exception follows.
        reader.endObject()
        // A required field counts as missing only if it is still null and its flag is false,
        // meaning its key never appeared.
        if ((id == null && !idSet)) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if ((gender == null && !genderSet)) {
            errors = errors + Util.missingProperty("gender", "gender", reader).message
        }
        if ((dateOfBirth == null && !dateOfBirthSet)) {
            errors = errors + Util.missingProperty("dateOfBirth", "date_of_birth", reader).message
        }
        if ((nationality == null && !nationalitySet)) {
            errors = errors + Util.missingProperty("nationality", "nationality", reader).message
        }
        if ((firstName == null && !firstNameSet)) {
            errors = errors + Util.missingProperty("firstName", "first_name", reader).message
        }
        if ((lastName == null && !lastNameSet)) {
            errors = errors + Util.missingProperty("lastName", "last_name", reader).message
        }
        if ((baggage == null && !baggageSet)) {
            errors = errors + Util.missingProperty("baggage", "baggage", reader).message
        }
        if ((isChangeEnabled == null && !isChangeEnabledSet)) {
            errors = errors + Util.missingProperty("isChangeEnabled", "is_change_enabled", reader).message
        }
        if ((isChangeInProgress == null && !isChangeInProgressSet)) {
            errors = errors + Util.missingProperty("isChangeInProgress", "is_change_in_progress", reader).message
        }
        // Every collected problem is reported at once, one message per line, after the full object
        // has been read.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching here means every required local is non-null, because a null one would have
        // added either an unexpected-null or a missing-property message above. As a result, none
        // of these !! operators can fail.
        return Passenger(
            id = id!!,
            gender = gender!!,
            dateOfBirth = dateOfBirth!!,
            nationality = nationality!!,
            firstName = firstName!!,
            middleName = middleName,
            lastName = lastName!!,
            contactDetails = contactDetails,
            insurance = insurance,
            travelDocument = travelDocument,
            baggage = baggage!!,
            isChangeEnabled = isChangeEnabled!!,
            isChangeInProgress = isChangeInProgress!!
        )
    }

    /**
     * Uses the same key names as options, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Passenger?) {
        // A null Passenger is rejected instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order is fixed and follows the options list, although fromJson does not require
        // any particular order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("date_of_birth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("contact_details")
        nullableContactDetailsAdapter.toJson(writer, value.contactDetails)
        writer.name("insurance")
        nullableInsuranceAdapter.toJson(writer, value.insurance)
        writer.name("travel_document")
        nullableTravelDocumentAdapter.toJson(writer, value.travelDocument)
        writer.name("baggage")
        baggageAdapter.toJson(writer, value.baggage)
        writer.name("is_change_enabled")
        booleanAdapter.toJson(writer, value.isChangeEnabled)
        writer.name("is_change_in_progress")
        booleanAdapter.toJson(writer, value.isChangeInProgress)
        writer.endObject()
    }
}
