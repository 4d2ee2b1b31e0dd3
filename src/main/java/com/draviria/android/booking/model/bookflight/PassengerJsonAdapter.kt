/*
 * Converts Passenger objects to and from JSON objects with Moshi. Reading matches each key against
 * a fixed name table and passes its value to a per-type delegate adapter, which Moshi supplies
 * when this adapter is built. The results are held in locals, and only after the closing brace is
 * a default Passenger built through a cached reflective constructor, with the properties that
 * appeared in the JSON written over it. Writing goes the other way and emits all 27 properties, in
 * a fixed order, under the same JSON names. The delegate adapters and the cached constructor are
 * the only state kept between calls.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.android.baggage.model.logic.SelectedBaggage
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
 * The Moshi instance is used only while this object is constructed, to resolve the delegates. Any
 * custom adapters for SelectedBaggage, AgeCategory or InsuranceType must be registered on it
 * before this adapter is created.
 */
class PassengerJsonAdapter(moshi: Moshi) : JsonAdapter<Passenger>() {

    /**
     * selectName returns the position of the matched key in this list, or -1, and the when
     * branches in fromJson are keyed by those positions. Inserting or reordering an entry
     * therefore shifts every later branch. The entries are the JSON spellings, which differ from
     * the property names for no_expiration (hasNoExpiration) and middle_name (middleName).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addedFromSearch",
        "cabinBagsCount",
        "checkedBagsCount",
        "count",
        "no_expiration",
        "id",
        "isDisplayed",
        "isEdited",
        "locallyEdited",
        "middle_name",
        "position",
        "savedTravelerId",
        "selectedBaggage",
        "userLoginEmail",
        "email",
        "phone",
        "birthday",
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
     * Each delegate is resolved once and reused for every property of its type. For example,
     * intAdapter serves cabinBagsCount, checkedBagsCount, count, id and position. The trailing
     * string is a property label for Moshi's error reporting, not a JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "addedFromSearch")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "cabinBagsCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "locallyEdited")

    /**
     * Both string delegates are requested for the same Java type. The difference lies in how
     * callers treat a null result: the nine nullable string properties keep it, while
     * savedTravelerId rejects it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "middleName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "savedTravelerId")

    private val selectedBaggageAdapter: JsonAdapter<SelectedBaggage> =
        moshi.adapter(SelectedBaggage::class.java, emptySet(), "selectedBaggage")

    /**
     * javaObjectType asks for boxed java.lang.Long, so a JSON null can come back as null for
     * birthday and expiration.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "birthday")

    private val ageCategoryAdapter: JsonAdapter<AgeCategory> =
        moshi.adapter(AgeCategory::class.java, emptySet(), "category")

    /**
     * The inner value type is boxed Integer, because map values cannot be primitives. hand_bags
     * and hold_bags share this one delegate, and both read an object of objects whose leaves are
     * integers.
     */
    private val nullableMapOfStringMapOfStringIntAdapter:
            JsonAdapter<Map<String, Map<String, Int>>?> = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, Types.newParameterizedType(
                    Map::class.java, String::class.java, Integer::class.java
                )
            ), emptySet(), "hand_bags"
    )

    private val insuranceTypeAdapter: JsonAdapter<InsuranceType> =
        moshi.adapter(InsuranceType::class.java, emptySet(), "insurance")

    @Volatile
    private var constructorRef: Constructor<Passenger>? = null

    /**
     * Returns a fixed label for the target type and reads no instance state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"Passenger"})"

    /**
     * The reader must be positioned at the start of a JSON object, or beginObject throws. The
     * result is never null. Absent keys keep the constructor defaults, and if a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Passenger {
        // For properties whose type is non-null, a null local means the key was absent. A present
        // key either yields a value or throws, so it can never leave the local null.
        var addedFromSearch: Boolean? = null
        var cabinBagsCount: Int? = null
        var checkedBagsCount: Int? = null
        var count: Int? = null
        var hasNoExpiration: Boolean? = null
        var id: Int? = null
        var isDisplayed: Boolean? = null
        var isEdited: Boolean? = null
        var locallyEdited: Long? = null
        var middleName: String? = null
        // For nullable properties, null is a legitimate parsed value, so a separate Set flag
        // records whether the key appeared at all.
        var middleNameSet = false
        var position: Int? = null
        var savedTravelerId: String? = null
        var selectedBaggage: SelectedBaggage? = null
        var userLoginEmail: String? = null
        var userLoginEmailSet = false
        var email: String? = null
        var emailSet = false
        var phone: String? = null
        var phoneSet = false
        var birthday: Long? = null
        var birthdaySet = false
        var cardno: String? = null
        var cardnoSet = false
        var category: AgeCategory? = null
        var expiration: Long? = null
        var expirationSet = false
        var hand_bags: Map<String, Map<String, Int>>? = null
        var hand_bagsSet = false
        var hold_bags: Map<String, Map<String, Int>>? = null
        var hold_bagsSet = false
        var insurance: InsuranceType? = null
        var name: String? = null
        var nameSet = false
        var nationality: String? = null
        var nationalitySet = false
        var surname: String? = null
        var surnameSet = false
        var title: String? = null
        var titleSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // When there is no match, selectName returns -1 without consuming the name, which is
            // why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property throws through
                // Util.unexpectedNull. The error names the property, the JSON key and the reader
                // path; for example, at index 4 it names hasNoExpiration and no_expiration.
                0 -> addedFromSearch = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "addedFromSearch", "addedFromSearch", reader
                    )
                1 -> cabinBagsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cabinBagsCount", "cabinBagsCount", reader
                    )
                2 -> checkedBagsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "checkedBagsCount", "checkedBagsCount", reader
                    )
                3 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                4 -> hasNoExpiration = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hasNoExpiration", "no_expiration", reader
                    )
                5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                6 -> isDisplayed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isDisplayed", "isDisplayed", reader
                    )
                7 -> isEdited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdited", "isEdited", reader)
                8 -> locallyEdited = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locallyEdited", "locallyEdited", reader)
                9 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    middleNameSet = true
                }
                10 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                11 -> savedTravelerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedTravelerId", "savedTravelerId", reader)
                12 -> selectedBaggage = selectedBaggageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectedBaggage", "selectedBaggage", reader
                    )
                13 -> {
                    userLoginEmail = nullableStringAdapter.fromJson(reader)
                    userLoginEmailSet = true
                }
                14 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                15 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    phoneSet = true
                }
                16 -> {
                    birthday = nullableLongAdapter.fromJson(reader)
                    birthdaySet = true
                }
                17 -> {
                    cardno = nullableStringAdapter.fromJson(reader)
                    cardnoSet = true
                }
                // The enum-like category and insurance values are converted entirely by their
                // delegates. A null result is rejected here just like the primitive values.
                18 -> category = ageCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                19 -> {
                    expiration = nullableLongAdapter.fromJson(reader)
                    expirationSet = true
                }
                20 -> {
                    hand_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    hand_bagsSet = true
                }
                21 -> {
                    hold_bags = nullableMapOfStringMapOfStringIntAdapter.fromJson(reader)
                    hold_bagsSet = true
                }
                22 -> insurance = insuranceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("insurance", "insurance",
                        reader)
                23 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                24 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    nationalitySet = true
                }
                25 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    surnameSet = true
                }
                26 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // unknown keys never stop parsing.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the reader just after this object for whatever
        // parser encloses it.
        reader.endObject()
        // The lookup targets the declared constructor whose parameters are a Passenger, a
        // primitive int and Moshi's marker type. If no such constructor exists,
        // getDeclaredConstructor throws NoSuchMethodException.
        val constructor = constructorRef ?:
        Passenger::class.java.getDeclaredConstructor(Passenger::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Start from a default instance and override only the properties present in the JSON.
        val instance = constructor.newInstance(null, -1, null)
        // Here the elvis acts as the presence test described for the non-null locals. For example,
        // JSON without "count" leaves instance.count at whatever the constructor set.
        instance.addedFromSearch = addedFromSearch ?: instance.addedFromSearch
        instance.cabinBagsCount = cabinBagsCount ?: instance.cabinBagsCount
        instance.checkedBagsCount = checkedBagsCount ?: instance.checkedBagsCount
        instance.count = count ?: instance.count
        instance.hasNoExpiration = hasNoExpiration ?: instance.hasNoExpiration
        instance.id = id ?: instance.id
        instance.isDisplayed = isDisplayed ?: instance.isDisplayed
        instance.isEdited = isEdited ?: instance.isEdited
        instance.locallyEdited = locallyEdited ?: instance.locallyEdited
        // The flag decides here instead of the value. {"middle_name": null} sets middleName to
        // null even if the default is non-null, while a missing middle_name keeps the default.
        instance.middleName = if (middleNameSet) middleName else instance.middleName
        instance.position = position ?: instance.position
        instance.savedTravelerId = savedTravelerId ?: instance.savedTravelerId
        instance.selectedBaggage = selectedBaggage ?: instance.selectedBaggage
        instance.userLoginEmail = if (userLoginEmailSet) userLoginEmail else instance.userLoginEmail
        instance.email = if (emailSet) email else instance.email
        instance.phone = if (phoneSet) phone else instance.phone
        instance.birthday = if (birthdaySet) birthday else instance.birthday
        instance.cardno = if (cardnoSet) cardno else instance.cardno
        instance.category = category ?: instance.category
        instance.expiration = if (expirationSet) expiration else instance.expiration
        instance.hand_bags = if (hand_bagsSet) hand_bags else instance.hand_bags
        instance.hold_bags = if (hold_bagsSet) hold_bags else instance.hold_bags
        instance.insurance = insurance ?: instance.insurance
        instance.name = if (nameSet) name else instance.name
        instance.nationality = if (nationalitySet) nationality else instance.nationality
        instance.surname = if (surnameSet) surname else instance.surname
        instance.title = if (titleSet) title else instance.title
        return instance
    }

    /**
     * Rejects a null Passenger before writing anything, so no partial object is emitted. Every
     * property is written, including those still at their defaults.
     */
    override fun toJson(writer: JsonWriter, value: Passenger?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addedFromSearch")
        booleanAdapter.toJson(writer, value.addedFromSearch)
        writer.name("cabinBagsCount")
        intAdapter.toJson(writer, value.cabinBagsCount)
        writer.name("checkedBagsCount")
        intAdapter.toJson(writer, value.checkedBagsCount)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        // The key written here must stay identical to options entry 4. If it differs, reading the
        // output back sends the value to the skip branch and hasNoExpiration keeps its default.
        writer.name("no_expiration")
        booleanAdapter.toJson(writer, value.hasNoExpiration)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isDisplayed")
        booleanAdapter.toJson(writer, value.isDisplayed)
        writer.name("isEdited")
        booleanAdapter.toJson(writer, value.isEdited)
        writer.name("locallyEdited")
        longAdapter.toJson(writer, value.locallyEdited)
        // This must match options entry 9 for the same reason, since the property is middleName
        // but the key is middle_name.
        writer.name("middle_name")
        // The nullable delegates write a JSON null for a null property. With Moshi's default of
        // not serializing nulls, the writer drops the name as well. Reading such output back then
        // keeps the constructor default rather than restoring null.
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("savedTravelerId")
        stringAdapter.toJson(writer, value.savedTravelerId)
        writer.name("selectedBaggage")
        selectedBaggageAdapter.toJson(writer, value.selectedBaggage)
        writer.name("userLoginEmail")
        nullableStringAdapter.toJson(writer, value.userLoginEmail)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("birthday")
        nullableLongAdapter.toJson(writer, value.birthday)
        writer.name("cardno")
        nullableStringAdapter.toJson(writer, value.cardno)
        writer.name("category")
        // The category and insurance delegates decide the JSON form of their values, and fromJson
        // expects that same form when reading back.
        ageCategoryAdapter.toJson(writer, value.category)
        writer.name("expiration")
        nullableLongAdapter.toJson(writer, value.expiration)
        writer.name("hand_bags")
        // hand_bags and hold_bags go through the shared nested-map delegate, so both are written
        // with the same object-of-objects shape that fromJson reads.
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
        // Closes the object opened by beginObject. Every name written above must be followed by
        // exactly one value for the writer to accept this call.
        writer.endObject()
    }
}
