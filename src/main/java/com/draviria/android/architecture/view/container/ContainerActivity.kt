/*
 * Hosts one fragment, supplied by subclasses through containedFragment, inside the shared
 * container layout with a toolbar. The fragment is shown only on first creation, and a back press
 * is consumed by the sliding overlay before it reaches the toolbar activity's back handling.
 */
package com.draviria.android.architecture.view.container

import android.os.Bundle
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.ViewModelFragment
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.skypicker.main.R
import com.draviria.android.shared.uiview.databinding.ActivityContainerBinding
import com.evtevia.skypicker.extension.showContainerFragment
import kotlin.LazyThreadSafetyMode.NONE

abstract class ContainerActivity<TFragment : ViewModelFragment<*>> :
        ToolbarActivity<ActivityContainerBinding>(R.layout.activity_container) {

    // region DI
    private val activityScope = getActivityScope()
    /**
     * Resolved from the activity scope on first use; NONE means there is no locking, so this must
     * be read from one thread only.
     */
    protected val slidingOverlayHelper by lazy(NONE) {
        activityScope.get<SlidingOverlayHelper>()
    }
    // endregion

    // region Abstract properties
    protected abstract val containedFragment: TFragment
    // endregion

    // region Public methods
    override fun onBack(recreateParentIfNeeded: Boolean) {
        // close() returning true means an overlay was open and has been closed, so the back press
        // ends here.
        if (slidingOverlayHelper.close()) {
            return
        }
        super.onBack(recreateParentIfNeeded)
    }
    // endregion

    // region Base methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being restored, so showing the fragment is
        // skipped.
        if (savedInstanceState == null) {
            showContainerFragment(containedFragment)
        }
    }
    // endregion
}
