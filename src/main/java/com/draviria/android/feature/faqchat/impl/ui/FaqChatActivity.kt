/*
 * Hosts the FAQ chat in a Compose activity: once the base onCreate has run, the whole window
 * content is FaqChatScreen.
 */
package com.draviria.android.feature.faqchat.impl.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.shared.ui.compose.ComposeActivity

class FaqChatActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FaqChatScreen()
        }
    }
}
