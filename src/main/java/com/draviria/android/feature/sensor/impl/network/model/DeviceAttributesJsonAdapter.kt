/*
 * Converts DeviceAttributes to and from JSON with Moshi, handing each nested field to its own
 * delegate adapter, which is fetched from the Moshi instance once at construction. fromJson walks
 * the object key by key and keeps each value in a local. It gathers every null or missing-field
 * problem into one set, so a single JsonDataException reports them all. Only after that check does
 * it build the object, choosing the constructor form by whether the metadata key appeared. toJson
 * writes all seven keys in a fixed order, and no state is kept between calls beyond the option
 * table and the delegates.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceAttributes>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson rely on that index, so reordering or inserting names here shifts every branch;
     * metadata at index 6 matches the bit cleared by mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "language",
            "accelerometerRotation", "build", "deviceProperties", "networkId", "metadata")

    private val displayAdapter: JsonAdapter<Display> = moshi.adapter(Display::class.java,
            emptySet(), "display")

    /**
     * Shared by both string fields, language and networkId, since Moshi hands out one adapter per
     * type and annotation set.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "language")

    /**
     * Uses the primitive int type, so the field maps to a non-null Kotlin Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "accelerometerRotation")

    private val buildDataAdapter: JsonAdapter<BuildData> = moshi.adapter(BuildData::class.java,
            emptySet(), "build")

    private val devicePropsAdapter: JsonAdapter<DeviceProps> = moshi.adapter(DeviceProps::class.java,
            emptySet(), "deviceProperties")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
            emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): DeviceAttributes? {
        // A Set, so identical messages collapse; it is only read once parsing is done, letting one
        // bad payload report all its problems at once.
        var errors: Set<String?> = emptySet()
        var display: Display? = null
        var language: String? = null
        var accelerometerRotation: Int? = null
        var build: BuildData? = null
        var deviceProperties: DeviceProps? = null
        var networkId: String? = null
        var metadata: Metadata? = null
        // Set when an explicit null was already reported, so no "missing" error is added as well
        var displayWasNull = false
        var languageWasNull = false
        var accelerometerRotationWasNull = false
        var buildWasNull = false
        var devicePropertiesWasNull = false
        var networkIdWasNull = false
        // -65 clears the bit of the defaulted "metadata" parameter once that key has been read
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the payload are ignored; a repeated key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.displayAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null is recorded rather than thrown at once; if the same key
                        // later carries a real value, the error still stands and parsing fails,
                        // for example {"display":null,"display":{...}}.
                        errors = errors + Util.unexpectedNull("display", "display", reader).message
                        displayWasNull = true
                    } else {
                        display = value
                    }
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("language", "language", reader).message
                        languageWasNull = true
                    } else {
                        language = value
                    }
                }
                2 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("accelerometerRotation", "accelerometerRotation", reader).message
                        accelerometerRotationWasNull = true
                    } else {
                        accelerometerRotation = value
                    }
                }
                3 -> {
                    val value = this.buildDataAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("build", "build", reader).message
                        buildWasNull = true
                    } else {
                        build = value
                    }
                }
                4 -> {
                    val value = this.devicePropsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deviceProperties", "deviceProperties", reader).message
                        devicePropertiesWasNull = true
                    } else {
                        deviceProperties = value
                    }
                }
                5 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("networkId", "networkId", reader).message
                        networkIdWasNull = true
                    } else {
                        networkId = value
                    }
                }
                6 -> {
                    val value = this.metadataAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("metadata", "metadata", reader).message
                    } else {
                        metadata = value
                    }
                    // Set whether the value was valid or null, since the key was present either
                    // way; a null here has already added an error, so the throw below happens
                    // before this flag matters.
                    mask0 = -65
                }
            }
        }

        reader.endObject()
        // A field counts as missing only when it stayed null and was not explicitly null, which
        // keeps one error per field instead of both a null and a missing message.
        if (!displayWasNull && display == null) {
            errors = errors + Util.missingProperty("display", "display", reader).message
        }
        if (!languageWasNull && language == null) {
            errors = errors + Util.missingProperty("language", "language", reader).message
        }
        if (!accelerometerRotationWasNull && accelerometerRotation == null) {
            errors = errors + Util.missingProperty("accelerometerRotation", "accelerometerRotation", reader).message
        }
        if (!buildWasNull && build == null) {
            errors = errors + Util.missingProperty("build", "build", reader).message
        }
        if (!devicePropertiesWasNull && deviceProperties == null) {
            errors = errors + Util.missingProperty("deviceProperties", "deviceProperties", reader).message
        }
        if (!networkIdWasNull && networkId == null) {
            errors = errors + Util.missingProperty("networkId", "networkId", reader).message
        }
        // Thrown before any construction, so the casts below never meet a null; messages are
        // joined with newlines in insertion order.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // With metadata absent the call omits it, leaving that value to DeviceAttributes' own
        // default instead of passing null.
        return if (mask0 == -65) {
            DeviceAttributes(
                    display as Display,
                    language as String,
                    accelerometerRotation as Int,
                    build as BuildData,
                    deviceProperties as DeviceProps,
                    networkId as String,
                    metadata as Metadata
            )
        } else {
            DeviceAttributes(
                    display as Display,
                    language as String,
                    accelerometerRotation as Int,
                    build as BuildData,
                    deviceProperties as DeviceProps,
                    networkId as String
            )
        }
    }

    /**
     * Writes every key, metadata included, even if the input lacked it on read, so a round trip
     * adds the defaulted metadata to the output.
     */
    override fun toJson(writer: JsonWriter, deviceAttributes: DeviceAttributes?) {
        if (deviceAttributes == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        this.displayAdapter.toJson(writer, deviceAttributes.display)
        writer.name("language")
        this.stringAdapter.toJson(writer, deviceAttributes.language)
        writer.name("accelerometerRotation")
        this.intAdapter.toJson(writer, deviceAttributes.accelerometerRotation)
        writer.name("build")
        this.buildDataAdapter.toJson(writer, deviceAttributes.build)
        writer.name("deviceProperties")
        this.devicePropsAdapter.toJson(writer, deviceAttributes.deviceProperties)
        writer.name("networkId")
        this.stringAdapter.toJson(writer, deviceAttributes.networkId)
        writer.name("metadata")
        this.metadataAdapter.toJson(writer, deviceAttributes.metadata)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in Moshi error or debug output.
     */
    override fun toString() =
            "GeneratedJsonAdapter(DeviceAttributes)"
}
