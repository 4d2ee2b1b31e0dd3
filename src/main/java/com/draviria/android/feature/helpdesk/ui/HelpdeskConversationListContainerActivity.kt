/*
 * Hosts the helpdesk conversation list. On creation it takes the list arguments from its
 * state-backed view model and shows HelpdeskConversationListFragment in its container.
 */
package com.draviria.android.feature.helpdesk.ui

import android.os.Bundle
import com.draviria.android.feature.helpdesk.R
import com.draviria.android.feature.helpdesk.databinding.ActivityHelpdeskConversationListContainerBinding
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.extension.showContainerFragment
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class HelpdeskConversationListContainerActivity :
    BaseActivity<ActivityHelpdeskConversationListContainerBinding>(R.layout.activity_helpdesk_conversation_list_container) {

    /**
     * stateViewModel gives the view model a SavedStateHandle, so its arguments can be read back
     * after the activity is recreated.
     */
    override val viewModel: HelpdeskConversationListContainerViewModel by stateViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation.
        showContainerFragment(HelpdeskConversationListFragment.newInstance(viewModel.innerFragmentArguments))
    }
}
