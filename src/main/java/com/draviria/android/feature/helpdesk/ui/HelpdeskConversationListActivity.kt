package com.draviria.android.feature.helpdesk.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.shared.ui.view.extension.getArguments

/**
 * Hosts the full helpdesk conversation list; its arguments come as the intent's extras (the
 * message link parser and "view all" put them there), else the profile's.
 */
class HelpdeskConversationListActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = intent.extras?.getArguments<HelpdeskConversationListViewModel.Arguments>()
            ?: HelpdeskConversationListViewModel.Arguments(Source.PROFILE)
        setContent {
            AppTheme {
                StandaloneHelpdeskConversationListScreen(arguments = arguments, onNavigateUp = ::finish)
            }
        }
    }
}
