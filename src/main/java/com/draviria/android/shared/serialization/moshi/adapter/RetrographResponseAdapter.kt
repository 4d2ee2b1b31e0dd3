/*
 * Hand-written adapter that reads an object with the keys data, invalid and errors into a
 * Response. The data adapter is built from the first entry of the type array. Errors go through
 * parseListOfErrors, which calls parseErrorLocations for each locations array. Absent keys keep
 * their defaults: null data, invalid false, and an empty error list.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.draviria.mobile.retrograph.model.Error
import com.draviria.mobile.retrograph.model.Error.Location
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class RetrographResponseAdapter<TData : Any> (
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Response<TData>>() {

    /**
     * Indexes 0, 1 and 2 pick the branches in fromJson, so reordering these names changes which
     * branch reads which key.
     */
    private val options: Options = Options.of("data", "invalid", "errors")

    private val errorOptions = Options.of("message", "locations", "path")

    private val locationOptions = Options.of("column", "line")

    /**
     * Only types[0] is used; an empty array throws when the adapter is constructed.
     */
    private val nullableTDataNullableAnyAdapter: JsonAdapter<TData?> = moshi.adapter(types[0], setOf(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "invalid")

    /**
     * Path entries are read as an untyped list, so strings, numbers and any other JSON values are
     * all kept.
     */
    private val listOfAny: JsonAdapter<List<Any?>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), setOf<Annotation>(), "errors")

    private fun parseErrorLocations(reader: JsonReader): List<Location> {
        val list = mutableListOf<Location>()

        reader.beginArray()
        while (reader.hasNext()) {
            // A missing column or line stays 0; for example, {"line":3} gives Location(0, 3).
            var column = 0
            var line = 0

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(locationOptions)) {
                    0 -> column = reader.nextInt()
                    1 -> line = reader.nextInt()
                    -1 -> {
                        // selectName does not consume an unmatched name, so both the name and its
                        // value must be skipped.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            list.add(Location(column, line))
        }
        reader.endArray()

        return list
    }

    // An error may be either a plain message string or a full error object.
    private fun parseListOfErrors(reader: JsonReader): List<Error> {
        val list = mutableListOf<Error>()

        reader.beginArray()
        while (reader.hasNext()) {
            var message = ""
            var locations = emptyList<Location>()
            var path = emptyList<Any?>()

            // Any token other than a string is treated as an object, so beginObject throws on
            // numbers, arrays or null.
            when (reader.peek()) {
                // A bare string becomes an error with that message and empty locations and path.
                Token.STRING -> message = reader.nextString()
                else -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.selectName(errorOptions)) {
                            0 -> message = reader.nextString()
                            1 -> locations = parseErrorLocations(reader)
                            // A JSON null path becomes an empty list through orEmpty.
                            2 -> path = listOfAny.fromJson(reader).orEmpty()
                            -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                        }
                    }
                    reader.endObject()
                }
            }

            list.add(Error(message, locations, path))
        }
        reader.endArray()

        return list
    }

    override fun fromJson(reader: JsonReader): Response<TData> {
        var data: TData? = null
        var invalid = false
        var errors: List<Error> = listOf()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableTDataNullableAnyAdapter.fromJson(reader)
                // A JSON null for invalid is rejected, while an absent invalid key leaves it
                // false.
                1 -> invalid = booleanAdapter.fromJson(reader) ?: throw IllegalStateException("null invalid".toString())
                2 -> errors = parseListOfErrors(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Response(data, invalid, errors)
    }

    override fun toJson(writer: JsonWriter, value: Response<TData>?) = TODO()

}
