/*
 * Builds a ContactInfoVisual from a ContactInfo by wrapping each value in an observable field. The
 * nested contact person is converted through the injected ContactPersonVisualFactory.
 */
package com.evtevia.skypicker.model.contactinfo.ui

import androidx.databinding.ObservableField
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisualFactory
import com.evtevia.skypicker.extension.toObservable

class ContactInfoVisualFactory constructor(private val contactPersonVisualFactory: ContactPersonVisualFactory) {
    fun from(contactInfo: ContactInfo): ContactInfoVisual {
        val email = contactInfo.email.toObservable()
        val phoneNumber = contactInfo.phoneNumber.toObservable()
        val phoneCode = contactInfo.phoneCode.toObservable()
        // A null contact person skips the factory and yields a field holding null. Country code is
        // wrapped directly with an explicit nullable type.
        val contactPerson = ObservableField(contactInfo.contactPerson?.let { contactPersonVisualFactory.from(it) })
        val countryCode = ObservableField<String?>(contactInfo.countryCode)
        return ContactInfoVisual(email, phoneNumber, phoneCode, contactPerson, countryCode)
    }
}
