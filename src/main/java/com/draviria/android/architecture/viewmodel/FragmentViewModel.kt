/*
 * View model base for fragment views. It stores state under its own key and shares the arguments
 * key with activity models. The result, permission and back hooks are defaults for subclasses to
 * override: the first two only log, and onBack returns false.
 */
package com.draviria.android.architecture.viewmodel

import android.content.Intent
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.nested.IView
import java.util.Arrays
import timber.log.Timber

abstract class FragmentViewModel<TView : IView, TArguments : PersistentData, TState : PersistentData> :
        ViewModel<TView, TArguments, TState>() {

    // region Inheritance
    override val stateKey = "fragment_view_model_state"
    override val argumentsKey = "view_model_arguments"
    // endregion

    // region Open methods
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: $requestCode, resultCode: $resultCode")
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Arrays.toString prints the array contents rather than the array's identity.
        Timber.d("onRequestPermissionsResult(): requestCode: $requestCode, permissions: ${Arrays.toString(
                permissions
        )}, grantResults: ${Arrays.toString(grantResults)}")
    }

    /**
     * The default reports the back event as not handled, whatever fromToolbar is.
     */
    open fun onBack(fromToolbar: Boolean): Boolean {
        return false
    }
    // endregion
}
