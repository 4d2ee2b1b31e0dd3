/*
 * Receives an activity result, with its extras as a nullable map.
 */
package com.draviria.android.architecture.jetpack.viewmodel

public interface IActivityResultReceiver {

    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Map<String, Any?>?)
}
