/*
 * Recognises helpdesk contact-message deep links and turns them into navigation to the helpdesk
 * conversation list screen. isLinkRecognized checks the first three path segments through
 * withOptionalLanguage. parseLink then searches the whole URL text for a message token. When a
 * token is found, it is passed as an argument alongside the deep-link source. Otherwise the list
 * opens with only the deep-link source.
 */
package com.draviria.android.feature.helpdesk.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListActivity
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

class HelpdeskParserComponent : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage {
            // take(3) tolerates shorter lists, so a path of just help/contact fails the comparison
            // rather than throwing.
            val helpdeskPathSegments = take(3)
            helpdeskPathSegments == listOf("help", "contact", "message")
        }
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        // Message token is made of five alphanumeric groups separated by dashes
        val result = Regex("help/contact/message/(([a-z0-9]+-?){$MESSAGE_TOKEN_COUNT})").find(url.toString())
        // getOrNull keeps a missing group from throwing; no match gives null and so the list
        // fallback.
        val messageToken = result?.groupValues?.getOrNull(1)

        return if (messageToken != null) {
            createHelpdeskConversationNavigable(messageToken)
        } else {
            createHelpdeskConversationListNavigable()
        }
    }

    private fun createHelpdeskConversationNavigable(messageToken: String): ActivityNavigable {
        val helpdeskConversationListArguments = HelpdeskConversationListViewModel.Arguments(
            source = Source.DEEPLINK,
            messageToken = messageToken
        )

        return helpdeskConversationListArguments.createArgumentsMap().let {
            ActivityNavigable(
                activityClass = HelpdeskConversationListActivity::class.java,
                arguments = it
            )
        }
    }

    private fun createHelpdeskConversationListNavigable(): ActivityNavigable {
        val helpdeskConversationListArguments = HelpdeskConversationListViewModel.Arguments(
            source = Source.DEEPLINK
        )

        return helpdeskConversationListArguments.createArgumentsMap().let {
            ActivityNavigable(
                activityClass = HelpdeskConversationListActivity::class.java,
                arguments = it
            )
        }
    }

    private companion object {
        const val MESSAGE_TOKEN_COUNT = 5
    }
}
