/*
 * Reads and writes ContactPassengerParams as a JSON object with Moshi, mapping thirteen keys to
 * its properties through one delegate adapter per value type. fromJson collects each key into a
 * local and records in a bit mask which keys appeared. It then builds a default instance through a
 * reflected constructor cached in constructorRef and overwrites only the properties whose keys
 * were present. toJson writes every property under its key in a fixed order. The order of names in
 * options fixes both the selectName index and the mask bit for each key.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.insurance.model.logic.InsuranceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi is used only while the properties below are initialised, to look up the delegate adapters.
 */
public class ContactPassengerParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ContactPassengerParams>() {
    /**
     * The name at index i here is case i in fromJson and bit 1 shl i in mask0, so inserting or
     * reordering a name shifts every later case and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone", "birthday",
            "cardno", "category", "expiration", "hand_bags", "hold_bags", "insurance", "name",
            "nationality", "surname", "title")

    /**
     * Used for all seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "email")

    /**
     * Long::class.javaObjectType requests the boxed Long type; used for both birthday and
     * expiration.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "birthday")

    /**
     * fromJson throws if this adapter yields null, so a JSON null for category fails the whole
     * read.
     */
    private val ageCategoryAdapter: JsonAdapter<AgeCategory> =
            moshi.adapter<AgeCategory>(AgeCategory::class.java, emptySet(), "category")

    /**
     * Shared by hand_bags and hold_bags: an object whose values are objects of boxed Int counts.
     */
    private val nullableMapOfStringMapOfStringIntAdapter:
            JsonAdapter<Map<String, Map<String, Int>>?> =
            moshi.adapter<Map<String, Map<String, Int>>>(Types.newParameterizedType(Map::class.java,
                    String::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
                    Int::class.javaObjectType)), emptySet(), "hand_bags")

    /**
     * As with category, a JSON null for insurance makes fromJson throw.
     */
    private val insuranceTypeAdapter: JsonAdapter<InsuranceType> =
            moshi.adapter<InsuranceType>(InsuranceType::class.java, emptySet(), "insurance")

    @Volatile
    private var constructorRef: Constructor<ContactPassengerParams>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ContactPassengerParams").append(')')
        }
    }

    /**
     * Unknown keys are skipped, and a key repeated in the JSON is read each time, so its last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): ContactPassengerParams {
        var email: String? = null
        var phone: String? = null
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
        // All bits start set; each present key clears its own bit, e.g. "name" is option 9, and
        // ANDing with 0xfffffdff clears 0x200. Bits 0x10 and 0x100 are never cleared because
        // category and insurance track presence through non-null locals instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default while an absent key keeps it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    birthday = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cardno = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    category = ageCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)
                }
                5 -> {
                    expiration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hand_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    hold_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    insurance = insuranceTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("insurance", "insurance", reader)
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        // The instance is then created through the constructor taking a Passenger, an Int default
        // mask and a marker; mask -1 makes every parameter take its default, so the Passenger
        // argument is null.
        reader.endObject()
        // A cleared bit in mask0 marks a property that was present in the JSON
        return (constructorRef ?: ContactPassengerParams::class.java.getDeclaredConstructor(Passenger::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        ).newInstance(null, -1, null).apply {
            // For {"email":"a@b"} bit 0x1 is clear, so email becomes "a@b"; phone's bit 0x2 is
            // still set, so phone is reassigned its own constructed value and stays unchanged.
            this.email = if((mask0 and 0x1) != 0) this@apply.email else email
            this.phone = if((mask0 and 0x2) != 0) this@apply.phone else phone
            this.birthday = if((mask0 and 0x4) != 0) this@apply.birthday else birthday
            this.cardno = if((mask0 and 0x8) != 0) this@apply.cardno else cardno
            // The local is non-null only if the key was present, since a JSON null has already
            // thrown; otherwise the constructed value stays.
            this.category = category ?: this.category
            this.expiration = if((mask0 and 0x20) != 0) this@apply.expiration else expiration
            this.hand_bags = if((mask0 and 0x40) != 0) this@apply.hand_bags else hand_bags
            this.hold_bags = if((mask0 and 0x80) != 0) this@apply.hold_bags else hold_bags
            this.insurance = insurance ?: this.insurance
            this.name = if((mask0 and 0x200) != 0) this@apply.name else name
            this.nationality = if((mask0 and 0x400) != 0) this@apply.nationality else nationality
            this.surname = if((mask0 and 0x800) != 0) this@apply.surname else surname
            this.title = if((mask0 and 0x1000) != 0) this@apply.title else title
        }
    }

    /**
     * All thirteen names are written on every call, in an order that differs from options; whether
     * a null value is emitted or dropped with its name depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: ContactPassengerParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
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
