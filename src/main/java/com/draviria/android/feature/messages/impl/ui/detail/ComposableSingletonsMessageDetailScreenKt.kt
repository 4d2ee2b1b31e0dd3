/*
 * Holds reusable composable lambdas as fields and composes them into a sample message detail
 * screen filled with fixed data. lambda8 is the outer entry: it builds a scaffold whose top bar is
 * lambda3 and whose content is lambda7. lambda7 passes the scaffold's padding to
 * MessageDetailContent together with the header from lambda4, the detail components from lambda5
 * and the empty overlays from lambda6.
 */
package com.draviria.android.feature.messages.impl.ui.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.persistentListOf

@Suppress("unused")
object ComposableSingletonsMessageDetailScreenKt {
    /**
     * Shows the localized notification heading from this feature's string resources.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_core_notification_heading))
    }

    /**
     * Renders the string it receives during an animated content transition as minor-emphasis text,
     * with an 8 dp top gap and full width; an empty string renders nothing.
     */
    @JvmField
    val lambda2:
            @Composable
            AnimatedContentScope.(String)
            -> Unit =
        {
            if (it.isNotEmpty()) {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    emphasis = ContentEmphasis.Minor,
                )
            }
        }

    /**
     * Uses a no-op navigate-up callback, so pressing up in this sample does nothing.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        TopBar(onNavigateUp = {})
    }

    /**
     * Fills the header with fixed sample values for the deeplink, receive date, title and trip
     * line.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        HeaderSection(
            deeplink = "# 412 945 357",
            formattedReceiveDate = "Jul 13, 2023 15:17",
            title = "We're still waiting for carrier confirmation",
            tripInfo = "Trip to London – Jul 23, 2023",
        )
    }

    /**
     * Mixes text, two buttons and a promo code; only the first button sets prominent = true, and
     * the second keeps the default. All click callbacks are no-ops.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        DetailSection(
            components =
                persistentListOf(
                    DetailedMessage.Detail.Component.Text(
                        text = "We haven't forgotten about you, we're still confirming your booking."
                    ),
                    DetailedMessage.Detail.Component.Button(
                        button = Message.Action("View booking"),
                        prominent = true,
                    ),
                    DetailedMessage.Detail.Component.Button(button = Message.Action("Panic, NOW!")),
                    DetailedMessage.Detail.Component.Text(
                        text = "Here's a promocode to ease your pain."
                    ),
                    DetailedMessage.Detail.Component.PromoCode(
                        code = "PAINKILLER"
                    ),
                ),
            onButtonClicked = { },
            onDeeplinkClicked = { },
            onImageItemClicked = { },
        )
    }

    /**
     * Empty box-scoped slot, so no overlays are drawn over the content.
     */
    @JvmField
    val lambda6: @Composable BoxScope.() -> Unit = {}

    /**
     * Forwards the scaffold's padding unchanged as contentPadding, with replies and the trip quest
     * entry point both disabled.
     */
    @JvmField
    val lambda7: @Composable (PaddingValues) -> Unit = {
        MessageDetailContent(
            isReplyEnabled = false,
            showTripQuestEntryPoint = false,
            contentPadding = it,
            header = lambda4,
            detailSection = lambda5,
            overlays = lambda6,
        )
    }

    /**
     * Keeps the pull refresh state fixed at not refreshing with a no-op refresh, so pulling
     * triggers no reload; both states are remembered across recompositions.
     */
    @JvmField
    val lambda8: @Composable () -> Unit = {
        val state =
            rememberPullRefreshState(
                refreshing = false,
                onRefresh = {},
            )
        MessageDetailScaffold(
            pullRefreshState = state,
            toastHostState = rememberToastHostState(),
            topBar = lambda3,
            content = lambda7,
        )
    }
}
