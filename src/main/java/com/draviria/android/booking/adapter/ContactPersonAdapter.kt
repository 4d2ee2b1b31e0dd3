/*
 * Feeds contact-person visuals to a dropdown, with a constructor-overridable layout for the closed
 * row.
 */
package com.draviria.android.booking.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual
import com.skypicker.main.R

internal class ContactPersonAdapter(
    context: Context,
    passengers: List<ContactPersonVisual>,
    layout: Int = R.layout.item_booking_contact_person
) : ArrayAdapter<ContactPersonVisual>(context, layout, passengers) {

    init {
        // The open list always uses this dropdown layout, whatever layout was passed in.
        setDropDownViewResource(R.layout.item_booking_contact_person_dropdown)
    }
}
