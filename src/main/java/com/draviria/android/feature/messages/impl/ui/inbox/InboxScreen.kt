/*
 * Builds the inbox scaffold: a row of tabs from the view model's page list, each with its unread
 * badge, and below it the content of the selected page only. The stored selection is checked
 * against the current pages. A selected page that has gone, such as Notifications once the account
 * is no longer a user, falls back to the first page without the stored selection changing. Tab
 * clicks go to onPageSelected. The one toast host is handed to the pages that show toasts.
 */
package com.draviria.android.feature.messages.impl.ui.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListScreen
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.messages.impl.ui.Destinations
import com.draviria.android.feature.messages.impl.ui.notification.NotificationMessagesScreen
import com.draviria.android.feature.messages.impl.ui.offer.OfferMessagesScreen
import com.draviria.android.feature.tracking.event.model.common.Source
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeCircleInfoSubtle
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The inbox: a tab for each page the view model shows, with its unread count, and the selected
 * page below (only that one is composed, so only its messages are marked read).
 */
@Composable
internal fun InboxScreen(
    destination: Destinations.Inbox,
    navController: NavController,
) {
    // The destination goes to Koin as a parameter, and InboxViewModel takes its page as the first
    // selection.
    val model = koinViewModel<InboxViewModel> { parametersOf(destination) }
    val pages by model.pages.collectAsStateWithLifecycle()
    val unreadCounts by model.unreadCounts.collectAsStateWithLifecycle()
    val selected by model.selectedPage.collectAsStateWithLifecycle()
    // pages.first() needs a non-empty list; every list InboxViewModel emits, its initial value
    // included, contains Offers.
    val selectedPage = selected.takeIf { it in pages } ?: pages.first()
    val toastHostState = rememberToastHostState()

    Scaffold(
        modifier = Modifier.testTag("inbox_screen"),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mobile_core_messages_title)) },
                onNavigateUp = { navController.navigateUp() },
            )
        },
        toastHostState = toastHostState,
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(top = contentPadding.calculateTopPadding())) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 8.dp)) {
                // A page with no entry in unreadCounts gets 0, which InboxTab shows without a
                // badge.
                pages.forEach { page ->
                    InboxTab(page, page == selectedPage, unreadCounts[page] ?: 0) { model.onPageSelected(page) }
                }
            }
            // Only the bottom inset goes to the page, because the Column already applies the top
            // one.
            val pagePadding = PaddingValues(bottom = contentPadding.calculateBottomPadding())
            // Every page is visited but only the one equal to selectedPage is composed, so
            // switching tabs removes the previous page from composition along with its remembered
            // state.
            pages.forEach { page ->
                when (page) {
                    InboxPage.Notifications -> if (page == selectedPage) NotificationMessagesScreen(true, toastHostState, pagePadding)
                    InboxPage.Offers -> if (page == selectedPage) OfferMessagesScreen(true, toastHostState, pagePadding)
                    // Conversations get their own arguments with the inbox as source and, unlike
                    // the other two pages, no toast host.
                    InboxPage.Conversations -> if (page == selectedPage) {
                        HelpdeskConversationListScreen(HelpdeskConversationListViewModel.Arguments(Source.INBOX), pagePadding)
                    }
                }
            }
        }
    }
}

/**
 * The title is dimmed unless selected and the badge shows only for a positive count; the test tag
 * uses the enum name, e.g. inbox_tab_Offers.
 */
@Composable
private fun InboxTab(page: InboxPage, isSelected: Boolean, unreadCount: Int, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.testTag("inbox_tab_${page.name}")) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(page.titleRes),
                color = if (isSelected) OrbitTheme.colors.content.normal else OrbitTheme.colors.content.subtle,
            )
            if (unreadCount > 0) BadgeCircleInfoSubtle(unreadCount)
        }
    }
}

/**
 * The when is used as an expression, so it must cover every InboxPage.
 */
private val InboxPage.titleRes: Int
    get() = when (this) {
        InboxPage.Notifications -> R.string.mobile_core_messages_notifications_tab
        InboxPage.Offers -> R.string.mobile_core_messages_offers_tab
        InboxPage.Conversations -> R.string.mobile_core_messages_conversations_tab
    }
