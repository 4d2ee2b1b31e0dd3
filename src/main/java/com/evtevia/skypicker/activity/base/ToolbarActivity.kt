/*
 * Base activity that lazily takes a ToolbarHelper from the activity scope and hands it this
 * activity's toolbar on each start. The toolbar's home button is routed into onBack, and toolbar
 * updates rebuild the options menu.
 */
package com.evtevia.skypicker.activity.base

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.ToolbarHelper
import com.skypicker.main.R
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarActivityViewModel
import kotlin.LazyThreadSafetyMode

/**
 * Base activity which sets up the toolbar and handles its home button.
 */
abstract class ToolbarActivity<TView : IToolbarView, TViewModel : ToolbarActivityViewModel<TView, *, *>, TBinding : ViewDataBinding>
    : BaseActivity<TView, TViewModel, TBinding>(), IToolbarView {

    /**
     * getActivityScope() is called when the instance is constructed, but the helper is resolved
     * only on first access; LazyThreadSafetyMode.NONE skips synchronization, so access must stay
     * on one thread.
     */
    protected val toolbarHelper: ToolbarHelper by getActivityScope().let { activityScope ->
        lazy(LazyThreadSafetyMode.NONE) {
            activityScope.get<ToolbarHelper>()
        }
    }

    /**
     * Looked up on every read; the !! throws if the current layout has no view with id toolbar.
     */
    val toolbar: Toolbar
        get() = findViewById<Toolbar>(R.id.toolbar)!!

    override fun onStart() {
        // Assigned before super.onStart(), so the helper already has the toolbar when the base
        // start logic runs.
        toolbarHelper.toolbar = toolbar
        super.onStart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home/up button becomes a back action flagged as coming from the
            // toolbar, and the event is reported as consumed.
            android.R.id.home -> {
                onBack(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun updateToolbar() {
        // Rebuilds the activity menu, as ToolbarFragment does for its host.
        invalidateOptionsMenu()
    }

}
