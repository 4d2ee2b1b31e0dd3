/*
 * Turns a rich message into a deferred Single that yields its primary navigable, picking the
 * target by the message's URL type. It falls back to the travel form when the message is invalid
 * or when building throws.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.model.notification.logic.RichMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage

import io.reactivex.Single

import timber.log.Timber

internal class RichActionBuilder(message: RichMessage) : ActionBuilder<RichMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")

            // An invalid message never reaches the URL-type switch, so its url fields are not
            // read.
            if (!message.isValid()) {
                Timber.e("createPrimaryNavigable(): message is invalid")
                return@fromCallable createTravelFormNavigable()
            }

            // The when is the lambda's result, so each URL type maps to exactly one navigable. APP
            // ignores the url, and FILE uses the web-view title and url instead.
            when (message.urlType) {
                ILinkMessage.UrlType.APP -> createTravelFormNavigable()
                ILinkMessage.UrlType.LINK -> {
                    createNavigableFromDeeplink(message.url, message.title)
                }
                ILinkMessage.UrlType.BROWSER -> {
                    createBrowserNavigable(message.url)
                }

                ILinkMessage.UrlType.FILE -> createWebViewNavigable(message.webViewTitle, message.webViewUrl)
            }
        }.onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }
}
