/*
 * Converts PassengerParams to and from a JSON object with eleven fixed keys, handing each value to
 * a Moshi adapter obtained once in the constructor. Reading gathers values into locals while a
 * bitmask records which nullable keys appeared. It then builds the object through its
 * default-argument constructor and overwrites only the fields the JSON supplied. Writing emits
 * every key in a fixed order, and the reflected constructor is looked up on first read and reused
 * afterwards.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.insurance.model.logic.InsuranceType
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PassengerParamsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<PassengerParams>() {
    /**
     * Order matters: selectName returns an index into this list, and both the when branches and
     * the mask bits in fromJson are keyed to those indices, so adding or reordering a key means
     * changing all three together.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("birthday",
            "cardno",
            "category",
            "expiration",
            "hand_bags",
            "hold_bags",
            "insurance",
            "name",
            "nationality",
            "surname",
            "title")

    /**
     * One Long adapter serves both birthday and expiration; the trailing name is only the field
     * label Moshi uses when reporting errors.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, setOf<Annotation>(), "birthday")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "cardno")

    private val ageCategoryAdapter: com.squareup.moshi.JsonAdapter<AgeCategory> = moshi.adapter<AgeCategory>(AgeCategory::class.java, setOf<Annotation>(), "category")

    /**
     * Shared by hand_bags and hold_bags, both maps from string to maps from string to boxed Int.
     */
    private val nullableMapOfStringMapOfStringIntAdapter: com.squareup.moshi.JsonAdapter<Map<String, Map<String, Int>>?> = moshi.adapter<Map<String, Map<String, Int>>?>(com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)), setOf<Annotation>(), "hand_bags")

    private val insuranceTypeAdapter: com.squareup.moshi.JsonAdapter<InsuranceType> = moshi.adapter<InsuranceType>(InsuranceType::class.java, setOf<Annotation>(), "insurance")

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first reads
     * may each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PassengerParams>? = null

    override fun toString(): String {
        val sb = java.lang.StringBuilder(37).append("GeneratedJsonAdapter(").append("PassengerParams").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PassengerParams {
        var birthday: Long? = null
        var cardno: String? = null
        var category: AgeCategory? = null
        var expiration: Long? = null
        var hand_bags: Map<String, Map<String, Int>>? = null
        var hold_bags: Map<String, Map<String, Int>>? = null
        var insurance: InsuranceType? = null
        var name: String? = null
        var nationality: String? = null
        var surname: String? = null
        var title: String? = null
        // A cleared bit marks a nullable field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so the name and its whole value,
            // nested or not, are skipped and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthday = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    cardno = nullableStringAdapter.fromJson(reader)
                    // For {"cardno": null}, mask0 goes from -1 to 0xFFFFFFFD with bit 1 cleared,
                    // so cardno is later set to null, replacing its default, while an absent title
                    // keeps bit 0x400 set and keeps its default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // category and insurance are non-null, so an explicit JSON null throws; they
                    // need no mask bit because a non-null local already shows the key was present.
                    category = ageCategoryAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("category", "category", reader)
                }
                3 -> {
                    expiration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    hand_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    hold_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    insurance = insuranceTypeAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("insurance", "insurance", reader)
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor taking a Passenger, an Int mask and a marker is resolved by reflection
        // only when nothing is cached yet.
        val localConstructor: Constructor<PassengerParams> = this.constructorRef ?: PassengerParams::class.java.getDeclaredConstructor(Passenger::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // A mask of -1 makes Kotlin use the default for every constructor parameter, so the null
        // Passenger argument is replaced by its default, and fields are then filled from the JSON.
        val result = localConstructor.newInstance(null, -1, null)

        if ((mask0 and 0x1) == 0) result.birthday = birthday
        if ((mask0 and 0x2) == 0) result.cardno = cardno
        // When the key was absent the local is still null, so the elvis keeps the value the
        // constructor produced.
        result.category = category ?: result.category
        if ((mask0 and 0x8) == 0) result.expiration = expiration
        if ((mask0 and 0x10) == 0) result.hand_bags = hand_bags
        if ((mask0 and 0x20) == 0) result.hold_bags = hold_bags
        result.insurance = insurance ?: result.insurance
        if ((mask0 and 0x80) == 0) result.name = name
        if ((mask0 and 0x100) == 0) result.nationality = nationality
        if ((mask0 and 0x200) == 0) result.surname = surname
        if ((mask0 and 0x400) == 0) result.title = title
        return result
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: PassengerParams?) {
        // Null input is rejected instead of being written as a JSON null.
        if (value == null) throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, null values included; whether a null pair actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("birthday")
        nullableLongAdapter.toJson(writer, value.birthday)
        writer.name("cardno")
        nullableStringAdapter.toJson(writer, value.cardno)
        writer.name("category")
        ageCategoryAdapter.toJson(writer, value.category)
        writer.name("expiration")
        nullableLongAdapter.toJson(writer, value.expiration)
        writer.name("hand_bags")
        nullableMapOfStringMapOfStringIntAdapter.toJson(writer, value.hand_bags)
        writer.name("hold_bags")
        nullableMapOfStringMapOfStringIntAdapter.toJson(writer, value.hold_bags)
        writer.name("insurance")
        insuranceTypeAdapter.toJson(writer, value.insurance)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
