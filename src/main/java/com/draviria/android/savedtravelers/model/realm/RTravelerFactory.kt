/*
 * Builds RTraveler objects from three sources: a network Traveler, a booking Passenger and a
 * TravelerEditForm. Missing text becomes an empty string, and dates become strings through
 * unitsHelper.formatRTravelerDate. For a Passenger, the birthday in seconds is multiplied by 1000
 * before conversion, and a title of "mr" becomes MALE while any other title, null included,
 * becomes FEMALE. The Passenger's nationality is always wrapped in an RTravelCountry, even when
 * its code is empty. When bookingCommand is false no travel document is attached; when it is true,
 * the card number, expiration and hasNoExpiration form a new RTravelerDocument with the default id
 * and no traveler link.
 */
package com.draviria.android.savedtravelers.model.realm

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.savedtravelers.extension.formatRTravelerDate
import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.realm.RUser

import java.util.UUID

class RTravelerFactory(private val unitsHelper: UnitsHelper) {

    /**
     * Copies only the name parts, birth date, gender, email and owner flag from the network
     * traveler, and attaches the given user and position; phone, nationality and travel document
     * stay null.
     */
    fun from(traveler: Traveler, user: RUser, orderingIndex: Int): RTraveler = RTraveler(
            id = traveler.id,
            firstName = traveler.name?.first ?: "",
            lastName = traveler.name?.last ?: "",
            middleName = traveler.name?.middle ?: "",
            fullName = traveler.name?.full ?: "",
            birthDate = traveler.birthdate ?: "",
            gender = traveler.gender ?: "",
            email = traveler.contacts?.email ?: "",
            isOwner = traveler.isOwner,
            user = user,
            orderingIndex = orderingIndex)

    /**
     * @param bookingCommand : Controls whether the travel document is created from the passenger data or not.
     */
    fun from(passenger: Passenger, bookingCommand: Boolean): RTraveler = RTraveler(
            id = passenger.savedTravelerId,
            firstName = passenger.name ?: "",
            lastName = passenger.surname ?: "",
            middleName = passenger.middleName ?: "",
            fullName = "${passenger.name ?: ""} ${passenger.middleName ?: ""} ${passenger.surname ?: ""}",
            birthDate = unitsHelper.formatRTravelerDate(passenger.birthday?.let { (it * 1000L).toDateTime() }) ?: "",
            gender = when (passenger.title) {
                "mr" -> "MALE"
                else -> "FEMALE"
            },
            email = passenger.email ?: "",
            isOwner = false,
            nationality = RTravelCountry(code = passenger.nationality ?: ""),
            travelDocument = if (bookingCommand) RTravelerDocument(documentNumber = passenger.cardno
                    ?: "", expiration = unitsHelper.formatRTravelerDate(passenger.expiration?.convertSecondsToMillis()?.toDateTime())
                    ?: "", hasNoExpiration = passenger.hasNoExpiration) else null,
            orderingIndex = passenger.position)

    /**
     * Without a travelerId, a random UUID string becomes the id; passing one keeps that id.
     * fullName joins the three name parts with single spaces, so an empty middle name leaves two
     * spaces, as in "Ann  Lee". The result has an empty email, isOwner false, no user and
     * orderingIndex 0. It always has a travel document, whose missing expiration becomes an empty
     * string and whose missing hasNoExpiration becomes false.
     */
    fun from(travelerForm: TravelerEditForm, travelerId: String = UUID.randomUUID().toString()): RTraveler = RTraveler(
            id = travelerId,
            firstName = travelerForm.personalDetailsForm.name,
            lastName = travelerForm.personalDetailsForm.surname,
            middleName = travelerForm.personalDetailsForm.middleName,
            fullName = "${travelerForm.personalDetailsForm.name} ${travelerForm.personalDetailsForm.middleName} ${travelerForm.personalDetailsForm.surname}",
            birthDate = unitsHelper.formatRTravelerDate(travelerForm.personalDetailsForm.dateOfBirth?.millis?.toDateTime()) ?: "",
            gender = "${travelerForm.personalDetailsForm.gender}",
            email = "",
            isOwner = false,
            nationality = RTravelCountry(code = travelerForm.personalDetailsForm.nationalityCode),
            travelDocument = RTravelerDocument(documentNumber = travelerForm.travelDocumentForm.number, expiration = unitsHelper.formatRTravelerDate(travelerForm.travelDocumentForm.expiration?.millis?.toDateTime())
                    ?: "", hasNoExpiration = travelerForm.travelDocumentForm.hasNoExpiration
                    ?: false))
}
