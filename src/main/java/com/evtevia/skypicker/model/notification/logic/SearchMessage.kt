/*
 * Search message carrying marketing and image aspects, with its search forms read from a private
 * search aspect. It is valid only when that list is non-empty.
 */
package com.evtevia.skypicker.model.notification.logic

import com.draviria.android.search.watchdog.network.BeSearchForm
import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.SearchMessage as AspectSearchMessage
import com.evtevia.skypicker.model.notification.network.Message as NMessage

open class SearchMessage(message: NMessage) : Message(message),
        IMarketingMessage by MarketingMessage(message),
        IImageMessage by ImageMessage(message) {

    private val searchDelegate = AspectSearchMessage(message)

    /**
     * Nothing is cached here: each access reads the delegate's current list.
     */
    val searchForms: List<BeSearchForm>
        get() = searchDelegate.searchForms

    override fun isValid() = searchForms.isNotEmpty()
}
