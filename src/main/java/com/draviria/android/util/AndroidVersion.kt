/*
 * Reports whether the device's API level is Lollipop MR1 (22) or higher.
 */
package com.draviria.android.util

import android.os.Build

object AndroidVersion {

    @JvmStatic
    fun is51OrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
    }
}
