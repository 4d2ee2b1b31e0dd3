/*
 * Builds the profile section that invites the user to follow the app on five social networks: a
 * header, then one list row per network, stacked top to bottom. Each row only forwards its click
 * to the matching callback, so opening a page or recording the tap is left to the caller. Test
 * tags on the header and on each row let UI tests find them by fixed identifiers rather than by
 * localized text.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.ProfileHeader
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice

import kiwi.orbit.compose.icons.Icons

@Composable
internal fun CommunitySection(
    onFacebookFollow: () -> Unit,
    onInstagramFollow: () -> Unit,
    onTwitterFollow: () -> Unit,
    onYoutubeFollow: () -> Unit,
    onTiktokFollow: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The 12dp bottom padding spaces the header from the first row. The section's test tag
        // sits on the header rather than on the Column, so the caller's modifier is applied to the
        // Column unchanged.
        ProfileHeader(
            title = stringResource(id = R.string.mobile_core_profile_title_join_our_travel_community),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .testTag("community_section")
        )
        // The order of these rows is the order shown on screen. Each row pairs an icon, a
        // localized title and one callback, so adding a network means adding a row here and a
        // parameter above.
        ProfileListChoice(
            icon = Icons.Facebook,
            title = stringResource(id = R.string.mobile_core_profile_text_social_facebook),
            modifier = Modifier.testTag("follow_on_facebook"),
            onClick = onFacebookFollow,
        )
        ProfileListChoice(
            icon = Icons.Instagram,
            title = stringResource(id = R.string.mobile_core_profile_text_social_instagram),
            modifier = Modifier.testTag("follow_on_instagram"),
            onClick = onInstagramFollow,
        )
        ProfileListChoice(
            icon = Icons.Twitter,
            title = stringResource(id = R.string.mobile_core_profile_text_social_twitter),
            modifier = Modifier.testTag("follow_on_twitter"),
            onClick = onTwitterFollow,
        )
        ProfileListChoice(
            icon = Icons.Youtube,
            title = stringResource(id = R.string.mobile_core_profile_text_social_youtube),
            modifier = Modifier.testTag("follow_on_youtube"),
            onClick = onYoutubeFollow,
        )
        ProfileListChoice(
            icon = Icons.Tiktok,
            title = stringResource(id = R.string.mobile_core_profile_text_social_tiktok),
            modifier = Modifier.testTag("follow_on_tiktok"),
            onClick = onTiktokFollow,
        )
    }
}
