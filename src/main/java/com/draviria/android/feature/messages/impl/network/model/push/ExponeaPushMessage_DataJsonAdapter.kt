/*
 * Moshi adapter for the Exponea push data object. It reads a JSON object field by field into
 * twelve nullable locals and builds the data from them, and it writes all twelve names back. The
 * JSON names are the camelCase property names, not the snake_case keys PushMessageFactory reads
 * from the Firebase data map.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

/**
 * Written as Moshi's code generation writes it (the generated file was missing). Every field is optional.
 */
internal class ExponeaPushMessage_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExponeaPushMessage.Data>() {
    /**
     * The position of each name here is its case number in fromJson, from notificationId at 0 to
     * source at 11. Reordering this list means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notificationId", "title", "message", "action", "url", "actions", "image", "sound", "urlParams", "attributes", "silent", "source")

    /**
     * One adapter serves all eleven string fields. The last argument only names a field in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * Hands the actions array to Moshi's List adapter, which reads each element with the adapter
     * Moshi resolves for Action.
     */
    private val nullableListOfActionAdapter: JsonAdapter<List<ExponeaPushMessage.Data.Action>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExponeaPushMessage.Data.Action::class.java), emptySet(), "actions")

    /**
     * Any field missing from the JSON stays null, and a field given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ExponeaPushMessage.Data {
        var notificationId: String? = null
        var title: String? = null
        var message: String? = null
        var action: String? = null
        var url: String? = null
        var actions: List<ExponeaPushMessage.Data.Action>? = null
        var image: String? = null
        var sound: String? = null
        var urlParams: String? = null
        var attributes: String? = null
        var silent: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options.
            when (reader.selectName(options)) {
                0 -> notificationId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> action = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> actions = nullableListOfActionAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                7 -> sound = nullableStringAdapter.fromJson(reader)
                8 -> urlParams = nullableStringAdapter.fromJson(reader)
                9 -> attributes = nullableStringAdapter.fromJson(reader)
                10 -> silent = nullableStringAdapter.fromJson(reader)
                11 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name drops the whole unknown field, nested
                    // objects included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // By this point hasNext is false, so the reader sits at the object's end as endObject
        // requires.
        reader.endObject()
        return ExponeaPushMessage.Data(
            notificationId = notificationId,
            title = title,
            message = message,
            action = action,
            url = url,
            actions = actions,
            image = image,
            sound = sound,
            urlParams = urlParams,
            attributes = attributes,
            silent = silent,
            source = source
        )
    }

    /**
     * A null root value throws instead of writing JSON null, so nullable uses must go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExponeaPushMessage.Data?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in options order, followed by its value even when that value is
        // null. The writer's serializeNulls setting decides whether null pairs appear in the
        // output.
        writer.beginObject()
        writer.name("notificationId")
        nullableStringAdapter.toJson(writer, value_.notificationId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("actions")
        nullableListOfActionAdapter.toJson(writer, value_.actions)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("sound")
        nullableStringAdapter.toJson(writer, value_.sound)
        writer.name("urlParams")
        nullableStringAdapter.toJson(writer, value_.urlParams)
        writer.name("attributes")
        nullableStringAdapter.toJson(writer, value_.attributes)
        writer.name("silent")
        nullableStringAdapter.toJson(writer, value_.silent)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder and does not limit the text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ExponeaPushMessage.Data").append(')')
    }
}
