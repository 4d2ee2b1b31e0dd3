/*
 * Reads and writes ApiPlaceItemResponse.ApiReference as a JSON object with eleven known keys,
 * using Moshi. fromJson collects each recognised key into a nullable local and skips keys it does
 * not know. After endObject it builds the object, and it throws JsonDataException with the reader
 * path if any of the six required properties never appeared. toJson writes every property in the
 * same order as options. Adapters for Int, String, nullable String, nullable Float and
 * List<String> are fetched from Moshi once in the constructor and shared by all calls.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiPlaceItemResponse_ApiReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPlaceItemResponse.ApiReference>() {
    /**
     * A key's index in this list is the value selectName returns, from "id" at 0 to "offline_file"
     * at 10, and the when branches below match these indices. Reordering one without the other
     * would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type",
            "language_id", "url", "supplier", "priority", "currency", "price", "flags",
            "offline_file")
    /**
     * id and priority share this adapter. It is backed by the primitive int type, so the reader
     * rejects a fractional or out-of-range JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "language_id")
    /**
     * The boxed Float type (javaObjectType) lets a JSON null or a missing price give null instead
     * of an error.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "price")
    /**
     * It is built as the parameterized type List<String>, so Moshi supplies a collection adapter.
     * The list itself must be present and not null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "flags")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPlaceItemResponse.ApiReference)"

    override fun fromJson(reader: JsonReader): ApiPlaceItemResponse.ApiReference {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var type: String? = null
        var language_id: String? = null
        var url: String? = null
        var supplier: String? = null
        var priority: Int? = null
        var currency: String? = null
        var price: Float? = null
        var flags: List<String>? = null
        var offline_file: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id fails here and reports the value's path. A missing id
                    // fails later, after endObject.
                    id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                }
                3 -> {
                    language_id = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                }
                5 -> {
                    supplier = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    priority = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'priority' was null at ${reader.path}")
                }
                7 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    // An empty array is accepted. Only null or a missing flags key is rejected.
                    flags = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'flags' was null at ${reader.path}")
                }
                10 -> {
                    offline_file = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched key returns -1 without being consumed. skipName and then
                    // skipValue discard the whole pair, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"title":"A","type":"t","url":"u","priority":0} has no flags, so this
        // throws "Required property 'flags' missing". If flags were present, the five optional
        // properties would simply be null.
        return ApiPlaceItemResponse.ApiReference(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                language_id = language_id,
                url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}"),
                supplier = supplier,
                priority = priority ?: throw JsonDataException("Required property 'priority' missing at ${reader.path}"),
                currency = currency,
                price = price,
                flags = flags ?: throw JsonDataException("Required property 'flags' missing at ${reader.path}"),
                offline_file = offline_file
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPlaceItemResponse.ApiReference?) {
        // A null input is refused rather than written as JSON null. Wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("language_id")
        nullableStringAdapter.toJson(writer, value.language_id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("supplier")
        nullableStringAdapter.toJson(writer, value.supplier)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        // A null price is written through nullValue(). Depending on the writer's serializeNulls
        // setting, the "price" name may be dropped along with it.
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("flags")
        listOfStringAdapter.toJson(writer, value.flags)
        writer.name("offline_file")
        nullableStringAdapter.toJson(writer, value.offline_file)
        writer.endObject()
    }
}
