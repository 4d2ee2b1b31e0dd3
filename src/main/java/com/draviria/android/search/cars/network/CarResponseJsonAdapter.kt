/*
 * Converts CarResponse to and from JSON with Moshi, mapping the JSON key supplier_id to
 * providerId. fromJson reads keys in any order and rejects explicit nulls for the non-nullable
 * fields. It then builds the object through a reflected defaults constructor, so an absent rating
 * falls back to the class default, and assigns provider afterwards. toJson writes all six keys in
 * a fixed order. The reflected constructor is looked up on the first decode and cached for later
 * calls.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarResponse>() {
    /**
     * Key order fixes the indices that selectName returns: 0 is vehicle through 5 is provider,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicle", "price", "fees", "rating", "supplier_id", "provider")

    private val vehicleAdapter: JsonAdapter<Vehicle> = moshi.adapter(Vehicle::class.java, emptySet(),
        "vehicle")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "price")

    private val listOfFeeAdapter: JsonAdapter<List<Fee>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Fee::class.java), emptySet(), "fees")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rating")

    /**
     * The name given here is the property name; the JSON key for this value is supplier_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "providerId")

    private val nullableCarSupplierAdapter: JsonAdapter<CarSupplier?> =
        moshi.adapter(CarSupplier::class.java, emptySet(), "provider")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. If two threads decode
     * for the first time at once, each looks it up and one write wins, with the same constructor
     * either way.
     */
    @Volatile
    private var constructorRef: Constructor<CarResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CarResponse)"

    override fun fromJson(reader: JsonReader): CarResponse {
        reader.beginObject()
        // Bit mask of constructor parameters that still need their default: -1 sets every bit, and
        // a bit is cleared once its value is read.
        var mask = -1
        var vehicle: Vehicle? = null
        var price: Price? = null
        var fees: List<Fee>? = null
        var rating: String? = null
        var providerId: Int? = null
        var provider: CarSupplier? = null
        // Tells an explicit null for provider apart from a missing key, since provider itself is
        // null in both cases.
        var providerSet = false
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicle = vehicleAdapter.fromJson(reader)
                    if (vehicle == null) {
                        // A key that is present but null fails here, and the error names both the
                        // property and the JSON key.
                        throw Util.unexpectedNull("vehicle", "vehicle", reader)
                    }
                }
                1 -> {
                    price = priceAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                2 -> {
                    fees = listOfFeeAdapter.fromJson(reader)
                    if (fees == null) {
                        throw Util.unexpectedNull("fees", "fees", reader)
                    }
                }
                3 -> {
                    rating = stringAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                    // Clears bit 3, the fourth constructor parameter: -1 and 0xfffffff7 leaves
                    // 0xfffffff7, so the constructor keeps the decoded rating instead of its
                    // default.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    providerId = intAdapter.fromJson(reader)
                    if (providerId == null) {
                        throw Util.unexpectedNull("providerId", "supplier_id", reader)
                    }
                }
                5 -> {
                    provider = nullableCarSupplierAdapter.fromJson(reader)
                    providerSet = true
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        val result = if (localConstructor == null) {
            // The parameter list is the declared fields plus the Int mask and the marker type; the
            // lookup throws if CarResponse has no constructor of this shape.
            val constructor = CarResponse::class.java.getDeclaredConstructor(Vehicle::class.java,
                Price::class.java, List::class.java, String::class.java, Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // Required fields missing from the JSON throw here. rating may still be null, because
            // its mask bit then stays set. The final null fills the marker parameter.
            constructor.newInstance(vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                fees ?: throw Util.missingProperty("fees", "fees", reader),
                rating, providerId ?: throw Util.missingProperty("providerId", "supplier_id", reader),
                mask, null)
        } else {
            localConstructor.newInstance(vehicle ?: throw Util.missingProperty("vehicle",
                "vehicle", reader), price ?: throw Util.missingProperty("price", "price", reader),
                fees ?: throw Util.missingProperty("fees", "fees", reader), rating,
                providerId ?: throw Util.missingProperty("providerId", "supplier_id", reader), mask,
                null)
        }
        // provider is not a constructor parameter, so it is assigned only when its key appeared;
        // otherwise the instance keeps whatever its own initialiser gives.
        if (providerSet) {
            result.provider = provider
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CarResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("fees")
        listOfFeeAdapter.toJson(writer, value.fees)
        writer.name("rating")
        stringAdapter.toJson(writer, value.rating)
        // Written under supplier_id so the output matches the key that fromJson reads.
        writer.name("supplier_id")
        intAdapter.toJson(writer, value.providerId)
        writer.name("provider")
        nullableCarSupplierAdapter.toJson(writer, value.provider)
        writer.endObject()
    }
}
