/*
 * Builds a User-Agent string from the host app's package name and version name, the SDK version
 * and the device's Android release.
 */
package com.brilabex.travel.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

internal object UserAgentUtil {

    fun createUserAgent(
        context: Context
    ): String {
        val sdkVersion: String = "3.0.3-KOIN2.1"
        val androidVersion = Build.VERSION.RELEASE
        val packageName = context.packageName
        val appVersion: String = try {
            // The version name is read from the package manager's info for the app's own package;
            // if that lookup throws NameNotFoundException, the app version falls back to
            // "unknown".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
        // Format "package/appVersion BrilabexTravelAndroidSdk/sdkVersion Android/release", e.g.
        // "com.example.app/1.2 BrilabexTravelAndroidSdk/3.0.3-KOIN2.1 Android/10".
        return "$packageName/$appVersion BrilabexTravelAndroidSdk/$sdkVersion Android/$androidVersion"
    }
}
