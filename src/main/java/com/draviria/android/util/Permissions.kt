package com.draviria.android.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object Permissions {

    /**
     * A null context has no permissions.
     */
    @JvmStatic
    fun isGranted(context: Context?, permission: String): Boolean {
        return context != null &&
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result comes back to the fragment's onRequestPermissionsResult with [requestCode].
     */
    @JvmStatic
    fun request(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions, requestCode)
    }
}
