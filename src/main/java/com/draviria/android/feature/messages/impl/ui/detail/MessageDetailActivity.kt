package com.draviria.android.feature.messages.impl.ui.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.shared.ui.view.extension.getArguments

/**
 * Hosts the detail of one message; its arguments come as the intent's extras
 * (AccountMessagesParserComponent puts them there). Without them there is nothing to show.
 */
class MessageDetailActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = intent.extras?.getArguments<MessageDetailViewModel.Arguments>() ?: return finish()
        setContent {
            AppTheme {
                MessageDetailScreen(
                    arguments = arguments,
                    onNavigateUp = ::finish,
                )
            }
        }
    }
}
