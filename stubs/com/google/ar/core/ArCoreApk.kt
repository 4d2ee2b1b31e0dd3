// Stands in for ARCore's install check (com.google.ar:core's ArCoreApk, which asks the ARCore app on the device):
// the AR device's stand-in (Session.kt) has ARCore installed and supported, so it is available and needs no install.
package com.google.ar.core

import android.app.Activity
import android.content.Context

class ArCoreApk private constructor() {

    enum class Availability(val isTransient: Boolean, val isSupported: Boolean) {
        SUPPORTED_APK_TOO_OLD(false, true),
        SUPPORTED_INSTALLED(false, true),
    }

    enum class InstallBehavior { OPTIONAL }

    enum class UserMessageType { FEATURE }

    enum class InstallStatus { INSTALLED }

    fun checkAvailability(context: Context?): Availability = Availability.SUPPORTED_INSTALLED

    fun requestInstall(
        activity: Activity?,
        userRequestedInstall: Boolean,
        installBehavior: InstallBehavior,
        messageType: UserMessageType,
    ): InstallStatus = InstallStatus.INSTALLED

    companion object {
        private val instance = ArCoreApk()

        @JvmStatic
        fun getInstance(): ArCoreApk = instance
    }
}
