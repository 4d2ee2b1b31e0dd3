/*
 * Converts SaveBookingParams.Baggage.Combination to and from a JSON object with the keys category,
 * indices, price and conditions. Each key has its own child adapter, taken from the Moshi instance
 * when this adapter is built, and fromJson and toJson both go through those same four adapters.
 * Reading rejects an explicit null or a missing key for any of the four properties, so every
 * Combination it returns has all four set. Unknown keys are skipped, and writing emits all four
 * keys in a fixed order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("unused")
class SaveBookingParams_Baggage_CombinationJsonAdapter(moshi: Moshi) :
                JsonAdapter<SaveBookingParams.Baggage.Combination>() {
        /**
         * selectName returns a key's position in this list, so this order sets the branch numbers
         * 0 to 3 in fromJson. Keys that are not listed give -1.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("category", "indices",
                "price", "conditions")
        private val categoryAdapter:
                JsonAdapter<SaveBookingParams.Baggage.Combination.Category> =
                moshi.adapter(SaveBookingParams.Baggage.Combination.Category::class.java, emptySet(),
                "category")
        /**
         * Int::class.javaObjectType is java.lang.Integer, because a generic List holds boxed
         * values and not primitive int.
         */
        private val listOfIntAdapter: JsonAdapter<List<Int>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                emptySet(), "indices")
        private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
                moshi.adapter(PriceNetwork::class.java, emptySet(), "price")
        private val conditionsAdapter: JsonAdapter<SaveBookingParams.Baggage.Conditions> =
                moshi.adapter(SaveBookingParams.Baggage.Conditions::class.java, emptySet(),
                "conditions")

        override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("SaveBookingParams.Baggage.Combination").append(')') }

        override fun
                /**
                 * Each property is held in a nullable local until the object ends, and a repeated
                 * key overwrites the earlier value. Any local still null after the loop means its
                 * key never appeared. For example, {"category":...,"indices":[0,2]} fails with
                 * missingProperty on price.
                 */
                fromJson(reader: JsonReader): SaveBookingParams.Baggage.Combination {
            var category: SaveBookingParams.Baggage.Combination.Category? = null
            var indices: List<Int>? = null
            var price: PriceNetwork? = null
            var conditions: SaveBookingParams.Baggage.Conditions? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        category = categoryAdapter.fromJson(reader)
                        // An explicit JSON null for a required key fails at once with
                        // unexpectedNull instead of waiting for the missing-property check.
                        if (category == null) {
                            throw Util.unexpectedNull("category", "category",
                                    reader)
                        }
                    }

                    1 -> {
                        indices = listOfIntAdapter.fromJson(reader)
                        if (indices == null) {
                            throw Util.unexpectedNull("indices", "indices", reader)
                        }
                    }

                    2 -> {
                        price = priceNetworkAdapter.fromJson(reader)
                        if (price == null) {
                            throw Util.unexpectedNull("price", "price", reader)
                        }
                    }

                    3 -> {
                        conditions = conditionsAdapter.fromJson(reader)
                        if (conditions == null) {
                            throw Util.unexpectedNull("conditions", "conditions",
                                    reader)
                        }
                    }

                    -1 -> {
                        // The name and the value are both consumed, so the reader stays positioned
                        // at the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return SaveBookingParams.Baggage.Combination(
                    category ?: throw Util.missingProperty("category", "category", reader),
                    indices ?: throw Util.missingProperty("indices", "indices", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    conditions ?: throw Util.missingProperty("conditions", "conditions", reader)
            )
        }

        override fun toJson(writer: JsonWriter,
                value_: SaveBookingParams.Baggage.Combination?) {
            // Null is rejected instead of being written as JSON null.
            if (value_ == null) throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
            // Keys are written in the same order as options, and each value goes through the same
            // child adapter that fromJson uses for that key.
            writer.beginObject()
            writer.name("category")
            categoryAdapter.toJson(writer, value_.category)
            writer.name("indices")
            listOfIntAdapter.toJson(writer, value_.indices)
            writer.name("price")
            priceNetworkAdapter.toJson(writer, value_.price)
            writer.name("conditions")
            conditionsAdapter.toJson(writer, value_.conditions)
            writer.endObject()
        }
    }
