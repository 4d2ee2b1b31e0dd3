/*
 * Fragment base that hands its own toolbar view to the activity-scoped ToolbarHelper whenever it
 * becomes visible: on resume if it is not hidden, and when a hide is undone. Among several
 * fragments, the last one to resume visibly or be shown decides the helper's toolbar. It opts into
 * the options menu, and updateToolbar asks the activity to rebuild that menu.
 */
package com.draviria.android.architecture.view.toolbar

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ToolbarHelper
import com.skypicker.main.R
import timber.log.Timber

abstract class ToolbarFragment<TBinding : ViewDataBinding>(
        @LayoutRes layoutId: Int
) : BaseFragment<TBinding>(layoutId) {

    // region DI
    val toolbarHelper: ToolbarHelper
        get() {
            // Fetched from the activity scope on every access, not cached.
            return getActivityScope().get<ToolbarHelper>()
        }
    // endregion

    // region Visible properties
    val toolbar: Toolbar?
        get() {
            // Searches only this fragment's view, so this is null while the fragment has no view
            // or its layout lacks that id.
            return view?.findViewById(R.id.toolbar)
        }
    // endregion

    // region Base methods
    override fun onCreate(bundle: Bundle?) {
        Timber.d("${javaClass.simpleName}: onCreate()")
        super.onCreate(bundle)
        // Without this, the fragment receives no options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        Timber.d("${javaClass.simpleName}: onResume()")
        super.onResume()

        // Hidden fragments still resume along with their activity; this check stops them from
        // taking the toolbar from the visible one.
        if (!isHidden) {
            Timber.d("${javaClass.simpleName}: onResume(): not hidden")
            toolbarHelper.toolbar = toolbar
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.d("${javaClass.simpleName}: onHiddenChanged(): hidden: $hidden")
        super.onHiddenChanged(hidden)

        // Hiding leaves the helper's toolbar unchanged; only showing registers one.
        if (!hidden) {
            toolbarHelper.toolbar = toolbar
        }
    }
    // endregion

    // region Protected methods
    protected fun updateToolbar() {
        // Does nothing while the fragment is detached.
        activity?.invalidateOptionsMenu()
    }
    // endregion
}
