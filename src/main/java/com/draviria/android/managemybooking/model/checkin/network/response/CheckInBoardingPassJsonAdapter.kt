/*
 * Converts CheckInBoardingPass to and from JSON by matching each of its three keys against a
 * precompiled options table and sending every value through one shared String adapter. Reading
 * collects the fields into nullable locals in any key order and builds the object only after the
 * closing brace. A missing or null key fails with a Moshi error that names both the Kotlin
 * property and the JSON key. Writing emits the three keys in a fixed order.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInBoardingPassJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInBoardingPass>() {
    /**
     * Each name's index here is the branch number used in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_name", "file_url", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fileName")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckInBoardingPass").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInBoardingPass {
        var fileName: String? = null
        var url: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                        // A JSON null for any field throws at once, before the missing-property
                        // check is ever reached.
                        0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "file_name", reader)
                        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "file_url", reader)
                        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, so
                    // unrecognized fields from the server are ignored.
                    reader.skipValue()
                }
                    }
                }
                reader.endObject()
                return CheckInBoardingPass(
            fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
            url = url ?: throw Util.missingProperty("url", "file_url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
                )
            }

    override fun toJson(writer: JsonWriter, value: CheckInBoardingPass?) {
                if (value == null) {
                    throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("file_name")
                stringAdapter.toJson(writer, value.fileName)
                writer.name("file_url")
                stringAdapter.toJson(writer, value.url)
                writer.name("type")
                stringAdapter.toJson(writer, value.type)
                writer.endObject()
            }
        }
