package com.draviria.android.shared.ui.view.base

import android.app.Activity

/**
 * Navigation the base activities need from the app.
 */
interface IBaseNavigator {

    /**
     * Restarts the application, coming back to [activity] once it is initialized.
     */
    fun restartApplication(activity: Activity)
}
