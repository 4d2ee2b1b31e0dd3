/*
 * Activity base that registers its layout's toolbar view with the activity-scoped ToolbarHelper
 * each time it starts. It also turns the toolbar's home (up) button into a back navigation; onBack
 * comes from BaseActivity.
 */
package com.draviria.android.architecture.view.toolbar

import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.core.helper.ToolbarHelper
import com.skypicker.main.R
import kotlin.LazyThreadSafetyMode.NONE

abstract class ToolbarActivity<TBinding : ViewDataBinding>(
        @LayoutRes layoutId: Int
) : BaseActivity<TBinding>(layoutId) {

    // region DI
    private val activityScope = getActivityScope()
    /**
     * Resolved lazily on first use, without locking.
     */
    protected val toolbarHelper by lazy(NONE) { activityScope.get<ToolbarHelper>() }
    // endregion

    // region Visible properties
    val toolbar: Toolbar?
        get() {
            // Looked up again on each access, and null when the layout has no view with that id.
            return findViewById(R.id.toolbar)
        }
    // endregion

    // region Base methods
    open override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Passes true for recreateParentIfNeeded and reports the item as handled.
                onBack(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        // Assigned before super.onStart, so the activity's toolbar is in place before a fragment's
        // onResume can replace it with its own.
        toolbarHelper.toolbar = toolbar
        super.onStart()
    }
    // endregion
}
