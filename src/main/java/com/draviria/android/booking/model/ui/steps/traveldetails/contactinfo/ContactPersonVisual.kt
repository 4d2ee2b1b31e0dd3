/*
 * Holds a passenger's id and an observable display name; toString returns that name, or an empty
 * string when unset.
 */
package com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo

import androidx.databinding.ObservableField
import com.draviria.mobile.util.model.JsonObject

data class ContactPersonVisual(
    val id: Int,
    val displayName: ObservableField<String>
) : JsonObject() {
    override fun toString(): String {
        return displayName.get().orEmpty()
    }
}
