/*
 * Converts the UserData variant, whose single field, a list of default locations, must be present
 * and not null. Reading walks the whole object, collects each problem as a message, and after the
 * object is closed throws one JsonDataException that lists them all. Writing passes the list to
 * the adapter Moshi provides for List<DefaultLocation>.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.placepicker.impl.network.model.UserDataResponse.UserDataResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class UserDataResponse_UserDataResult_UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDataResult.UserData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("defaultLocations")

    /**
     * Built from a parameterized List<DefaultLocation> type, so each element goes through Moshi's
     * adapter for DefaultLocation.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<DefaultLocation>> =

            moshi.adapter(
                    Types.newParameterizedType(List::class.java, DefaultLocation::class.java),
                    emptySet(),
                    "defaultLocations")


    override fun fromJson(reader: JsonReader): UserDataResult.UserData {
        // Problems are collected and reported together after the whole object is read
        var errors = emptySet<String?>()
        var defaultLocations: List<DefaultLocation>? = null
        // Tells an explicit null, which has already been reported, apart from a key that never
        // appeared, so each case adds only one message.
        var defaultLocationsSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v = listOfNullableEAdapter.fromJson(reader)
                    if (_v == null) {
                         // Example: {"defaultLocations":null} adds an unexpected-null message
                         // here, and the read throws after the object ends.
                         errors = errors + Util.unexpectedNull("defaultLocations", "defaultLocations", reader).message
                         // Once a null has been seen the read fails, even if a later repeated key
                         // supplies a list.
                         defaultLocationsSetToNull = true
                    } else {
                         defaultLocations = _v as List<DefaultLocation>
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves the list null with the flag unset, so a missing-property message is
        // added instead.
        if (defaultLocations == null && !defaultLocationsSetToNull) {
            errors = errors + Util.missingProperty("defaultLocations", "defaultLocations", reader).message
        }
        // Passing this check means no null or missing problem was recorded, so the list is set and
        // the !! below cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UserDataResult.UserData(
                defaultLocations = defaultLocations!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDataResult.UserData?) {
       if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                    }
        writer.beginObject()
        writer.name("defaultLocations")
        // The field's type is non-null, so a list is always written here; an empty list is written
        // as [].
        listOfNullableEAdapter.toJson(writer, value_.defaultLocations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserDataResponse.UserDataResult.UserData)"
}
