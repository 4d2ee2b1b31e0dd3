/*
 * Receives a permission request's outcome as index-matched permission and grant arrays.
 */
package com.draviria.android.architecture.jetpack.viewmodel

public interface IPermissionChangeObserver {

    public fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
