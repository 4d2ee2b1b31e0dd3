/*
 * Base activity that hands its lifecycle to a ViewModelHelper and exposes the helper's view model
 * and data binding. onCreate finds the view model class from the activity's type, creates the view
 * model from saved state and intent extras, then binds. onStart attaches the activity as the view
 * once per creation before forwarding the start. New intents, stop, destroy, saved state and
 * activity results are then passed on to the helper or the view model.
 */
package com.draviria.android.architecture.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.activityViewModelClass
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.architecture.viewmodel.ViewModelHelper
import com.draviria.android.architecture.viewmodel.nested.IView

abstract class ViewModelActivity<TView : IView, TViewModel : ActivityViewModel<TView, *, *>, TBinding : ViewDataBinding>
    : ViewModelProviderActivity(),
    IView {
    private val viewModelHelper = ViewModelHelper<TView, TViewModel>()

    /**
     * Guards setView so the view is attached only on the first onStart after each creation;
     * onDestroy resets it so a later start attaches it again.
     */
    private var isViewSet = false

    val binding: TBinding
        get() = viewModelHelper.binding as TBinding

    val viewModel: TViewModel
        get() = viewModelHelper.viewModel as TViewModel

    override val rootView: View
        get() = window.decorView.rootView

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelClass = javaClass.activityViewModelClass
        viewModelHelper.onCreate(this, savedInstanceState, viewModelClass, intent.extras)
        viewModelHelper.performBinding(this)
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModelHelper.onNewIntent(intent)
        // Re-evaluates every binding expression so the layout reflects state the new intent
        // changed.
        binding.invalidateAll()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        if (!isViewSet) {
            isViewSet = true
            @Suppress("UNCHECKED_CAST")
            viewModelHelper.setView(this as TView)
        }
        viewModelHelper.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        viewModelHelper.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        isViewSet = false
        viewModelHelper.onDestroy(this)
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModelHelper.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
