/*
 * Sorts a URI into a web view destination by matching its whole string form against fixed
 * patterns, checked in order: site home and search form pages, results, booking, then share links
 * to messaging and mail apps; anything else stays in the in-app web view.
 */
package com.draviria.android.feature.search.webview.impl.domain

import android.net.Uri

internal class HandleUriDestinationUseCase {
    internal operator fun invoke(uri: Uri): WebViewDestination =
        when {
            uri.matchesAny(DeepLinkUrlRegex, HomeKiwiUrlRegex, TravelFormUrlRegex) -> WebViewDestination.HomePage
            uri.matchesAny(SearchKiwiUrlRegex) -> WebViewDestination.Results
            uri.matchesAny(BookingKiwiUrlRegex) -> WebViewDestination.Booking
            uri.matchesAny(
                WhatAppRegex, FbMessengerRegex, MessagesRegex, TelegramRegex, ViberRegex, MailToRegex
            ) -> WebViewDestination.ExternalBrowser
            else -> WebViewDestination.InAppWebView
        }

    /**
     * Regex.matches needs the whole string to match, so a pattern with no trailing .* rejects any
     * extra characters.
     */
    private fun Uri.matchesAny(vararg regexes: Regex): Boolean =
        regexes.any { it.matches(toString()) }

    private companion object {
        val DeepLinkUrlRegex = Regex("^https.*draviria\\.com/searchDeep\\?.*")
        val HomeKiwiUrlRegex = Regex("^https.*draviria\\.com/([a-z]{2}|[a-z]{2}-[a-z]{2})/\$")
        val TravelFormUrlRegex = Regex("^https.*draviria\\.com/([a-z]{2}|[a-z]{2}-[a-z]{2})/\\?.*")
        val SearchKiwiUrlRegex = Regex(
            "^https.*draviria\\.com/([a-z]{2}|[a-z]{2}-[a-z]{2})/" +
                "(search|multicity|nomad|suche|tarsene|cerca|hledej|sogning|anazitisi|haku|" +
                "rechercher|pretraga|kereso|cari|ricerca|buscar|zoeken|wyszukiwanie|pesquisar|" +
                "cautare|poisk|hladaj|sok|ara).*",
        )
        val BookingKiwiUrlRegex = Regex("^https.*draviria\\.com/([a-z]{2}|[a-z]{2}-[a-z]{2})/booking.*")
        val WhatAppRegex = Regex("^https://api.whatsapp.com/.*")
        val FbMessengerRegex = Regex("^fb-messenger://share/?.*")
        val MessagesRegex = Regex("^sms:?.*")
        val TelegramRegex = Regex("^https://telegram.me/share/url?.*")
        val ViberRegex = Regex("^viber://forward?.*")
        val MailToRegex = Regex("^mailto:?.*")
    }
}
