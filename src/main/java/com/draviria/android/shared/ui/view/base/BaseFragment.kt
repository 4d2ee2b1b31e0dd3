package com.draviria.android.shared.ui.view.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp
import com.draviria.android.shared.ui.view.state.ViewState

/**
 * Base fragment class: closes once its view model's view state is Finished.
 *
 * @param layoutId    the fragment layout, 0 when the binding is created in createBinding
 */
abstract class BaseFragment<TBinding : ViewBinding>(
    @LayoutRes layoutId: Int = 0
) : ViewModelFragment<TBinding>(layoutId) {

    override fun onViewStateChanged(viewState: ViewState) {
        if (viewState == ViewState.Finished) {
            close()
        }
    }

    /**
     * Closes the screen as the back button does.
     */
    open fun close() {
        backAwareNavigateUp()
    }
}
