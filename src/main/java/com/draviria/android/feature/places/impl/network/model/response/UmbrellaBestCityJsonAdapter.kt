/*
 * Converts UmbrellaBestCity to and from a JSON object. fromJson matches keys against options,
 * reads the three strings through one shared String adapter and gps through a nullable UmbrellaGps
 * adapter, and skips unknown keys. Errors are collected rather than thrown at once: an explicit
 * null and an absent key each add a message, and all of them are thrown together in one
 * JsonDataException once the object is closed.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UmbrellaBestCityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UmbrellaBestCity>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches 0 to 3
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "legacyId",
        "name",
        "gps",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableUmbrellaGpsAdapter: JsonAdapter<UmbrellaGps?> =
        moshi.adapter(UmbrellaGps::class.java, emptySet(), "gps")

    override fun toString(): String = "GeneratedJsonAdapter(UmbrellaBestCity)"

    override fun fromJson(reader: JsonReader): UmbrellaBestCity {
        // Each WasNull flag records an explicit JSON null, so the later missing-property check
        // does not report the same field a second time.
        var id: String? = null
        var idWasNull = false
        var legacyId: String? = null
        var legacyIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        var gps: UmbrellaGps? = null
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val valueNotNull = stringAdapter.fromJson(reader)
                    if (valueNotNull == null) {
                        errors += Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    }
                    // A null value keeps any earlier value, so with a duplicate key the last
                    // non-null string wins, though the recorded error still fails the parse.
                    id = valueNotNull ?: id
                }
                1 -> {
                    val valueNotNull = stringAdapter.fromJson(reader)
                    if (valueNotNull == null) {
                        errors += Util.unexpectedNull("legacyId", "legacyId", reader).message
                        legacyIdWasNull = true
                    }
                    legacyId = valueNotNull ?: legacyId
                }
                2 -> {
                    val valueNotNull = stringAdapter.fromJson(reader)
                    if (valueNotNull == null) {
                        errors += Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    }
                    name = valueNotNull ?: name
                }
                3 -> {
                    gps = nullableUmbrellaGpsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"id":null,"name":"Oslo"} yields an unexpected-null message for id and a
        // missing-property message for legacyId, but no missing-property message for id.
        if (!idWasNull &&
            (id == null)
        ) {
            errors += Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull &&
            (legacyId == null)
        ) {
            errors += Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull &&
            (name == null)
        ) {
            errors += Util.missingProperty("name", "name", reader).message
        }
        // Messages are joined by newlines, so a single throw reports every bad field at once.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The non-null assertions cannot fail here, because each null string field has added an
        // error and thrown above.
        return UmbrellaBestCity(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            gps = gps,
        )
    }

    override fun toJson(writer: JsonWriter, value: UmbrellaBestCity?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gps")
        nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
        writer.endObject()
    }
}
