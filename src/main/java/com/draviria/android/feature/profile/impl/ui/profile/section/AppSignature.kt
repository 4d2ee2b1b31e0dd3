/*
 * Renders a single centred line at the foot of the profile screen: an app-version label followed
 * by a small logo. The caller supplies the version string, which is formatted into a string
 * resource, and may pass a modifier that applies before the fixed 16dp horizontal padding.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.profile.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun AppSignature(
    appVersion: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth followed by wrapContentWidth lets the row take the full width but measure its
    // children at their natural width and centre them, so the label and logo stay together in the
    // middle; Arrangement.Start therefore has no visible effect.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            emphasis = ContentEmphasis.Subtle,
            textAlign = TextAlign.End,
            text = stringResource(
                id = R.string.mobile_core_profile_text_app_version,
                appVersion
            ),
            style = OrbitTheme.typography.bodySmall,
        )
        // The 9dp start padding separates the logo from the label, and the content description
        // names the image for screen readers.
        Image(
            painter = painterResource(id = R.drawable.logo_kiwi_small),
            contentDescription = stringResource(id = R.string.mobile_core_profile_kiwi_logo_cd),
            modifier = Modifier
                .padding(start = 9.dp)
                .height(18.dp),
        )
    }
}
