package com.draviria.android.feature.pushnotification.api.storage

interface IPushNotificationPreferences {

    /**
     * Base URL of the push token ("Rhino") API.
     */
    val rhinoApiUrl: String
}
