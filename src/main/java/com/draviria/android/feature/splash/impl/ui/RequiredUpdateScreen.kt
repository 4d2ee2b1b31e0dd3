/*
 * Renders a full-screen message with an illustration, a title, body text, a primary button and an
 * optional link button. The first overload connects the buttons to `SplashViewModel`: proceeding
 * calls `onGoToWeb`, and updating calls `onTryUpdate`. The update callback is passed only when
 * `hasApplicationUpdate` is true. The second overload is stateless and lays out the content from
 * the two callbacks, so it can be shown without a view model.
 */
package com.draviria.android.feature.splash.impl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun RequiredUpdateScreen(
    viewModel: SplashViewModel,
    hasApplicationUpdate: Boolean,
) {
    // A null `onUpdateClick` is how the stateless overload learns to leave out the update button,
    // so `hasApplicationUpdate` decides whether the button appears.
    RequiredUpdateScreen(
        onProceedClick = viewModel::onGoToWeb,
        onUpdateClick = if (hasApplicationUpdate) viewModel::onTryUpdate else null,
    )
}

@Composable
internal fun RequiredUpdateScreen(
    onProceedClick: () -> Unit,
    onUpdateClick: (() -> Unit)?,
) {
    // Safe-drawing insets are applied before the 16dp padding, so the 16dp margin sits inside the
    // system bars and cutouts rather than overlapping them.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one after the image share the leftover column height equally. That
        // keeps the illustration centred in the free space and pushes the text and buttons toward
        // the bottom.
        Spacer(Modifier.weight(1f))
        Image(
            painter = Illustrations.Error404,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.mobile_forceupdate_youshallnotpass_title),
            style = OrbitTheme.typography.title2,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.mobile_forceupdate_youshallnotpass_text),
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodyNormal,
        )
        Spacer(Modifier.height(16.dp))
        ButtonPrimary(
            onClick = onProceedClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.mobile_forceupdate_youshallnotpass_button))
        }
        // The 8dp gap sits inside the check, so no stray space follows the primary button when the
        // update action is absent.
        if (onUpdateClick != null) {
            Spacer(Modifier.height(8.dp))
            ButtonLinkPrimary(
                onClick = onUpdateClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.mobile_forceupdate_youshallnotpass_update_button))
            }
        }
    }
}
