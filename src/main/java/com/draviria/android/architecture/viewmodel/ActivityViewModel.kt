/*
 * View model base for activity views. It holds the bound activity only weakly and lets subclasses
 * finish it even while no activity is bound. A finish requested before binding is stored in
 * finishOnBind and carried out in onBindView. The result and permission hooks only log by default.
 * State is stored under its own key.
 */
package com.draviria.android.architecture.viewmodel

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.nested.IView
import java.lang.ref.WeakReference
import java.util.Arrays
import timber.log.Timber

abstract class ActivityViewModel<TView : IView, TArguments : PersistentData, TState : PersistentData> :
        ViewModel<TView, TArguments, TState>() {

    // region Inheritance
    override val stateKey = "activity_view_model_state"
    /**
     * Same arguments key as FragmentViewModel; only the state keys differ.
     */
    override val argumentsKey = "view_model_arguments"
    // endregion

    // region Private data
    private var finishOnBind = false
    /**
     * A weak reference, so the view model does not keep a destroyed activity alive. It stays empty
     * until the first onBindView.
     */
    private var activity = WeakReference<AppCompatActivity>(null)
    // endregion

    // region Protected methods
    protected open fun onConnectivityChanged(isConnected: Boolean) {
        Timber.d("onConnectivityChanged(): isConnected: $isConnected")
    }

    /**
     * Also true while a finish is pending before any activity is bound.
     */
    protected fun isActivityFinishing(): Boolean = activity.get()?.isFinishing == true || finishOnBind

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: $requestCode, resultCode: $resultCode")
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Timber.d("onRequestPermissionsResult(): requestCode: $requestCode, permissions: ${Arrays.toString(
                permissions
        )}, grantResults: ${Arrays.toString(grantResults)}")
    }

    override fun onBindView(view: TView) {
        super.onBindView(view)

        // Cast to activity as we inherit from activity view model
        activity = WeakReference(view as AppCompatActivity)

        // The flag is not cleared here, so every later bind of this view model also finishes its
        // activity.
        if (finishOnBind) {
            activity.get()?.finish()
        }
    }
    // endregion

    // region Protected methods
    protected fun finishActivity() {
        // If the reference is empty or already cleared, the finish is deferred to the next
        // onBindView.
        activity.get()?.apply {
            finish()
        } ?: run {
            finishOnBind = true
        }
    }
    // endregion
}
