/*
 * Runs the given block only when the device SDK level is at least the given version.
 */
package com.draviria.android.search.utils

import android.os.Build

object AndroidVersionBuildUtils {

    inline fun onAtLeastVersion(version: Int, block: () -> Unit) {
        if (Build.VERSION.SDK_INT >= version) {
            block()
        }
    }
}
