/*
 * Converts EmergencyBannerResponse.Action to and from a JSON object with the keys smart_faq_id,
 * title and url. smart_faq_id is optional, while title and url must be present and non-null.
 * fromJson gathers a message for each violation and throws them together as one JsonDataException
 * after the object has been fully read. Otherwise it calls the three-argument constructor. toJson
 * writes the three keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EmergencyBannerResponse_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmergencyBannerResponse.Action>() {
    /**
     * selectName returns 0 for smart_faq_id, 1 for title, 2 for url, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smart_faq_id", "title",
            "url")

    /**
     * javaObjectType asks for the boxed Integer type, so this adapter can carry null where a
     * primitive int could not.
     */
    private val smartFaqIdAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "smartFaqId")

    /**
     * Reads and writes both title and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): EmergencyBannerResponse.Action {
        var set = emptySet<String?>()
        var smartFaqId: Int? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        // Set when the key held an explicit null, so the check after the loop does not also report
        // it as missing.
        var title0Set = false
        var url0Set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check is made: an absent key and an explicit null both leave smartFaqId
                // null, which the constructor accepts.
                0 -> smartFaqId = smartFaqIdAdapter.fromJson(reader)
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
                    val url1 = stringAdapter.fromJson(reader)
                    if (url1 == null) {
                        set = set + Util.unexpectedNull("url", "url", reader).message
                        url0Set = true
                        continue
                    }
                    url = url1
                }
            }
        }
        reader.endObject()
        // For example, {"smart_faq_id": 3} reaches this point with neither string set and produces
        // two missing-property messages.
        if (!title0Set && title == null) {
            set = set + Util.missingProperty("title", "title", reader).message
        }

        if (!url0Set && url == null) {
            set = set + Util.missingProperty("url", "url", reader).message
        }

        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // Reaching this line means set is empty, so title and url were both read non-null and the
        // !! calls cannot fail.
        return EmergencyBannerResponse.Action(smartFaqId, title!!, url!!)
    }

    override fun toJson(writer: JsonWriter, value: EmergencyBannerResponse.Action?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when smartFaqId is null; whether a null value appears is left to
        // the adapter and the writer.
        writer.name("smart_faq_id")
        smartFaqIdAdapter.toJson(writer, value.smartFaqId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 56 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter")
            append('(')
            append("EmergencyBannerResponse.Action")
            append(')')
        }
}
