/*
 * Renders the bookings group of notification settings: a header, then one row for trip updates and
 * one for unfinished bookings, each showing its active channels and an edit action. The internal
 * overload collects two active-channel flows from the view model, turns each into display text
 * with convertToChannelString and passes them to the public overload. That overload takes only
 * strings and callbacks, so the preview can render it with fixed text and no view model.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.android.shared.ui.compose.PreviewTheme

@Composable
internal fun YourBookingsSection(
    viewModel: NotificationSettingsViewModel,
    onEditButtonClick: (NotificationSetting) -> Unit,
) {
    // The context is handed to convertToChannelString, which builds each row's summary text.
    val context = LocalContext.current

    // Collection pauses while the lifecycle is below STARTED; each new emission recomposes this
    // function and recomputes both summary strings.
    val tripUpdatesActiveChannelsState by viewModel.tripUpdatesActiveChannels.collectAsStateWithLifecycle()
    val bookingsReminderActiveChannelsState by viewModel.unfinishedBookingsActiveChannels.collectAsStateWithLifecycle()

    val tripUpdatesChannels = tripUpdatesActiveChannelsState.convertToChannelString(context)
    val bookingReminderChannels = bookingsReminderActiveChannelsState.convertToChannelString(context)

    // Each edit lambda binds its row to one NotificationSetting, so the caller gets a single
    // callback that says which setting to edit.
    YourBookingsSection(
        tripUpdatesChannels = tripUpdatesChannels,
        unfinishedBookingsChannels = bookingReminderChannels,
        onTripUpdatesEditClick = { onEditButtonClick(NotificationSetting.TripUpdates) },
        onUnfinishedBookingsEditClick = { onEditButtonClick(NotificationSetting.UnfinishedBookings) },
    )
}

@Composable
fun YourBookingsSection(
    tripUpdatesChannels: String,
    unfinishedBookingsChannels: String,
    onTripUpdatesEditClick: () -> Unit,
    onUnfinishedBookingsEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tag lets UI tests find the section, and the 24 dp spacing separates the header and both
    // rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("your_bookings_section_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        GroupHeader(
            title = stringResource(id = R.string.mobile_core_notifications_heading_your_bookings),
            summary = stringResource(id = R.string.mobile_core_notifications_subheading_your_bookings),
        )
        // The per-row test tags let tests find each row separately.
        ChannelItem(
            title = stringResource(id = R.string.mobile_core_notifications_title_trip_updates),
            summary = tripUpdatesChannels,
            onEditClick = onTripUpdatesEditClick,
            modifier = Modifier
                .testTag("trip_updates"),
        )

        ChannelItem(
            title = stringResource(id = R.string.mobile_core_notifications_title_unfinished_bookings),
            summary = unfinishedBookingsChannels,
            onEditClick = onUnfinishedBookingsEditClick,
            modifier = Modifier
                .testTag("unfinished_bookings"),
        )
    }
}

@Composable
fun YourBookingsSectionPreview() {
    // Sample strings stand in for real channel summaries, and the click lambdas do nothing.
    PreviewTheme {
        Column {
            YourBookingsSection(
                tripUpdatesChannels = "Channel 1, Channel 2",
                unfinishedBookingsChannels = "Channel 1, Channel 2",
                onTripUpdatesEditClick = {},
                onUnfinishedBookingsEditClick = {},
            )
        }
    }
}
