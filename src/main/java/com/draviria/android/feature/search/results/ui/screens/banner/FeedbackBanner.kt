/*
 * Shows a card with a decorative icon, a message and a full-width button. The caller owns all
 * state: `submitted` picks which message string shows and animates the change, and `onClick` runs
 * on every button press.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/**
 * `bottomPadding` defaults to 0.dp, which adds no space below the card.
 */
@Composable
fun FeedbackBanner(
    submitted: Boolean,
    onClick: () -> Unit,
    bottomPadding: Dp = 0.dp,
) {
    // Padding sits outside the card, so it spaces the card from what follows without enlarging its
    // content; the tag lets UI tests find it.
    SurfaceCard(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag(tag = "FeedbackBanner"),
    ) {
        // A 16.dp gap separates the icon-and-message row from the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null `contentDescription` leaves the icon out of accessibility output, so
                // screen readers announce only the text.
                Icon(
                    painter = Icons.Feedback,
                    contentDescription = null,
                )

                // Changing `submitted` animates the old text out and the new text in. The text
                // must be chosen from `isSubmitted`, not `submitted`, so the outgoing copy keeps
                // its own string during the transition.
                AnimatedContent(
                    targetState = submitted,
                    label = "BannerText",
                    content = { isSubmitted ->
                        Text(
                            text = if (isSubmitted) {
                                stringResource(id = R.string.feedback_banner_step_one_done)
                            } else {
                                stringResource(id = R.string.feedback_banner_step_one)
                            },
                        )
                    },
                )
            }

            // The button looks and acts the same in both states; `submitted` does not disable or
            // hide it.
            ButtonPrimarySubtle(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "ShareFeedbackButton"),
                content = { Text(text = stringResource(id = R.string.feedback_banner_step_one_button)) },
            )
        }
    }
}
