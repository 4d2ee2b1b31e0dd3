/*
 * Chooses where a marketing notification leads from its URL type: the travel form for APP, a
 * deeplink-resolved navigable for LINK, a browser navigable for BROWSER and a web view for FILE.
 * Invalid messages, and any exception while building, go to the travel form.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.model.notification.logic.MarketingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import io.reactivex.Single
import timber.log.Timber

class MarketingActionBuilder(message: MarketingMessage) : ActionBuilder<MarketingMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")

            if (!message.isValid) {
                Timber.e("createPrimaryNavigable(): message is invalid")
                createTravelFormNavigable()
            } else {
                // This when is the callable's result, so it must cover every UrlType; a new type
                // needs a branch here.
                when (message.urlType) {
                    ILinkMessage.UrlType.APP -> createTravelFormNavigable()
                    ILinkMessage.UrlType.LINK -> createNavigableFromDeeplink(message.url, message.title)
                    ILinkMessage.UrlType.BROWSER -> createBrowserNavigable(message.url)
                    ILinkMessage.UrlType.FILE -> createWebViewNavigable(message.webViewTitle, message.webViewUrl)
                }
            }
        }
        .onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }
}
