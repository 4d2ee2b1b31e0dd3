/*
 * Declares the typed, serializable navigation destinations for the messages feature; Inbox carries
 * the page to open, which defaults to Notifications.
 */
package com.draviria.android.feature.messages.impl.ui

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {

    @Serializable
    data class Inbox(val page: InboxPage = InboxPage.Notifications) : Destination
}
