/*
 * Renders the feedback group of the notification settings screen. The view-model overload collects
 * the surveys-and-feedback active channels, turns them into display text using the current
 * context, and passes that text to the stateless overload. The stateless overload lays out a
 * header and one channel row. A click on the row's edit action reaches the caller as the
 * SurveysAndFeedback setting.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.android.shared.ui.compose.PreviewTheme

/**
 * Feedback section for Notification Settings
 * containing survey and feedback options.
 *
 * @param viewModel The view model for notification settings
 * @param onEditButtonClick Called with the setting whose channels are to be edited
 */
@Composable
fun FeedbackSection(
    viewModel: NotificationSettingsViewModel,
    onEditButtonClick: (NotificationSetting) -> Unit,
) {
    // The text is collected and converted here, so the stateless overload can be previewed with
    // plain strings. The lambda fixes the argument to SurveysAndFeedback, so this section's
    // callback only ever receives that value.
    FeedbackSection(
        surveysAndFeedbackActiveChannels = viewModel.surveysAndFeedbackActiveChannels.collectAsStateWithLifecycle().value
            .convertToChannelString(LocalContext.current),
        onSurveysAndFeedbackEditClick = {
            onEditButtonClick(
                NotificationSetting.SurveysAndFeedback
            )
        },
    )
}

@Composable
fun FeedbackSection(
    surveysAndFeedbackActiveChannels: String,
    onSurveysAndFeedbackEditClick: () -> Unit,
) {
    // The test tags on the column and the row let UI tests find the section and the surveys item.
    // The 24 dp spacing separates the header from the row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "feedback_section"),
        verticalArrangement = Arrangement.spacedBy(space = 24.dp),
    ) {
        GroupHeader(
            title = stringResource(id = R.string.mobile_core_notifications_heading_your_feedback),
            summary = stringResource(id = R.string.mobile_core_notifications_subheading_your_feedback),
        )
        ChannelItem(
            title = stringResource(id = R.string.mobile_core_notifications_title_surveys_feedback),
            summary = surveysAndFeedbackActiveChannels,
            onEditClick = onSurveysAndFeedbackEditClick,
            modifier = Modifier.testTag(tag = "surveys_and_feedback"),
        )
    }
}

/**
 * The preview passes the fixed text "Email" and a click that does nothing, so it needs no view
 * model or context conversion.
 */
@Composable
fun FeedbackSectionPreview() {
    PreviewTheme {
        FeedbackSection(
            surveysAndFeedbackActiveChannels = "Email",
            onSurveysAndFeedbackEditClick = {},
        )
    }
}
