/*
 * Wraps the given SharedPreferences so one boolean property reads and writes the "app_install" key
 * through booleanPreference.
 */
package com.draviria.android.feature.deeplink.impl.storage

import android.content.SharedPreferences
import com.draviria.android.shared.datastore.extension.booleanPreference

class DeeplinkPreferences(sharedPreferences: SharedPreferences) {
    var isAppInstallTracked by sharedPreferences.booleanPreference(key = "app_install")
}
