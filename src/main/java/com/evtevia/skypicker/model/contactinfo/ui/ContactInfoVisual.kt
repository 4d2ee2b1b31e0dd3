/*
 * Holds contact details as observable fields for data binding, so bound views can track and
 * replace each value. Contact person and country code may hold null.
 */
package com.evtevia.skypicker.model.contactinfo.ui

import androidx.databinding.ObservableField
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual
import com.draviria.mobile.util.model.JsonObject

data class ContactInfoVisual(
        val email: ObservableField<String>,
        val phoneNumber: ObservableField<String>,
        val phoneCode: ObservableField<String>,
        val contactPerson: ObservableField<ContactPersonVisual?>,
        val countryCode: ObservableField<String?>
): JsonObject()
