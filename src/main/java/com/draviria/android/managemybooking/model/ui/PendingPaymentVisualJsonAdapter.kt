/*
 * Reads and writes PendingPaymentVisual as a JSON object with thirteen named fields, using Moshi.
 * fromJson matches each key by its index in options, decodes the value with one of five delegate
 * adapters, and clears that field's bit in mask0. When the object ends, it builds the instance
 * through a reflective constructor that also takes the mask, so fields missing from the JSON get
 * their declared defaults. That constructor is looked up on first use and cached in
 * constructorRef. toJson writes every field in the same fixed order.
 */
package com.draviria.android.managemybooking.model.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PendingPaymentVisualJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PendingPaymentVisual>() {

    /**
     * The order of names here sets the indices that selectName returns, and the when branches in
     * fromJson rely on them, so adding or reordering a name needs matching branch and bit changes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "category",
            "created",
            "updated",
            "currency",
            "price",
            "description",
            "comment",
            "status",
            "count",
            "paymentExpiration",
            "formattedPrice",
            "categoryName",
        )

    /**
     * Both id and count use this adapter; the last argument only labels the field in Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val categoryAdapter: JsonAdapter<PendingPaymentVisual.Category> =
        moshi.adapter(
            PendingPaymentVisual.Category::class.java,
            emptySet(),
            "category",
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "created",
        )
    /**
     * Six fields share this one non-null String adapter; JSON nulls for those fields are rejected
     * in fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "price",
        )

    @Volatile
    private var constructorRef: Constructor<PendingPaymentVisual>? = null

    override fun toString() = "GeneratedJsonAdapter(${"PendingPaymentVisual"})"

    override fun fromJson(reader: JsonReader): PendingPaymentVisual {
        // These locals start as placeholders, 0 for id and count and null for the rest; mask0
        // decides whether each one is used or replaced by its default.
        var id: Int = 0
        var category: PendingPaymentVisual.Category? = null
        var created: Long? = null
        var updated: Long? = null
        var currency: String? = null
        var price: Float? = null
        var description: String? = null
        var comment: String? = null
        var status: String? = null
        var count: Int = 0
        var paymentExpiration: Long? = null
        var formattedPrice: String? = null
        var categoryName: String? = null
        // All bits start set, which means every parameter counts as absent; each matched key
        // clears its own bit, from bit 0 for id to bit 12 for categoryName. For example, JSON
        // holding only id and price clears bits 0 and 5, so mask0 becomes -34 and the other eleven
        // parameters take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options,
            )
            ) {
                -1 -> {
                    // Keys not listed in options are consumed together with their values and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null field throws an exception naming the field and
                    // the reader's path; if a key repeats, the later value overwrites the earlier
                    // one.
                    id =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    category =
                        categoryAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // Nullable fields accept JSON null and still clear their bit, so an explicit
                    // null is passed on as null and the default is not used.
                    created =
                        nullableLongAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    updated =
                        nullableLongAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    currency =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "currency",
                            "currency",
                            reader,
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    price =
                        nullableFloatAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    description =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    comment =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "comment",
                            "comment",
                            reader,
                        )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    status =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    count =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    paymentExpiration =
                        nullableLongAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    formattedPrice =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "formattedPrice",
                            "formattedPrice",
                            reader,
                        )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    categoryName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "categoryName",
                            "categoryName",
                            reader,
                        )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<PendingPaymentVisual>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter types must match the declared constructor exactly: the thirteen
            // properties, then an Int for the mask, then the marker type. Any mismatch throws
            // NoSuchMethodException on first use.
            localConstructor = PendingPaymentVisual::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                PendingPaymentVisual.Category::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = localConstructor
        }
        // Arguments follow the same order as the lookup, and the trailing null fills the marker
        // slot; for each set bit in mask0, the constructor ignores the placeholder passed and uses
        // that parameter's default.
        return localConstructor.newInstance(
            id,
            category,
            created,
            updated,
            currency,
            price,
            description,
            comment,
            status,
            count,
            paymentExpiration,
            formattedPrice,
            categoryName,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingPaymentVisual?) {
        if (value == null) {
            // Null input is refused here, so callers that want to write JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, in the same order as options; whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value.created)
        writer.name("updated")
        nullableLongAdapter.toJson(writer, value.updated)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("paymentExpiration")
        nullableLongAdapter.toJson(writer, value.paymentExpiration)
        writer.name("formattedPrice")
        stringAdapter.toJson(writer, value.formattedPrice)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.endObject()
    }
}
