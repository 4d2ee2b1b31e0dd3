/*
 * Reads and writes NetworkErrorDetail as a JSON object with the keys detail, status, title and
 * type. fromJson collects each known key into a local and records which keys appeared in a bit
 * mask. It then builds the object through Kotlin's default-arguments constructor, so absent keys
 * take their declared defaults. That constructor is found by reflection once and cached. toJson
 * writes all four keys in a fixed order.
 */
package com.evtevia.skypicker.model.extras.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkErrorDetailJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkErrorDetail>() {
    /**
     * Key indexes 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "status", "title", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "detail")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "status")

    /**
     * Filled on first use; if two threads race, each may look the constructor up and either result
     * is stored.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkErrorDetail>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("NetworkErrorDetail").append(')') }
    }

    override fun fromJson(reader: JsonReader): NetworkErrorDetail? {
        var detail: String? = null
        var status: Int? = null
        var title: String? = null
        var type: String? = null
        // A set bit means that parameter takes its default, so -1 starts with all four defaulted.
        // Example: a body with only status clears bit 1, leaving 0xfffffffd, so status comes from
        // the JSON and the rest default to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unknown keys, which are skipped with their values; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null still clears the bit, which gives the same null as the default.
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<NetworkErrorDetail>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = NetworkErrorDetail::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The final null fills the marker parameter.
        return localConstructor.newInstance(detail, status, title, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkErrorDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        this.nullableStringAdapter.toJson(writer, value.detail)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value.status)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
