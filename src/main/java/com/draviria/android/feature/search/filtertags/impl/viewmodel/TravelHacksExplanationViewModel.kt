/*
 * Takes no arguments, supplying EmptyArguments as its default, and adds no state, events or
 * navigation of its own to BaseViewModel.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments

class TravelHacksExplanationViewModel internal constructor(
    savedState: SavedStateHandle
) : BaseViewModel<EmptyArguments>(savedState) {

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
