package com.draviria.android.feature.splash.api.navigation

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable

interface ISplashNavContracts {

    /**
     * Starts the app again through the splash, then goes on to the given screen.
     */
    fun createSplash(activityNavigable: ActivityNavigable): Intent

    /**
     * Starts the app through the splash, which applies the message's action.
     */
    fun createSplash(message: String, action: String): Intent
}
