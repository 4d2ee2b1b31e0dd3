/*
 * Converts BuildData to and from a JSON object with 22 named properties: 20 strings, the integer
 * versionSdkInt and the string list cpuAbis. fromJson walks the object once and matches each name
 * by its index in the options table. It reads each value with the shared string, int or list
 * adapter, and a null adds a message and sets a flag. After the object closes, it adds a
 * missing-property message for every unset property that was not flagged. It builds BuildData only
 * if no message was collected; otherwise it throws one JsonDataException listing them all. toJson
 * writes the same 22 names in the same order.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import kotlin.KotlinNullPointerException

/**
 * Keeps no state between calls: the three delegate adapters are resolved from the given Moshi
 * once, at construction, and every fromJson and toJson call reuses them.
 */
class BuildDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuildData>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * when branches in fromJson (0 is versionRelease, 21 is cpuAbis). Inserting a name in the
     * middle without renumbering the branches would store values in the wrong holders.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "versionRelease",
            "model",
            "bootloader",
            "hardware",
            "versionCode",
            "versionCodename",
            "versionIncremental",
            "versionSdkInt",
            "manufacturer",
            "product",
            "securityPatch",
            "tags",
            "type",
            "user",
            "display",
            "board",
            "brand",
            "device",
            "fingerprint",
            "host",
            "id",
            "cpuAbis",
        )

    /**
     * The property name passed here is versionRelease, but this one instance also reads and writes
     * all the other string properties, from model through id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "versionRelease",
        )

    /**
     * Requested for the primitive int class, to match the Int type of versionSdkInt; the !! relies
     * on Int::class having a primitive counterpart, which it has on the JVM.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "versionSdkInt",
        )

    /**
     * Reads and writes cpuAbis as a JSON array; fromJson reports an error only when the list as a
     * whole is null or absent.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "cpuAbis",
        )

    /**
     * Fixed label for debugging output; it does not reflect any field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BuildData)"

    /**
     * Reads one JSON object into BuildData, with keys in any order and unknown keys ignored. It
     * does not throw at the first bad field: a payload with "model": null and no "tags" key yields
     * a single exception whose text holds both messages, separated by a newline. If a name
     * repeats, the later value overwrites the earlier one.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BuildData {
        // One holder per property, each null until its name is read; result7 backs versionSdkInt,
        // result21 backs cpuAbis, and the rest are strings in options order.
        var result: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: String? = null
        var result7: Int? = null
        var result8: String? = null
        var result9: String? = null
        var result10: String? = null
        var result11: String? = null
        var result12: String? = null
        var result13: String? = null
        var result14: String? = null
        var result15: String? = null
        var result16: String? = null
        var result17: String? = null
        var result18: String? = null
        var result19: String? = null
        var result20: String? = null
        var result21: List<String?>? = null
        // Collects error messages. Each + builds a new set that keeps insertion order, so
        // identical messages collapse into one and the text lists null messages in reading order
        // before missing ones.
        var result22 = emptySet<String?>()
        reader.beginObject()
        // result23 to result44 pair with result to result21 in order. Each flag turns true when
        // its property appears with a null value, so the check after the loop does not add a
        // second, missing-property message for the same field. A flag never resets, so if a
        // repeated key later has a non-null value, the earlier null message stays and the call
        // still throws.
        var result23 = false
        var result24 = false
        var result25 = false
        var result26 = false
        var result27 = false
        var result28 = false
        var result29 = false
        var result30 = false
        var result31 = false
        var result32 = false
        var result33 = false
        var result34 = false
        var result35 = false
        var result36 = false
        var result37 = false
        var result38 = false
        var result39 = false
        var result40 = false
        var result41 = false
        var result42 = false
        var result43 = false
        var result44 = false
        // Consumes name/value pairs until the object ends; every branch must consume exactly one
        // value so that the reader stays on the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is read even when it is null, so the reader moves past it before the
                // null is turned into a message.
                0 -> {
                    result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Util.unexpectedNull builds a JsonDataException that names the property
                        // and the reader's current path; only its message is kept, so nothing is
                        // thrown here.
                        result22 = result22 + Util.unexpectedNull("versionRelease", "versionRelease",  reader).message
                        result23 = true
                    }
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        result22 = result22 + Util.unexpectedNull("model", "model",  reader).message
                        result24 = true
                    }
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader)
                    if (result2 == null) {
                        result22 = result22 + Util.unexpectedNull("bootloader", "bootloader", 
                            reader,
                        ).message
                        result25 = true
                    }
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        result22 = result22 + Util.unexpectedNull("hardware", "hardware", 
                            reader,
                        ).message
                        result26 = true
                    }
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader)
                    if (result4 == null) {
                        result22 = result22 + Util.unexpectedNull("versionCode", "versionCode", 
                            reader,
                        ).message
                        result27 = true
                    }
                }
                5 -> {
                    result5 = stringAdapter.fromJson(reader)
                    if (result5 == null) {
                        result22 = result22 + Util.unexpectedNull("versionCodename", 
                            "versionCodename", 
                            reader,
                        ).message
                        result28 = true
                    }
                }
                6 -> {
                    result6 = stringAdapter.fromJson(reader)
                    if (result6 == null) {
                        result22 = result22 + Util.unexpectedNull("versionIncremental", 
                            "versionIncremental", 
                            reader,
                        ).message
                        result29 = true
                    }
                }
                7 -> {
                    // Same pattern as the string branches, but through the int adapter into the
                    // Int holder.
                    result7 = intAdapter.fromJson(reader)
                    if (result7 == null) {
                        result22 = result22 + Util.unexpectedNull("versionSdkInt", "versionSdkInt", 
                            reader,
                        ).message
                        result30 = true
                    }
                }
                8 -> {
                    result8 = stringAdapter.fromJson(reader)
                    if (result8 == null) {
                        result22 = result22 + Util.unexpectedNull("manufacturer", "manufacturer", 
                            reader,
                        ).message
                        result31 = true
                    }
                }
                9 -> {
                    result9 = stringAdapter.fromJson(reader)
                    if (result9 == null) {
                        result22 = result22 + Util.unexpectedNull("product", "product", 
                            reader,
                        ).message
                        result32 = true
                    }
                }
                10 -> {
                    result10 = stringAdapter.fromJson(reader)
                    if (result10 == null) {
                        result22 = result22 + Util.unexpectedNull("securityPatch", 
                            "securityPatch", 
                            reader,
                        ).message
                        result33 = true
                    }
                }
                11 -> {
                    result11 = stringAdapter.fromJson(reader)
                    if (result11 == null) {
                        result22 = result22 + Util.unexpectedNull("tags", "tags", 
                            reader,
                        ).message
                        result34 = true
                    }
                }
                12 -> {
                    result12 = stringAdapter.fromJson(reader)
                    if (result12 == null) {
                        result22 = result22 + Util.unexpectedNull("type", "type", 
                            reader,
                        ).message
                        result35 = true
                    }
                }
                13 -> {
                    result13 = stringAdapter.fromJson(reader)
                    if (result13 == null) {
                        result22 = result22 + Util.unexpectedNull("user", "user", 
                            reader,
                        ).message
                        result36 = true
                    }
                }
                14 -> {
                    result14 = stringAdapter.fromJson(reader)
                    if (result14 == null) {
                        result22 = result22 + Util.unexpectedNull("display", "display", 
                            reader,
                        ).message
                        result37 = true
                    }
                }
                15 -> {
                    result15 = stringAdapter.fromJson(reader)
                    if (result15 == null) {
                        result22 = result22 + Util.unexpectedNull("board", "board", 
                            reader,
                        ).message
                        result38 = true
                    }
                }
                16 -> {
                    result16 = stringAdapter.fromJson(reader)
                    if (result16 == null) {
                        result22 = result22 + Util.unexpectedNull("brand", "brand", 
                            reader,
                        ).message
                        result39 = true
                    }
                }
                17 -> {
                    result17 = stringAdapter.fromJson(reader)
                    if (result17 == null) {
                        result22 = result22 + Util.unexpectedNull("device", "device", 
                            reader,
                        ).message
                        result40 = true
                    }
                }
                18 -> {
                    result18 = stringAdapter.fromJson(reader)
                    if (result18 == null) {
                        result22 = result22 + Util.unexpectedNull("fingerprint", "fingerprint", 
                            reader,
                        ).message
                        result41 = true
                    }
                }
                19 -> {
                    result19 = stringAdapter.fromJson(reader)
                    if (result19 == null) {
                        result22 = result22 + Util.unexpectedNull("host", "host", 
                            reader,
                        ).message
                        result42 = true
                    }
                }
                20 -> {
                    result20 = stringAdapter.fromJson(reader)
                    if (result20 == null) {
                        result22 = result22 + Util.unexpectedNull("id", "id", 
                            reader,
                        ).message
                        result43 = true
                    }
                }
                21 -> {
                    // A null here means the whole cpuAbis value was JSON null.
                    result21 = listOfNullableEAdapter.fromJson(reader)
                    if (result21 == null) {
                        result22 = result22 + Util.unexpectedNull("cpuAbis", "cpuAbis", 
                            reader,
                        ).message
                        result44 = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has dropped the unmatched key; skipValue now discards its value,
                    // including any nested object or array, and leaves the reader on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the checks below run only after every key has
        // been seen, wherever it sits in the payload.
        reader.endObject()
        // A property counts as missing only when its holder is still null and its flag is false,
        // which means the key never appeared. These checks run in options order, so missing
        // messages follow that order in the final text.
        if (!result23 && result == null) {
            result22 = result22 + Util.missingProperty("versionRelease", "versionRelease",  reader).message
        }
        if (!result24 && result1 == null) {
            result22 = result22 + Util.missingProperty("model", "model",  reader).message
        }
        if (!result25 && result2 == null) {
            result22 = result22 + Util.missingProperty("bootloader", "bootloader", 
                reader,
            ).message
        }
        if (!result26 && result3 == null) {
            result22 = result22 + Util.missingProperty("hardware", "hardware", 
                reader,
            ).message
        }
        if (!result27 && result4 == null) {
            result22 = result22 + Util.missingProperty("versionCode", "versionCode", 
                reader,
            ).message
        }
        if (!result28 && result5 == null) {
            result22 = result22 + Util.missingProperty("versionCodename", "versionCodename", 
                reader,
            ).message
        }
        if (!result29 && result6 == null) {
            result22 = result22 + Util.missingProperty("versionIncremental", 
                "versionIncremental", 
                reader,
            ).message
        }
        if (!result30 && result7 == null) {
            result22 = result22 + Util.missingProperty("versionSdkInt", "versionSdkInt", 
                reader,
            ).message
        }
        if (!result31 && result8 == null) {
            result22 = result22 + Util.missingProperty("manufacturer", "manufacturer", 
                reader,
            ).message
        }
        if (!result32 && result9 == null) {
            result22 = result22 + Util.missingProperty("product", "product", 
                reader,
            ).message
        }
        if (!result33 && result10 == null) {
            result22 = result22 + Util.missingProperty("securityPatch", "securityPatch", 
                reader,
            ).message
        }
        if (!result34 && result11 == null) {
            result22 = result22 + Util.missingProperty("tags", "tags", 
                reader,
            ).message
        }
        if (!result35 && result12 == null) {
            result22 = result22 + Util.missingProperty("type", "type", 
                reader,
            ).message
        }
        if (!result36 && result13 == null) {
            result22 = result22 + Util.missingProperty("user", "user", 
                reader,
            ).message
        }
        if (!result37 && result14 == null) {
            result22 = result22 + Util.missingProperty("display", "display", 
                reader,
            ).message
        }
        if (!result38 && result15 == null) {
            result22 = result22 + Util.missingProperty("board", "board", 
                reader,
            ).message
        }
        if (!result39 && result16 == null) {
            result22 = result22 + Util.missingProperty("brand", "brand", 
                reader,
            ).message
        }
        if (!result40 && result17 == null) {
            result22 = result22 + Util.missingProperty("device", "device", 
                reader,
            ).message
        }
        if (!result41 && result18 == null) {
            result22 = result22 + Util.missingProperty("fingerprint", "fingerprint", 
                reader,
            ).message
        }
        if (!result42 && result19 == null) {
            result22 = result22 + Util.missingProperty("host", "host", 
                reader,
            ).message
        }
        if (!result43 && result20 == null) {
            result22 = result22 + Util.missingProperty("id", "id", 
                reader,
            ).message
        }
        if (!result44 && result21 == null) {
            result22 = result22 + Util.missingProperty("cpuAbis", "cpuAbis", 
                reader,
            ).message
        }
        // An empty message set proves that every holder is non-null: a null holder either had its
        // flag set, which added a null message, or did not, which added a missing message. So none
        // of the !! below can fail.
        if (result22.size == 0) {
            return BuildData(
                versionRelease = result!!,
                model = result1!!,
                bootloader = result2!!,
                hardware = result3!!,
                versionCode = result4!!,
                versionCodename = result5!!,
                versionIncremental = result6!!,
                versionSdkInt = result7!!,
                manufacturer = result8!!,
                product = result9!!,
                securityPatch = result10!!,
                tags = result11!!,
                type = result12!!,
                user = result13!!,
                display = result14!!,
                board = result15!!,
                brand = result16!!,
                device = result17!!,
                fingerprint = result18!!,
                host = result19!!,
                id = result20!!,
                cpuAbis = result21!!,
            )
        } else {
            // Every collected message goes into one exception, one per line, and no partial
            // BuildData is returned.
            throw JsonDataException(result22.joinToString("\n"))
        }
    }

    /**
     * Writes value as one JSON object, passing each property to the matching delegate adapter.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: BuildData?,
    ) {
        // A null BuildData is refused rather than written as JSON null; the message points to
        // nullSafe() as the way to allow null values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 22 properties without condition, in the same order as options, so the output
        // always carries every name that fromJson requires.
        writer.beginObject()
        writer.name("versionRelease")
        stringAdapter.toJson(writer, value.versionRelease)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("bootloader")
        stringAdapter.toJson(writer, value.bootloader)
        writer.name("hardware")
        stringAdapter.toJson(writer, value.hardware)
        writer.name("versionCode")
        stringAdapter.toJson(writer, value.versionCode)
        writer.name("versionCodename")
        stringAdapter.toJson(writer, value.versionCodename)
        writer.name("versionIncremental")
        stringAdapter.toJson(writer, value.versionIncremental)
        writer.name("versionSdkInt")
        intAdapter.toJson(writer, value.versionSdkInt)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("securityPatch")
        stringAdapter.toJson(writer, value.securityPatch)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.name("display")
        stringAdapter.toJson(writer, value.display)
        writer.name("board")
        stringAdapter.toJson(writer, value.board)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("fingerprint")
        stringAdapter.toJson(writer, value.fingerprint)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("cpuAbis")
        // cpuAbis goes through the list adapter, which writes it as a JSON array.
        listOfNullableEAdapter.toJson(writer, value.cpuAbis)
        writer.endObject()
    }
}
