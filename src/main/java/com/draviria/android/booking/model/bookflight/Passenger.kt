/*
 * Represents one passenger of a booking on top of the inherited contact and passenger params,
 * adding a saved-traveler link, baggage, display flags and a sort count. Instances come from the
 * copy constructor, which copies every field declared here, or from passenger-step arguments,
 * which mark the passenger as added from search. The full name built from trimmed parts drives the
 * emptiness checks and same-person matching. Equality covers all fields while the hash uses only
 * id and position, and sorting goes by count, surname, name, birthday and id. Insurance and
 * nationality checks read configuration and resources from Koin and flight countries from a flight
 * check response.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.android.baggage.model.logic.SelectedBaggage
import com.draviria.android.baggage.model.logic.input.BaggageInput
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ContactPassengerParams
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.extension.containsIgnoreCase
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.extension.trimSpaces
import com.skypicker.main.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import org.koin.core.component.KoinComponent

@JsonClass(generateAdapter = true)
class Passenger(passenger: Passenger? = null) : ContactPassengerParams(passenger), Comparable<Passenger>, KoinComponent {

    /**
     * Empty when the passenger is not linked to a saved traveler; isInstaPassenger tests exactly
     * this.
     */
    var savedTravelerId: String = ""

    /**
     * Starts at LOCALLY_EDITED_NEVER (-1) and takes part in equals.
     */
    var locallyEdited: Long = LOCALLY_EDITED_NEVER

    var selectedBaggage: SelectedBaggage = SelectedBaggage()

    /**
     * Random int taken from a UUID hash; the copy constructor keeps it, so a copy matches its
     * source through isSamePersonAs.
     */
    var id: Int = UUID.randomUUID().hashCode()

    var position: Int = 0

    @Json(name = "middle_name")
    var middleName: String? = null

    @Json(name = "no_expiration")
    var hasNoExpiration: Boolean = false

    var checkedBagsCount: Int = 0

    var cabinBagsCount: Int = 0

    var addedFromSearch: Boolean = false

    var isDisplayed: Boolean = false

    var isEdited: Boolean = false

    var userLoginEmail: String? = null

    /**
     * Primary sort key in compareTo, where higher counts order first.
     */
    var count: Int = 0

    init {
        // The base class is handed the same source through its constructor; only the fields
        // declared in this class are copied here.
        if (passenger != null) {
            this.id = passenger.id
            this.savedTravelerId = passenger.savedTravelerId
            this.position = passenger.position
            this.middleName = passenger.middleName
            this.hasNoExpiration = passenger.hasNoExpiration
            this.checkedBagsCount = passenger.checkedBagsCount
            this.cabinBagsCount = passenger.cabinBagsCount
            this.addedFromSearch = passenger.addedFromSearch
            this.isDisplayed = passenger.isDisplayed
            this.isEdited = passenger.isEdited
            this.userLoginEmail = passenger.userLoginEmail
            this.count = passenger.count
            this.locallyEdited = passenger.locallyEdited
            this.selectedBaggage = passenger.selectedBaggage
        }
    }

    /**
     * Builds a passenger from passenger-step arguments with a fresh id and addedFromSearch set,
     * leaving the remaining fields at their defaults.
     */
    constructor(other: PassengersArguments.Passenger) : this() {
        id = UUID.randomUUID().hashCode()
        name = other.firstName
        surname = other.lastName
        category = other.category
        checkedBagsCount = other.checkedBagsCount
        cabinBagsCount = other.cabinBagsCount
        insurance = other.insurance
        addedFromSearch = true
    }

    fun isInsuranceEnabled(): Boolean {
        // Unless enabled by the feature config, insurance is disabled for nationalities listed as unsupported.
        if (nationality == null) {
            // A passenger without a nationality can always take insurance.
            return true
        }
        val featureConfig = getKoin().get<FeatureConfig>()
        if (featureConfig.isInsuranceEnabledForUsPassengers) {
            return true
        }
        val resourcesHelper = getKoin().get<ResourcesHelper>()
        // The not-null assertion is needed because the mutable property cannot be smart-cast; the
        // match against the unsupported list ignores case.
        return !resourcesHelper.getStringArray(R.array.us_unsupported_insurance_countries).containsIgnoreCase(nationality!!)
    }

    fun isFullNameEmpty(): Boolean =
        name.isNullOrEmpty() && middleName.isNullOrEmpty() && surname.isNullOrEmpty()

    /**
     * @return first name, middle name and surname joined by spaces
     */
    fun getFullName(): String {
        // Parts are trimmed and joined with single spaces; with no first name the text starts with
        // a space, e.g. middle name Ann and surname Lee give " Ann Lee" before the final
        // trimSpaces call.
        val sb = StringBuilder()
        if (!name.isNullOrEmpty()) {
            sb.append(name.trimSpaces())
        }
        if (!middleName.isNullOrEmpty()) {
            sb.append(" ").append(middleName.trimSpaces())
        }
        if (!surname.isNullOrEmpty()) {
            sb.append(" ").append(surname.trimSpaces())
        }
        return sb.toString().trimSpaces()
    }

    /**
     * isSamePersonAs relies on this, so a passenger with an empty full name can only match by id.
     */
    fun isEmpty(): Boolean =
        getFullName().isEmpty()

    fun isInfant(): Boolean =
        AgeCategory.INFANT == category

    fun isChild(): Boolean =
        AgeCategory.CHILD == category

    fun isAdult(): Boolean =
        AgeCategory.ADULT == category

    fun isInstaPassenger(): Boolean =
        savedTravelerId.isNotEmpty()

    /**
     * Any category other than infant or child, including a null one, maps to ADULT.
     */
    fun getBaggageInputPassengerCategory(): BaggageInput.PassengerCategory =
        when {
            isInfant() -> BaggageInput.PassengerCategory.INFANT
            isChild() -> BaggageInput.PassengerCategory.CHILD
            else -> BaggageInput.PassengerCategory.ADULT
        }

    /**
     * Compares the contact and passenger params and all passenger fields.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is Passenger && other.javaClass == Passenger::class.java && super.areParamsEqual(other) && this.id == other.id && this.position == other.position && this.middleName == other.middleName && this.hasNoExpiration == other.hasNoExpiration && this.checkedBagsCount == other.checkedBagsCount && this.cabinBagsCount == other.cabinBagsCount && this.addedFromSearch == other.addedFromSearch && this.isDisplayed == other.isDisplayed && this.isEdited == other.isEdited && this.userLoginEmail == other.userLoginEmail && this.count == other.count && this.locallyEdited == other.locallyEdited && this.savedTravelerId == other.savedTravelerId && this.selectedBaggage == other.selectedBaggage

    /**
     * @return hash of instance ID and position
     */
    override fun hashCode(): Int =
        hash(id, position)

    /**
     * Compares passenger objects by count (descending), surname, name, birthday and then ID.
     */
    override fun compareTo(other: Passenger): Int {
        // Reversed operands give descending order: counts 3 and 1 put the passenger with 3 first.
        if (count != other.count) {
            return other.count.compareTo(count)
        }
        // Surnames decide only when both are set and differ; a null surname on either side falls
        // through to the name comparison.
        if (surname != null && other.surname != null && surname != other.surname) {
            return surname.orEmpty().compareTo(other.surname.orEmpty())
        }
        if (name != null && other.name != null && name != other.name) {
            return name.orEmpty().compareTo(other.name.orEmpty())
        }
        // A missing birthday counts as -1, so it sorts before any passenger with a non-negative
        // birthday.
        val thisBirthday = birthday ?: -1L
        val otherBirthday = other.birthday ?: -1L
        return if (thisBirthday != otherBirthday) {
            thisBirthday.compareTo(otherBirthday)
        } else {
            // Two passengers compare as 0 only when their ids are also equal.
            id.compareTo(other.id)
        }
    }

    /**
     * Returns if the both passengers represent the same person.
     * ID is compared, otherwise non-empty full name (ignoring case) and birthday are compared.
     *
     * @param passenger compared passenger
     *
     * @return true if both passengers match
     */
    fun isSamePersonAs(passenger: Passenger?): Boolean =
        passenger != null && (
            this.id == passenger.id || !isEmpty() && this.birthday == passenger.birthday && this.getFullName().equals(passenger.getFullName(), ignoreCase = true)
        )

    /**
     * False when the nationality is missing or there is no flight check response, even though
     * getUnsupportedCountries alone would report nothing unsupported.
     */
    fun isNationalityValid(localesHelper: LocalesHelper, checkFlights: CheckFlightsResponse?): Boolean =
        !nationality.isNullOrEmpty() && checkFlights != null && areAllCountriesSupported(localesHelper, checkFlights)

    fun areAllCountriesSupported(localesHelper: LocalesHelper, checkFlights: CheckFlightsResponse?): Boolean =
        getUnsupportedCountries(checkFlights, localesHelper).isEmpty()

    fun getUnsupportedCountries(checkFlights: CheckFlightsResponse?, localesHelper: LocalesHelper): List<String> =
        if (checkFlights?.flights != null && localesHelper.isIsrael(nationality)) {
            // Source and destination countries of all flights are merged without duplicates, e.g.
            // legs A to B and B to C give A, B, C, and those the helper does not support are kept.
            val allCountries = checkFlights.flights.map {
                listOf(it.src_country, it.dst_country)
            }.flatten().distinct()
            allCountries.filterNot { localesHelper.isIsraelSupportedCountry(it) }
        } else {
            emptyList()
        }

    /**
     * A null nationality gives false, and the match ignores case.
     */
    fun isRussianNationality(): Boolean =
        "RU".equals(nationality, ignoreCase = true)

    fun resetSelectedBaggage() {
        selectedBaggage = SelectedBaggage(null, null)
    }

    companion object {
        /**
         * Default value of locallyEdited.
         */
        const val LOCALLY_EDITED_NEVER = -1L
        const val NAME_AND_MIDDLE_NAME_DELIMITER = "|"
    }
}
