/*
 * Builds the navigation target for the co-traveler activity. The given token is wrapped in
 * CoTravelerViewModel.Arguments and passed with the activity class under one fixed map key.
 */
package com.draviria.android.feature.savedtravelers.ui.helper

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.savedtravelers.api.ICoTravelerNavContracts
import com.draviria.android.feature.savedtravelers.ui.activity.CoTravelerActivity
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerViewModel

class CoTravelerNavContracts : ICoTravelerNavContracts {

    override fun createCoTravelerNavigable(token: String): ActivityNavigable {
        return ActivityNavigable(
            CoTravelerActivity::class.java,
            mapOf("view_model_arguments" to CoTravelerViewModel.Arguments(token))
        )
    }
}
