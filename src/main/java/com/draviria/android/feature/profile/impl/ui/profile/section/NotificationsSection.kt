/*
 * Builds the profile's notifications-and-support section: a header, then inbox, price alerts and
 * FAQ rows, and a contact-us row shown only for a signed-in Account.User. Each row hands its click
 * straight to the matching callback, so the section keeps no state of its own and the caller
 * decides what every click does. The inbox row also shows inboxReadCount as its notification
 * count.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.ProfileHeader
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice
import com.draviria.android.feature.webview.api.R as WebviewR
import kiwi.orbit.compose.icons.Icons

/**
 * A null account, or any account that is not Account.User, hides the contact row. inboxReadCount
 * may be null and is passed to the inbox row unchanged.
 */
@Composable
fun NotificationsSection(
    account: Account?,
    inboxReadCount: Int?,
    onInboxClick: () -> Unit,
    onPriceAlertsClick: () -> Unit,
    onFaqClick: () -> Unit,
    onContactUsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        // The 12 dp bottom padding spaces the section title from the first row.
        ProfileHeader(stringResource(R.string.mobile_core_profile_title_notifications_and_support), Modifier.padding(bottom = 12.dp))
        // Each row carries a test tag such as "inbox", so UI tests that look rows up by tag depend
        // on these exact strings.
        ProfileListChoice(
            icon = Icons.Messages,
            title = stringResource(R.string.mobile_core_profile_text_inbox),
            notificationCount = inboxReadCount,
            modifier = Modifier.testTag("inbox"),
            onClick = onInboxClick,
        )
        ProfileListChoice(
            icon = Icons.NotificationOn,
            title = stringResource(R.string.mobile_core_profile_text_price_alerts),
            modifier = Modifier.testTag("price_alerts"),
            onClick = onPriceAlertsClick,
        )
        // The FAQ and contact titles come from the webview module's resources (WebviewR), not from
        // this module's R.
        ProfileListChoice(
            icon = Icons.InformationCircle,
            title = stringResource(id = WebviewR.string.mobile_core_profile_text_frequently_asked_questions),
            modifier = Modifier.testTag("help"),
            onClick = onFaqClick,
        )
        // Contact option is only offered to signed-in users
        AnimatedVisibility(visible = account is Account.User) {
            // AnimatedVisibility animates this row in or out whenever the account switches between
            // a User and any other value, instead of adding or removing it abruptly.
            ProfileListChoice(
                icon = Icons.CustomerSupport,
                title = stringResource(id = WebviewR.string.mobile_core_profile_text_contact_us),
                modifier = Modifier.testTag("contact_us"),
                onClick = onContactUsClick,
            )
        }
    }
}
