/*
 * Maps a stored contact to its display model, turning a missing email or phone into an empty
 * string.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.managemybooking.model.ui.ContactDetailsVisual
import com.evtevia.skypicker.realm.RContact

class ContactDetailsVisualFactory {

    fun from(contact: RContact): ContactDetailsVisual {
        return ContactDetailsVisual(contact.email.orEmpty(), contact.phone.orEmpty())
    }
}
