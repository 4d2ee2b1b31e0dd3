package com.draviria.android.feature.deeplink.api

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface INavigator {

    /**
     * False when nothing can open the navigable.
     */
    fun performNavigable(context: Context, navigable: Navigable): Boolean

    /**
     * Starts the activity for a result through the launcher.
     */
    fun performNavigable(
        context: Context,
        navigable: ActivityNavigable,
        launcher: ActivityResultLauncher<Intent>,
    ): Boolean
}
