package com.draviria.android.feature.messages.api.domain.model

/**
 * The inbox's pages: booking and account notifications, offers, and helpdesk conversations.
 */
enum class InboxPage {
    Notifications,
    Offers,
    Conversations,
}

/**
 * The Tram message categories a page lists; conversations are no Tram messages.
 */
fun InboxPage.toTramCategories(): Set<TramMessage.Category> = when (this) {
    InboxPage.Notifications -> setOf(TramMessage.Category.AccountUpdate, TramMessage.Category.BookingUpdate)
    InboxPage.Offers -> setOf(TramMessage.Category.MarketingCampaign)
    InboxPage.Conversations -> emptySet()
}

fun TramMessage.Category.toInboxPage(): InboxPage = when (this) {
    TramMessage.Category.AccountUpdate,
    TramMessage.Category.BookingUpdate -> InboxPage.Notifications
    TramMessage.Category.MarketingCampaign -> InboxPage.Offers
}
