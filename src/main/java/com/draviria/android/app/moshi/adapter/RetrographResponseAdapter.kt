/*
 * Parses a GraphQL-style response object into Response(data, invalid, errors), handing the data
 * payload to Moshi's adapter for the first type argument and reading the errors array by hand.
 * selectName returns a name's index in its Options table, so each when branch depends on the order
 * in which the names are listed. Only reading is supported, and toJson throws.
 */
package com.draviria.android.app.moshi.adapter

import com.draviria.mobile.retrograph.model.Error
import com.draviria.mobile.retrograph.model.Error.Location
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class RetrographResponseAdapter<TData>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<TData>>() {
    /**
     * Indexes are data 0, invalid 1 and errors 2; in errorOptions they are message 0, locations 1
     * and path 2.
     */
    private val options = JsonReader.Options.of(JSON_DATA, JSON_INVALID, JSON_ERRORS)
    private val errorOptions = JsonReader.Options.of(JSON_MESSAGE, JSON_LOCATIONS, JSON_PATH)
    private val locationOptions = JsonReader.Options.of(JSON_COLUMN, JSON_LINE)

    /**
     * The last argument is the field name Moshi puts in its failure messages when this nested
     * adapter fails.
     */
    private val nullableTDataNullableAnyAdapter = moshi.adapter<TData?>(types[0], emptySet(), JSON_DATA)
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), JSON_INVALID)
    private val listOfAny = moshi.adapter<List<Any>>(
        Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
        JSON_ERRORS
    )

    /**
     * Each location object becomes Location(column, line), and a missing key stays 0:
     * {"line":3,"column":7} gives Location(7, 3) and {} gives Location(0, 0).
     */
    private fun parseErrorLocations(reader: JsonReader): List<Location> {
        val errorLocations = mutableListOf<Location>()
        reader.beginArray()
        while (reader.hasNext()) {
            var line = 0
            var column = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(locationOptions)) {
                    0 -> column = reader.nextInt()
                    1 -> line = reader.nextInt()
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            errorLocations.add(Location(column, line))
        }
        reader.endArray()
        return errorLocations
    }

    private fun parseListOfErrors(reader: JsonReader): List<Error> {
        val errors = mutableListOf<Error>()
        reader.beginArray()
        while (reader.hasNext()) {
            var locations = emptyList<Location>()
            var parameters = listOf<Any>()
            var message = ""
            // An error can be a bare string, which becomes an Error with that message and empty
            // locations and parameters.
            if (reader.peek() == JsonReader.Token.STRING) {
                message = reader.nextString()
            } else {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(errorOptions)) {
                        0 -> message = reader.nextString()
                        1 -> locations = parseErrorLocations(reader)
                        // The path array is stored as the Error's parameters, and a JSON null
                        // there gives an empty list.
                        2 -> parameters = listOfAny.fromJson(reader) ?: emptyList()
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
            errors.add(Error(message, locations, parameters))
        }
        reader.endArray()
        return errors
    }

    /**
     * Keys missing from the object keep these defaults: data null, invalid false and errors empty.
     */
    override fun fromJson(reader: JsonReader): Response<TData> {
        var data: TData? = null
        var invalid = false
        var errors = emptyList<Error>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableTDataNullableAnyAdapter.fromJson(reader)
                // An explicit null for invalid fails with IllegalStateException instead of
                // defaulting to false.
                1 -> invalid = booleanAdapter.fromJson(reader) ?: error("null $JSON_INVALID")
                2 -> errors = parseListOfErrors(reader)
                else -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Response(data, invalid, errors)
    }

    override fun toJson(writer: JsonWriter, value: Response<TData>?) {
        throw NotImplementedError()
    }

    companion object {
        private const val JSON_DATA = "data"
        private const val JSON_INVALID = "invalid"
        private const val JSON_ERRORS = "errors"
        private const val JSON_MESSAGE = "message"
        private const val JSON_LOCATIONS = "locations"
        private const val JSON_PATH = "path"
        private const val JSON_COLUMN = "column"
        private const val JSON_LINE = "line"
    }
}
