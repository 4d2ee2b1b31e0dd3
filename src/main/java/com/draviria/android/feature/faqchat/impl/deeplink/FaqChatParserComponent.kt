/*
 * Deep-link parser that recognises URLs whose path, as handled by withOptionalLanguage, starts
 * with the segment faqchat.
 */
package com.draviria.android.feature.faqchat.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.faqchat.impl.ui.FaqChatActivity

import okhttp3.HttpUrl

internal class FaqChatParserComponent : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage {
            firstOrNull() == "faqchat"
        }
    }

    /**
     * The URL is not read again here, so every recognised link opens FaqChatActivity the same way.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable {
        return ActivityNavigable(FaqChatActivity::class.java)
    }
}
