/*
 * Holds one passenger's booking fields as mutable properties, copied from a Passenger when one is
 * passed in and marked for a Moshi JsonClass adapter. Equality compares all eleven properties but
 * requires the exact same runtime class; the hash uses only five of them.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public open class PassengerParams(passenger: Passenger? = null) : JsonObject() {

    public var title: String? = null
    public var category: AgeCategory = AgeCategory.ADULT
    public var name: String? = null
    public var surname: String? = null
    public var birthday: Long? = null
    public var nationality: String? = null
    public var cardno: String? = null
    public var expiration: Long? = null
    public var hold_bags: Map<String, Map<String, Int>>? = null
    public var hand_bags: Map<String, Map<String, Int>>? = null
    public var insurance: InsuranceType = InsuranceType.NOT_SELECTED

    /**
     * Property initializers run before this block, so a passenger's values replace the declared
     * defaults; with a null passenger the nulls, ADULT and NOT_SELECTED stay.
     */
    init {
        passenger?.let {
            title = it.title
            category = it.category
            name = it.name
            surname = it.surname
            birthday = it.birthday
            nationality = it.nationality
            cardno = it.cardno
            expiration = it.expiration
            insurance = it.insurance
            hold_bags = it.hold_bags
            hand_bags = it.hand_bags
        }
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        // The smart cast resolves this call to the private overload; the exact class check means a
        // subclass instance never equals a plain PassengerParams.
        other is PassengerParams && other::class.java == this::class.java -> areParamsEqual(other)
        else -> false
    }

    public open fun areParamsEqual(other: Any?): Boolean = when {
        other === this -> true
        other != null && other::class.java == this::class.java -> areParamsEqual(other as PassengerParams)
        else -> false
    }

    private fun areParamsEqual(other: PassengerParams): Boolean =
            title == other.title &&
                    category == other.category &&
                    name == other.name &&
                    surname == other.surname &&
                    birthday == other.birthday &&
                    nationality == other.nationality &&
                    cardno == other.cardno &&
                    expiration == other.expiration &&
                    insurance == other.insurance &&
                    hold_bags == other.hold_bags &&
                    hand_bags == other.hand_bags

    /**
     * These five are a subset of what equals compares, so equal objects pass identical arguments
     * to hash; changing one of them while the object sits in a hash-based collection changes its
     * hash.
     */
    override fun hashCode(): Int = hash(title, category, name, surname, birthday)

    /**
     * A null nationality gives false; "ab" matches "AB".
     */
    fun hasNationality(countryCode: String): Boolean = countryCode.equals(nationality, ignoreCase = true)

    public companion object {
        public const val TITLE_MR: String = "mr"
        public const val TITLE_MS: String = "ms"
    }
}
