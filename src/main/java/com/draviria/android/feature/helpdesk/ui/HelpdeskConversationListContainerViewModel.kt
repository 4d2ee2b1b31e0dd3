/*
 * Holds the container activity's arguments and turns them into the inner list's arguments. Its
 * defaults use the profile source.
 */
package com.draviria.android.feature.helpdesk.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.PersistentData

internal class HelpdeskConversationListContainerViewModel(
    state: SavedStateHandle
) : BaseViewModel<HelpdeskConversationListContainerViewModel.Arguments>(state) {

    class Arguments(
        val source: Source,
        val bookingId: Int? = null,
        val messageToken: String? = null
    ) : PersistentData

    /**
     * Each get builds a new object, copying source, bookingId and messageToken one to one.
     */
    val innerFragmentArguments: HelpdeskConversationListViewModel.Arguments
        get() = arguments.run { HelpdeskConversationListViewModel.Arguments(source, bookingId, messageToken) }

    /**
     * Default arguments use Source.PROFILE and leave bookingId and messageToken null.
     */
    override fun createDefaultArguments() = Arguments(Source.PROFILE)
}
