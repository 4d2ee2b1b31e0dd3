/*
 * Hosts the search-results feedback form as full-screen Compose content in a picker-style
 * fragment. The form gets two callbacks: one that closes this fragment and one that publishes a
 * fragment result so another screen can learn that feedback was given. The fragment takes no
 * arguments, so its view model is an inline BaseViewModel over EmptyArguments and a new empty
 * SavedStateHandle.
 */
package com.draviria.android.feature.search.results.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.results.ui.feedback.FormScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.utils.EmptyArguments

class FeedbackFormFragment : ComposePickerBaseFragment() {
    override val viewModel: BaseViewModel<EmptyArguments> =
        object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
            override fun createDefaultArguments() = EmptyArguments()
        }

    /**
     * Asks the base class to present this picker full screen.
     */
    override val isFullScreen = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set only after the base setup in super.onViewCreated has run.
        binding.root.setContent {
            AppTheme {
                // onSetHasFeedbackResult posts on the activity's supportFragmentManager, so listeners must
                // register there under FeedbackFormFragment::class.requestKey. The bundle only
                // ever carries true under FEEDBACK_TRACKED_BUNDLE_KEY.
                FormScreen(
                    closeFragment = ::close,
                    onSetHasFeedbackResult = {
                        requireActivity().supportFragmentManager.setFragmentResult(
                            FeedbackFormFragment::class.requestKey,
                            bundleOf("FEEDBACK_TRACKED_BUNDLE_KEY" to true),
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Sets no arguments, matching the EmptyArguments used by the view model.
         */
        fun newInstance(): FeedbackFormFragment = FeedbackFormFragment()
    }
}
