/*
 * Base toolbar activity using the shared container layout, which adds its contained fragment on
 * first creation and lets an open sliding overlay absorb back presses before normal back handling.
 */
package com.evtevia.skypicker.activity.base

import android.os.Bundle
import com.draviria.android.architecture.fragment.ViewModelFragment
import com.skypicker.main.R
import com.draviria.android.shared.uiview.databinding.ActivityContainerBinding
import com.evtevia.skypicker.extension.showContainerFragment
import com.evtevia.skypicker.viewmodel.base.ContainerViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

/**
 * Toolbar activity which shows its contained fragment when it is created for the first time.
 */
abstract class ContainerActivity<TViewModel : ContainerViewModel, TFragment : ViewModelFragment<*, *, *>>
    : ToolbarActivity<IToolbarView, TViewModel, ActivityContainerBinding>(), IToolbarView {

    /**
     * Read only on a first creation, when there is no saved state.
     */
    protected abstract val containedFragment: TFragment

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.activity_container, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment from saved state, so
        // showing it again would add a duplicate.
        if (savedInstanceState == null) {
            showContainerFragment(containedFragment)
        }
    }

    override fun onBack(fromToolbar: Boolean) {
        if (closeSlidingOverlay()) {
             // sliding panel overlay absorbed the back action and closed itself
            return
        }

        // When no overlay was closed, back handling continues in the base class with the same
        // toolbar flag.
        super.onBack(fromToolbar)
    }

}
