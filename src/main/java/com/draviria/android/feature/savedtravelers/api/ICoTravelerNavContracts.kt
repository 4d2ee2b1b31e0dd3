package com.draviria.android.feature.savedtravelers.api

import com.draviria.android.feature.deeplink.api.ActivityNavigable

interface ICoTravelerNavContracts {
    /** The screen that asks to share the user's details with the inviter of the link [token]. */
    fun createCoTravelerNavigable(token: String): ActivityNavigable
}
