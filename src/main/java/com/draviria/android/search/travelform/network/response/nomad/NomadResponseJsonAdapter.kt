/*
 * Reads and writes NomadResponse as JSON with Moshi. fromJson matches keys against four names,
 * reads each value with a dedicated adapter and clears one mask bit for each property found. It
 * then builds the object through NomadResponse's default-arguments constructor, which it looks up
 * once and caches. Properties whose keys are absent keep their bits set and take their Kotlin
 * defaults. isEmpty is never read or written.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NomadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadResponse>() {
    /**
     * Cached reflective constructor; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NomadResponse>? = null

    /**
     * The position in this list is the branch number in fromJson, from requestId at 0 to
     * bestResults at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "data", "hashtags",
        "bestResults")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    private val listOfNomadItemAdapter: JsonAdapter<List<NomadItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NomadItem::class.java),
                    emptySet(), "data")

    private val nullableListOfHashtagMetaAdapter: JsonAdapter<List<HashtagMeta>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashtagMeta::class.java),
                    emptySet(), "hashtags")

    private val listOfBestResultAdapter: JsonAdapter<List<BestResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BestResult::class.java),
                    emptySet(), "bestResults")

    /**
     * 35 is the exact length: 21 for the prefix, 13 for NomadResponse and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NomadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NomadResponse {
        reader.beginObject()
        var requestId: String? = null
        var `data`: List<NomadItem>? = null
        var hashtags: List<HashtagMeta>? = null
        var bestResults: List<BestResult>? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask: Int = 0xffffffff.toInt()
        // Bits 0 to 3 map to requestId, data, hashtags and bestResults. An object holding only
        // data ends with 0xfffffffd, so the other three take their defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for requestId, data or bestResults throws, while a missing
                    // key just keeps the default; only hashtags accepts null.
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestId", "requestId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    `data` = listOfNomadItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data", "data", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    hashtags = nullableListOfHashtagMetaAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    bestResults = listOfBestResultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bestResults", "bestResults", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types mirror the constructor, with isEmpty as a primitive boolean,
        // followed by the mask int and the marker.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NomadResponse> = this.constructorRef ?:
                NomadResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, List::class.java, List::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // isEmpty is passed as false, but bit 4 is never cleared, so the constructor uses its
        // declared default for it.
        return localConstructor.newInstance(
            requestId,
            `data`,
            hashtags,
            bestResults,
            false,
            mask,
            null
        )
    }

    /**
     * isEmpty is not written, so the flag set by emptyInstance does not survive a round trip
     * through JSON.
     */
    override fun toJson(writer: JsonWriter, value: NomadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("data")
        listOfNomadItemAdapter.toJson(writer, value.data)
        writer.name("hashtags")
        nullableListOfHashtagMetaAdapter.toJson(writer, value.hashtags)
        writer.name("bestResults")
        listOfBestResultAdapter.toJson(writer, value.bestResults)
        writer.endObject()
    }
}
