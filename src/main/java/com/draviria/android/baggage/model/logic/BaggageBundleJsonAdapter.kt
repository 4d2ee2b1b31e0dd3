/*
 * Converts a BaggageBundle to and from a JSON object with eight named fields, handing each value
 * to a per-type adapter taken from the supplied Moshi instance. Reading stores each field in a
 * local and records in a bit mask which of the last four fields were present. It then builds the
 * object through a reflective constructor that takes that mask, so absent fields fall back to
 * their defaults. The constructor is looked up on the first read and kept in a shared field for
 * later reads, and writing emits all eight fields in a fixed order.
 */
package com.draviria.android.baggage.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BaggageBundleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaggageBundle>() {
    /**
     * Each name's position in this list is the number selectName returns in fromJson, so
     * reordering the list would send values to the wrong branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("index", "category", "items", "combinationPrice",
                    "priorityBoardingPrice", "passengerRestriction", "priorityBoardingRestriction",
                    "isCovidBannerVisible")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    private val combinationCategoryAdapter: JsonAdapter<BaggageBundle.CombinationCategory> =
            moshi.adapter(BaggageBundle.CombinationCategory::class.java, emptySet(), "category")

    private val listOfBaggageItemAdapter: JsonAdapter<List<BaggageItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaggageItem::class.java),
                    emptySet(), "items")

    private val priceAdapter: JsonAdapter<BaggageBundle.Price> =
            moshi.adapter(BaggageBundle.Price::class.java, emptySet(), "combinationPrice")

    private val listOfPassengerRestrictionAdapter:
            JsonAdapter<List<BaggageBundle.PassengerRestriction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    BaggageBundle.PassengerRestriction::class.java), emptySet(),
                    "passengerRestriction")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "priorityBoardingRestriction")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isCovidBannerVisible")

    @Volatile
    private var constructorRef: Constructor<BaggageBundle>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BaggageBundle").append(')') }

    @Suppress("LongMethod")
    public override fun fromJson(reader: JsonReader): BaggageBundle {
        var index: Int? = null
        var category: BaggageBundle.CombinationCategory? = null
        var items: List<BaggageItem>? = null
        var combinationPrice: BaggageBundle.Price? = null
        var priorityBoardingPrice: BaggageBundle.Price? = null
        var passengerRestriction: List<BaggageBundle.PassengerRestriction>? = null
        var priorityBoardingRestriction: List<String>? = null
        // Placeholder passed on when the key is absent; the mask then tells the constructor to
        // ignore it and use the property default.
        var isCovidBannerVisible = false
        // All 32 bits start set, and each of the four optional branches clears the bit for its
        // constructor parameter position (4 to 7); a bit left set means "use the default".
        // Example: if only priorityBoardingPrice and isCovidBannerVisible arrive, -1 and
        // 0xffffffef and 0xffffff7f leaves 0xffffff6f, so bits 5 and 6 stay set and both
        // restriction lists get their defaults.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
                            reader)

                }
                1 -> {
                    category = combinationCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)

                }
                2 -> {
                    items = listOfBaggageItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)

                }
                3 -> {
                    combinationPrice = priceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("combinationPrice", "combinationPrice", reader)

                }
                4 -> {
                    priorityBoardingPrice = priceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priorityBoardingPrice", "priorityBoardingPrice",
                                    reader)

                    // Clears bit 4, the fifth constructor parameter, marking this value as
                    // supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // Non-nullable with a default value specified
                    passengerRestriction = listOfPassengerRestrictionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passengerRestriction", "passengerRestriction",
                                    reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Non-nullable with a default value specified
                    priorityBoardingRestriction = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priorityBoardingRestriction",
                                    "priorityBoardingRestriction", reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Non-nullable with a default value specified
                    isCovidBannerVisible = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isCovidBannerVisible", "isCovidBannerVisible", reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor whose parameters are the eight properties followed by an Int
        // mask and a marker type, the form Kotlin uses for applying default arguments; the
        // trailing null fills the marker slot.
        val localConstructor: Constructor<BaggageBundle> = this.constructorRef ?:
            BaggageBundle::class.java.getDeclaredConstructor(Int::class.java,
                BaggageBundle.CombinationCategory::class.java, List::class.java,
                BaggageBundle.Price::class.java, BaggageBundle.Price::class.java, List::class.java,
                List::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The first four properties have no default, so their absence throws here, only after
            // the whole object has been consumed. The last four are passed even when null or
            // false, because the mask decides whether they are used.
            return localConstructor.newInstance(
            index ?: throw Util.missingProperty("index", "index", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
            items ?: throw Util.missingProperty("items", "items", reader),
            combinationPrice ?: throw Util.missingProperty("combinationPrice", "combinationPrice",
                    reader),
            priorityBoardingPrice,
            passengerRestriction,
            priorityBoardingRestriction,
            isCovidBannerVisible,
            mask0,
            null
        )
    }

    @Suppress("LongMethod")
    public override fun toJson(writer: JsonWriter, value: BaggageBundle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("category")
        combinationCategoryAdapter.toJson(writer, value.category)
        writer.name("items")
        listOfBaggageItemAdapter.toJson(writer, value.items)
        writer.name("combinationPrice")
        priceAdapter.toJson(writer, value.combinationPrice)
        writer.name("priorityBoardingPrice")
        priceAdapter.toJson(writer, value.priorityBoardingPrice)
        writer.name("passengerRestriction")
        listOfPassengerRestrictionAdapter.toJson(writer, value.passengerRestriction)
        writer.name("priorityBoardingRestriction")
        listOfStringAdapter.toJson(writer, value.priorityBoardingRestriction)
        writer.name("isCovidBannerVisible")
        booleanAdapter.toJson(writer, value.isCovidBannerVisible)
        writer.endObject()
    }
}
