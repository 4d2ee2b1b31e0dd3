package com.evtevia.skypicker.model.notification.logic

/**
 * A message whose content opens in a web view: MarketingMessage implements it, and the search and
 * price alert messages take it over from one.
 */
interface IMarketingMessage {
    val webViewUrl: String
}
