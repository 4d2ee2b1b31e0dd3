/*
 * Lets a fragment drive the activity's shared toolbar. In onCreate it fetches the activity-scoped
 * ToolbarHelper and turns on its own options menu. Whenever the fragment becomes visible, either
 * on resume while not hidden or when it is unhidden, it hands its own toolbar view to the helper.
 * Menu refreshes go through the activity's invalidateOptionsMenu.
 */
package com.evtevia.skypicker.fragment.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.ToolbarHelper
import com.skypicker.main.R
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel
import timber.log.Timber

abstract class ToolbarFragment<TView, TViewModel, TBinding> : BaseFragment<TView, TViewModel, TBinding>(), IToolbarView
        where TView : IToolbarView, TViewModel : ToolbarFragmentViewModel<TView, *, *>, TBinding : ViewDataBinding {

    // It is assigned in onCreate; calling setupToolbar before that throws
    // UninitializedPropertyAccessException.
    protected lateinit var toolbarHelper: ToolbarHelper

    // The view is looked up again on every access. It is null before the view exists, after the
    // view is destroyed, or when the layout has no R.id.toolbar view.
    val toolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    //region ViewModelFragment implementation

    override fun updateToolbar() {
        invalidateOptionsMenu()
    }

    //endregion

    //region Lifecycle methods

    open override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("%s: onCreate()", javaClass.simpleName)
        super.onCreate(savedInstanceState)
        // The helper is fetched after super.onCreate, so it exists before onResume or
        // onHiddenChanged call setupToolbar.
        setupToolbarHelper()
        setHasOptionsMenu(true)
    }

    open override fun onResume() {
        Timber.d("%s: onResume()", javaClass.simpleName)
        super.onResume()
        // A fragment hidden through a transaction skips this, so only a visible fragment hands its
        // toolbar to the helper.
        if (!isHidden) {
            Timber.d("%s: onResume(): not hidden", javaClass.simpleName)
            setupToolbar()
        }
    }

    open override fun onHiddenChanged(hidden: Boolean) {
        Timber.d("%s: onHiddenChanged(): hidden: %s", javaClass.simpleName, hidden)
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the toolbar is handed over again
        // here.
        if (!hidden) {
            setupToolbar()
        }
    }

    //endregion

    fun invalidateOptionsMenu() {
        Timber.d("%s: invalidateOptionsMenu()", javaClass.simpleName)
        activity?.invalidateOptionsMenu()
    }

    private fun setupToolbarHelper() {
        Timber.d("%s: setupToolbarHelper()", javaClass.simpleName)
        toolbarHelper = getActivityScope().get(ToolbarHelper::class, null, null)
    }

    private fun setupToolbar() {
        Timber.d("%s: setupToolbar()", javaClass.simpleName)
        // This may assign null when the view has no toolbar.
        toolbarHelper.toolbar = toolbar
    }

}
