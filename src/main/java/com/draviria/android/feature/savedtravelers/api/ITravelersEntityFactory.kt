package com.draviria.android.feature.savedtravelers.api

import com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm

/**
 * Turns an edited form into the stored traveller [id] of the user [userId].
 */
interface ITravelersEntityFactory {
    fun fromEditForm(travelerForm: TravelerEditForm, id: String, userId: String?): SavedTravelerEntity
}
