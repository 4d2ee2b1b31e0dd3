/*
 * Links ten URL handlers into a chain through setNext and returns its head. The list order fixes
 * the links, from ThankYouPageUrlHandler first to PdfFilesUrlHandler last, so reordering the list
 * changes which handler follows which.
 */
package com.draviria.android.feature.booking.webview.factory

import com.draviria.android.feature.booking.webview.urlhandler.AbstractUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.BaseKiwiComUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.BookingDotComUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.HelpPagesUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.MessengersAppUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.MmbPartnershipUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.PdfFilesUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.RyanairFlowUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.SearchUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.ThankYouPageUrlHandler
import com.draviria.android.feature.booking.webview.urlhandler.ThirdPartyAppIntentHandler

internal class UrlHandlersChainFactory {

    fun createChain(): AbstractUrlHandler {
        val handlersChain = listOf(
            ThankYouPageUrlHandler(),
            RyanairFlowUrlHandler(),
            MmbPartnershipUrlHandler(),
            SearchUrlHandler(),
            HelpPagesUrlHandler(),
            BaseKiwiComUrlHandler(),
            BookingDotComUrlHandler(),
            ThirdPartyAppIntentHandler(),
            MessengersAppUrlHandler(),
            PdfFilesUrlHandler()
        )
        // reduce sets each handler's next to the one after it and passes that one on as the
        // accumulator, giving ThankYou to Ryanair, Ryanair to Mmb, and so on; the reduce result
        // itself is unused.
        handlersChain.reduce { handler, nextHandler ->
            handler.setNext(nextHandler)
            nextHandler
        }
        // The last handler gets an explicit null next, marking the end of the chain.
        handlersChain.last().setNext(null)
        // Only the head is returned; the other handlers are reachable only through the links.
        return handlersChain.first()
    }
}
