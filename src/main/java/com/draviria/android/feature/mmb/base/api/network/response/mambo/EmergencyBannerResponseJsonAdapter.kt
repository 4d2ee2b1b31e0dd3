/*
 * Converts EmergencyBannerResponse to and from a JSON object with the keys type, title,
 * description and action, handing each value to an adapter obtained from Moshi. fromJson reads
 * keys in any order and skips unknown ones. It gathers one message for each required field that is
 * null or absent, and throws them together in a single JsonDataException. toJson writes all four
 * keys in a fixed order. mask0 records whether action appeared, which decides which constructor
 * builds the result.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EmergencyBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmergencyBannerResponse>() {
    /**
     * selectName below returns the index in this list: 0 type, 1 title, 2 description, 3 action,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "description",
        "action")

    private val typeAdapter: JsonAdapter<EmergencyBannerResponse.Type> =
            moshi.adapter<EmergencyBannerResponse.Type>(EmergencyBannerResponse.Type::class.java,
            emptySet(), "type")

    /**
     * Shared by title and description; the "title" label does not restrict it, and both keys are
     * read through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val actionAdapter: JsonAdapter<EmergencyBannerResponse.Action?> =
            moshi.adapter<EmergencyBannerResponse.Action?>(EmergencyBannerResponse.Action::class.java,
            emptySet(), "action")

    override fun fromJson(reader: JsonReader): EmergencyBannerResponse {
        // Problems are collected instead of thrown at once, so a payload with several bad fields
        // fails once and lists them all. Because this is a set, an identical message added twice
        // appears only once.
        var set = emptySet<String?>()
        var type: EmergencyBannerResponse.Type? = null
        var title: String? = null
        var description: String? = null
        var action: EmergencyBannerResponse.Action? = null
        // Bit 3 (value 8) starts set and is cleared only when the action key is read: -1 and -9
        // gives -9.
        var mask0 = -1
        reader.beginObject()
        // These flags mark a key that was present but null, so the missing-property checks after
        // the loop do not add a second message for the same field.
        var type0Set = false
        var title0Set = false
        var description0Set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value are skipped, so extra keys in the payload do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val type1 = typeAdapter.fromJson(reader)
                    if (type1 == null) {
                        set = set + Util.unexpectedNull("type", "type", reader).message
                        type0Set = true
                        // The null value has already been consumed, so the loop moves on to the
                        // next key and type stays unset.
                        continue
                    }
                    type = type1
                }
                1 -> {
                    val title1 = stringAdapter.fromJson(reader)
                    if (title1 == null) {
                        set = set + Util.unexpectedNull("title", "title", reader).message
                        title0Set = true
                        continue
                    }
                    title = title1
                }
                2 -> {
                    val description1 = stringAdapter.fromJson(reader)
                    if (description1 == null) {
                        set = set + Util.unexpectedNull("description", "description", reader).message
                        description0Set = true
                        continue
                    }
                    description = description1
                }
                3 -> {
                    // An explicit null still clears the bit, so null is passed to the constructor
                    // rather than left to its default.
                    action = actionAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        if (!type0Set && type == null) {
            set = set + Util.missingProperty("type", "type", reader).message
        }
        if (!title0Set && title == null) {
            set = set + Util.missingProperty("title", "title", reader).message
        }
        if (!description0Set && description == null) {
            set = set + Util.missingProperty("description", "description", reader).message
        }

        // Messages are joined with newlines. For example, a null type followed by an absent title
        // gives a two-line message, with the type line first because it was added during the loop.
        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // The !! calls cannot fail, because an empty set means all three required values were read
        // non-null. Mask -9 passes the parsed action; mask -1 means the key was absent, so action
        // is left to the three-argument constructor.
        return when (mask0) {
            // Non-default constructor call
            -9 -> EmergencyBannerResponse(type!!, title!!, description!!, action)
                else -> {
                    return EmergencyBannerResponse(type!!, title!!, description!!)
                }
        }
    }

    override fun toJson(writer: JsonWriter, value: EmergencyBannerResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The action name is written even when action is null; what follows it is decided by
        // actionAdapter and the writer.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 44 is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(EmergencyBannerResponse)".
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter")
            append('(')
            append("EmergencyBannerResponse")
            append(')')
        }
}
