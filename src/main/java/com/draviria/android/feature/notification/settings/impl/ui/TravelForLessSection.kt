/*
 * Shows the notification-settings section with three categories, each listing its active channels
 * as text beside an edit action. The stateful overload collects three channel flows from the view
 * model and turns each into a display string with convertToChannelString. It then hands them to
 * the stateless overload, which lays out a header and three ChannelItem rows. Each edit click is
 * mapped to a NotificationSetting value and passed to the caller's callback.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.android.shared.ui.compose.PreviewTheme

@Composable
fun TravelForLessSection(
    viewModel: NotificationSettingsViewModel,
    onEditButtonClick: (NotificationSetting) -> Unit,
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and each
    // new emission recomposes this function.
    val dealsAndPromotionsActiveChannels = viewModel.dealsAndPromotionsActiveChannels.collectAsStateWithLifecycle()
    val priceAlertsActiveChannels = viewModel.priceAlertsActiveChannels.collectAsStateWithLifecycle()
    val friendReferralsActiveChannels = viewModel.friendReferralsActiveChannels.collectAsStateWithLifecycle()
    // The conversion is not wrapped in remember, so it runs again on every recomposition, along
    // with the other two.
    val dataDealsAndPromotionsActiveChannels = dealsAndPromotionsActiveChannels.value.convertToChannelString(context)
    val dataPriceAlertsActiveChannels = priceAlertsActiveChannels.value.convertToChannelString(context)
    val dataFriendReferralsActiveChannels = friendReferralsActiveChannels.value.convertToChannelString(context)

    // The three strings are passed by position and share the same type, so their order must match
    // the parameters (deals, price alerts, friend referrals), or the rows would show the wrong
    // summaries with no compile error.
    TravelForLessSection(
        dataDealsAndPromotionsActiveChannels,
        dataPriceAlertsActiveChannels,
        dataFriendReferralsActiveChannels,
        onDealsAndPromotionsEditClick = { onEditButtonClick.invoke(NotificationSetting.DealsAndPromotions) },
        onPriceAlertsEditClick = { onEditButtonClick.invoke(NotificationSetting.PriceAlerts) },
        onFriendReferralsEditClick = { onEditButtonClick.invoke(NotificationSetting.FriendReferrals) }
    )
}

/**
 * This overload takes only plain strings and lambdas, so previews can call it without a view
 * model.
 */
@Composable
fun TravelForLessSection(
    dealsAndPromotionsActiveChannels: String,
    priceAlertsActiveChannels: String,
    friendReferralsActiveChannels: String,
    onDealsAndPromotionsEditClick: () -> Unit,
    onPriceAlertsEditClick: () -> Unit,
    onFriendReferralsEditClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("travel_for_less_section_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        GroupHeader(
            title = stringResource(R.string.mobile_core_notifications_heading_travel_for_less),
            summary = stringResource(R.string.mobile_core_notifications_subheading_travel_for_less),
        )

        ChannelItem(
            modifier = Modifier.testTag("deals_and_promos"),
            title = stringResource(R.string.mobile_core_notifications_title_deals_promotions),
            summary = dealsAndPromotionsActiveChannels,
            onEditClick = onDealsAndPromotionsEditClick
        )

        ChannelItem(
            modifier = Modifier.testTag("price_alerts"),
            title = stringResource(R.string.mobile_core_notifications_title_price_alerts),
            summary = priceAlertsActiveChannels,
            onEditClick = onPriceAlertsEditClick
        )

        ChannelItem(
            modifier = Modifier.testTag("friend_referrals"),
            title = stringResource(R.string.mobile_core_notifications_title_friend_referrals),
            summary = friendReferralsActiveChannels,
            onEditClick = onFriendReferralsEditClick
        )
    }
}

@Composable
@Preview
internal fun TravelForLessSectionPreview() = PreviewTheme {
    // The preview mixes a blank string, a space-padded string and a bare enum name to show how the
    // summary renders each.
    TravelForLessSection(
        dealsAndPromotionsActiveChannels = " ",
        priceAlertsActiveChannels = " PUSH  EMAIL",
        friendReferralsActiveChannels = Channel.PushNotification.name,
        {},
        {},
        {}
    )
}
