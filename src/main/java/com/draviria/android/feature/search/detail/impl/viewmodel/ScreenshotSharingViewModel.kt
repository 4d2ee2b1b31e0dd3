/*
 * Holds the screenshot URI and link for a sharing screen and has no logic beyond its Arguments.
 */
package com.draviria.android.feature.search.detail.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.PersistentData

internal class ScreenshotSharingViewModel(state: SavedStateHandle) :
    BaseViewModel<ScreenshotSharingViewModel.Arguments>(state) {

    /**
     * error throws IllegalStateException, so there is no usable fallback and Arguments must be
     * supplied.
     */
    override fun createDefaultArguments(): Arguments = error("Missing arguments")

    class Arguments(val screenshotUri: String, val link: String) : PersistentData
}
