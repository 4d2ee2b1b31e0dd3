/*
 * Holds a contact for a referral invite, keeping the invited and selected flags consistent with
 * each other.
 */
package com.evtevia.skypicker.model.referfriend

import com.draviria.mobile.util.model.JsonObject

class ReferContact(
        val displayName: String? = null,
        val email: String? = null
) : JsonObject() {

    var isInvited: Boolean = false
        set(invited) {
            field = invited
            // Any write to isInvited clears selection, even when it is set to false.
            isSelected = false
        }

    // An invited contact can never be selected
    var isSelected: Boolean = false
        set(selected) {
            // For example, isInvited = true followed by isSelected = true stores false.
            field = selected && !isInvited
        }
}
