/*
 * Holds the display data for one row in the saved travelers list, with two values that are worked
 * out from the stored fields each time they are read.
 */
package com.draviria.android.feature.savedtravelers.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draviria.android.feature.savedtravelers.ui.R

data class TravelerSummaryVisual(
    val id: String,
    val name: String,
    private val nationality: String,
    private val flagUrl: String,
    val dateOfBirth: String,
    private val isSelected: Boolean,
    private val isSelectable: Boolean,
    val isOwner: Boolean,
    @DrawableRes private val selectIcon: Int?,
    val isCoTraveler: Boolean,
    val isChild: Boolean,
)
{
    /**
     * Co-travelers get the view label, and every other traveler type, including the owner, gets
     * the edit label.
     */
    @get:StringRes
    val buttonActionTitle: Int
        get() = if (isCoTraveler) {
            R.string.mobile_booking_co_traveler_saved_travelers_button_view
        } else {
            R.string.mobile_booking_co_traveler_saved_travelers_button_edit
        }

    /**
     * The factory turns a missing birth date into an empty string, so this is false exactly when
     * no birth date was known.
     */
    val isDateOfBirthFilled: Boolean
        get() = dateOfBirth.isNotEmpty()
}
