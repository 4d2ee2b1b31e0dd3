/*
 * Defines what the contact-info widget must offer its nested view model: it fills the
 * contact-person and phone-code pickers with their options and current selection, shows per-field
 * error messages, and also acts as disposable storage.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.evtevia.skypicker.databinding.WidgetBookingContactInfoBinding
import com.draviria.android.booking.model.bookflight.PhoneCode
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual

interface IContactInfoView : IBaseNestedView<WidgetBookingContactInfoBinding, ContactInfoViewModel>, IDisposableStorage {
    fun setupContactPersonPicker(
        contactPersons: List<ContactPersonVisual>,
        selectedContactPerson: ContactPersonVisual?,
    )

    fun setupPhoneCodePicker(
        phoneCodes: List<PhoneCode>,
        selectedCode: String,
    )

    /**
     * Each field gets its own setter taking a string resource id, so errors for email, phone code
     * and phone number are shown separately.
     */
    fun setEmailFieldError(errorStringRes: Int)
    fun setPhoneCodeFieldError(errorStringRes: Int)
    fun setPhoneNumberFieldError(errorStringRes: Int)
}
