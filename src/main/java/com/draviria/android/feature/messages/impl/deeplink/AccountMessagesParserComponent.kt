package com.draviria.android.feature.messages.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailActivity
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailViewModel
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

/**
 * Maps inbox notification links to the message detail screen: isLinkRecognized decides whether the
 * link is handled, and parseLink builds the navigation target from it.
 */
class AccountMessagesParserComponent : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage {
            // Only the first three segments are compared, so a path like
            // user/inbox/notification/42 matches, while one with fewer segments does not.
            take(3) == listOf("user", "inbox", "notification")
        }
    }

    /**
     * Returns null when the id segment is missing or empty, or when TramMessage.resolveId yields
     * null; the "origin" query value is passed on as-is, null when absent.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        // The message id is the path segment right after "notification".
        return url.pathSegments.getOrNull(url.pathSegments.indexOf("notification") + 1)?.takeIf { it.isNotEmpty() }?.let { TramMessage.resolveId(it) }?.let { messageId ->
            ActivityNavigable(
                    MessageDetailActivity::class.java,
                    MessageDetailViewModel.Arguments(messageId, url.queryParameter("origin")).createArgumentsMap()
            )
        }
    }
}
