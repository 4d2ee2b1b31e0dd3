/*
 * Renders a profile-screen section with a header showing the company-name string and up to three
 * tappable list rows, each of which passes its click straight to a caller-supplied callback. The
 * section holds no state of its own, so the caller decides whether the feedback row appears and
 * what every click does.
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

import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.ProfileHeader
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice
import com.draviria.android.feature.webview.api.R as WebViewR

import kiwi.orbit.compose.icons.Icons

/**
 * The modifier argument applies only to the outer Column, so each child row keeps its own test tag
 * and padding whatever the caller passes.
 */
@Composable
fun KiwiSection(
    isFeedbackVisible: Boolean,
    onFeedbackClick: () -> Unit,
    onKiwiGuaranteeClick: () -> Unit,
    onTermsAndPoliciesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        ProfileHeader(
            title = stringResource(R.string.mobile_general_company_name),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .testTag("kiwi_com_section")
        )

        // When isFeedbackVisible changes, the feedback row animates in or out, and while hidden it
        // takes no space.
        AnimatedVisibility(isFeedbackVisible) {
            ProfileListChoice(
                icon = Icons.StarFull,
                title = stringResource(R.string.mobile_core_profile_text_share_your_feedback),
                modifier = Modifier.testTag("feedback"),
                onClick = onFeedbackClick
            )
        }

        // This title is read from the web-view module's resources instead of this module's R.
        ProfileListChoice(
            icon = Icons.KiwicomGuarantee,
            title = stringResource(WebViewR.string.mobile_core_profile_text_disruption_protection),
            modifier = Modifier.testTag("kiwi_guarantee"),
            onClick = onKiwiGuaranteeClick
        )

        ProfileListChoice(
            icon = Icons.Security,
            title = stringResource(R.string.mobile_core_profile_text_terms_and_policies),
            modifier = Modifier.testTag("terms_and_policies"),
            onClick = onTermsAndPoliciesClick
        )
    }
}
