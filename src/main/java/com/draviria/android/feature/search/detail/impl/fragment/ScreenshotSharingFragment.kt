/*
 * Shows the screenshot-sharing screen inside a picker-style fragment. newInstance stores the
 * screenshot URI and link as arguments, and they are read back through viewModel.arguments.
 * onViewCreated renders the injected Compose screen with these values inside AppTheme. The insets
 * listener is installed before the content is set, and the screen's close callback is the
 * fragment's own close.
 */
package com.draviria.android.feature.search.detail.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.draviria.android.feature.screenshotsharing.api.IScreenshotSharingUiContracts
import com.draviria.android.feature.search.detail.impl.viewmodel.ScreenshotSharingViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.setViewMargins
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class ScreenshotSharingFragment : ComposePickerBaseFragment() {

    companion object {
        /**
         * The two values travel as one Arguments object through putArguments and reach the screen
         * unchanged.
         */
        fun newInstance(screenshotUri: String, link: String) = ScreenshotSharingFragment()
            .putArguments(ScreenshotSharingViewModel.Arguments(screenshotUri, link))
    }

    override val viewModel: ScreenshotSharingViewModel by stateViewModel()
    private val screenshotSharingScreenFactory by inject<IScreenshotSharingUiContracts>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateRootViewPadding()
        // Content is set only after super.onViewCreated has run, and ::close is passed as a
        // reference so the screen itself can dismiss the fragment.
        binding.root.setContent {
            AppTheme {
                screenshotSharingScreenFactory.ScreenshotSharingScreen(
                    viewModel.arguments.screenshotUri,
                    viewModel.arguments.link,
                    ::close,
                    Modifier,
                )
            }
        }
    }

    // Keeps the content clear of the system bars.
    private fun updateRootViewPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Margins, not padding, come from the system-bar insets and are recomputed on every
            // inset dispatch, so changes to the bars update them.
            view.setViewMargins(systemBars.top, systemBars.bottom, systemBars.left, systemBars.right)
            // Returning CONSUMED stops these insets from being dispatched further to the root's
            // child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
