/*
 * Converts SimplePlace to and from a JSON object with Moshi. The options table gives each of the
 * twelve JSON keys an index, and fromJson dispatches on that index to one of five delegate
 * adapters taken from the Moshi instance at construction. Reading collects every unexpected-null
 * problem in the object before failing, and it fills absent keys with the same defaults that
 * SimplePlace declares. Writing emits all twelve keys in a fixed order, including countryCode.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimplePlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimplePlace>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson: "id" is 0 and "countryCode" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "country", "searchType",
        "placeType", "name", "type", "placeKey", "lat", "lng", "isEmpty", "countryCode")

    /**
     * There is one delegate per value shape, and the trailing string labels the property for
     * Moshi's messages. The String and nullable String delegates are requested the same way and
     * differ only in their declared Kotlin type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    private val simplePlaceTypeAdapter: JsonAdapter<SimplePlace.SimplePlaceType> =
        moshi.adapter(SimplePlace.SimplePlaceType::class.java, emptySet(), "type")
    /**
     * javaObjectType requests the boxed Float so that lat and lng can hold null, while isEmpty
     * uses the primitive boolean type.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEmpty")

    /**
     * Locals start as null (isEmpty as false), so a key that never appears can be detected and
     * replaced by its default at the end. Keys may arrive in any order, and a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SimplePlace? {
        var id: String? = null
        var city: String? = null
        var country: String? = null
        var searchType: String? = null
        var placeType: String? = null
        var name: String? = null
        var type: SimplePlace.SimplePlaceType? = null
        var placeKey: String? = null
        var lat: Float? = null
        var lng: Float? = null
        var isEmpty = false
        var countryCode: String? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property is recorded, not thrown, and the
                // local keeps its prior value. Parsing continues so that one exception can report
                // every bad key.
                0 -> {
                    val idVal = stringAdapter.fromJson(reader)
                    if (idVal == null) {
                        errors += Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id = idVal
                    }
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val searchTypeVal = stringAdapter.fromJson(reader)
                    if (searchTypeVal == null) {
                        errors += Util.unexpectedNull("searchType", "searchType", reader).message
                    } else {
                        searchType = searchTypeVal
                    }
                }
                // This branch assigns before checking, but a null still yields an error and, if no
                // exception followed, the "" default, so the outcome matches the other branches.
                4 -> {
                    placeType = stringAdapter.fromJson(reader)
                    if (placeType == null) {
                        errors += Util.unexpectedNull("placeType", "placeType", reader).message
                    }
                }
                5 -> {
                    val nameVal = stringAdapter.fromJson(reader)
                    if (nameVal == null) {
                        errors += Util.unexpectedNull("name", "name", reader).message
                    } else {
                        name = nameVal
                    }
                }
                6 -> {
                    val typeVal = simplePlaceTypeAdapter.fromJson(reader)
                    if (typeVal == null) {
                        errors += Util.unexpectedNull("type", "type", reader).message
                    } else {
                        type = typeVal
                    }
                }
                7 -> {
                    val placeKeyVal = stringAdapter.fromJson(reader)
                    if (placeKeyVal == null) {
                        errors += Util.unexpectedNull("placeKey", "placeKey", reader).message
                    } else {
                        placeKey = placeKeyVal
                    }
                }
                8 -> {
                    lat = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    lng = nullableFloatAdapter.fromJson(reader)
                }
                10 -> {
                    val isEmptyVal = booleanAdapter.fromJson(reader)
                    if (isEmptyVal == null) {
                        errors += Util.unexpectedNull("isEmpty", "isEmpty", reader).message
                    } else {
                        isEmpty = isEmptyVal
                    }
                }
                11 -> {
                    val countryCodeVal = stringAdapter.fromJson(reader)
                    if (countryCodeVal == null) {
                        errors += Util.unexpectedNull("countryCode", "countryCode", reader).message
                    } else {
                        countryCode = countryCodeVal
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so the whole object has been consumed. For
        // {"id":null,"name":null}, both messages are joined by a newline into one
        // JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent keys take their defaults. For example, {"id":"a1","extra":5} yields id "a1",
        // searchType "", type NONE and isEmpty false, with city, country, lat and lng left null.
        return SimplePlace(
            id = id ?: "",
            city = city,
            country = country,
            searchType = searchType ?: "",
            placeType = placeType ?: "",
            name = name ?: "",
            type = type ?: SimplePlace.SimplePlaceType.NONE,
            placeKey = placeKey ?: "",
            lat = lat,
            lng = lng,
            isEmpty = isEmpty,
            countryCode = countryCode ?: ""
        )
    }

    /**
     * A null value is rejected here; wrapping the adapter with nullSafe() handles null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value: SimplePlace?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every property, including
        // countryCode, is passed to its delegate on each call.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("searchType")
        stringAdapter.toJson(writer, value.searchType)
        writer.name("placeType")
        stringAdapter.toJson(writer, value.placeType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        simplePlaceTypeAdapter.toJson(writer, value.type)
        writer.name("placeKey")
        stringAdapter.toJson(writer, value.placeKey)
        writer.name("lat")
        nullableFloatAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableFloatAdapter.toJson(writer, value.lng)
        writer.name("isEmpty")
        booleanAdapter.toJson(writer, value.isEmpty)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("SimplePlace")
        append(')')
    }
}
