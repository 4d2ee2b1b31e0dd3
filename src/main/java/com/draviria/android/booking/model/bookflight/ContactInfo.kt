/*
 * Holds the booking contact details as a JSON model. from() builds it from a form's observable
 * fields, turning each unset field into an empty string and finding the contact person among the
 * passengers by id.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisual

@JsonClass(generateAdapter = true)
data class ContactInfo(
	var email: String = "",
	var contactPerson: Passenger? = null,
	var phoneCode: String = "",
	var phoneNumber: String = "",
	var countryCode: String = ""
) : JsonObject() {

	companion object {

		fun from(contactInfoVisual: ContactInfoVisual, passengers: List<Passenger>): ContactInfo {
			val email = contactInfoVisual.email.get() ?: ""
			// If no passenger has the selected person's id, contactPerson stays null.
			val contactPerson = passengers.firstOrNull { it.id == contactInfoVisual.contactPerson.get()?.id }
			val phoneNumber = contactInfoVisual.phoneNumber.get() ?: ""
			val phoneCode = contactInfoVisual.phoneCode.get() ?: ""
			val countryCode = contactInfoVisual.countryCode.get() ?: ""
			return ContactInfo(email = email, contactPerson = contactPerson, phoneCode = phoneCode, phoneNumber = phoneNumber, countryCode = countryCode)
		}
	}

	/**
	 * Plain concatenation: code "+1" and number "5550100" give "+15550100".
	 */
	fun getInternationalPhoneNumber(): String = phoneCode + phoneNumber

	fun isEmpty(): Boolean {
		// True when any single field is missing, not only when all of them are.
		return email.isEmpty() || phoneCode.isEmpty() || phoneNumber.isEmpty() || countryCode.isEmpty() || contactPerson == null
	}
}
