/*
 * Draws the invitation screen's top bar as two stacked layers in one Box. The lower layer is a
 * transparent row holding only a close button. Over it sits a titled, elevated bar whose opacity
 * follows the scroll position. Both layers call the same onNavigateUp callback.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.referfriend.impl.R as Rh
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kotlin.math.min

@Composable
internal fun InvitationTopAppBar(
    scrollState: ScrollState,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box draws later children on top, so the solid bar must come second to cover the transparent
    // one as it becomes opaque.
    Box(modifier = modifier) {
        TransparentTopAppBar(onNavigateUp = onNavigateUp)
        SolidTopAppBar(
            scrollState = scrollState,
            onNavigateUp = onNavigateUp
        )
    }
}

@Composable
private fun TransparentTopAppBar(onNavigateUp: () -> Unit) {
    // statusBarsPadding pushes the row below the system status bar, and the fixed 56 dp height
    // centers the close icon vertically within that space.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onNavigateUp) {
            Icon(
                painter = TopAppBarIcons.Close,
                contentDescription = null
            )
        }
    }
}

@Composable
private fun SolidTopAppBar(scrollState: ScrollState, onNavigateUp: () -> Unit) {
    // Fades the solid bar in over the first 300 px of scrolling.
    val appBarAlpha by remember {
        // derivedStateOf notifies readers only when the computed alpha changes. Once it is capped
        // at 1, further scrolling no longer triggers recomposition of this bar.
        derivedStateOf {
            // For example, a scroll of 150 px gives 0.5, and 600 px gives min(1, 2) = 1.
            min(a = 1f, b = scrollState.value / 300f)
        }
    }
    // The shadow comes from this Surface, which fades together with the bar. The inner TopAppBar
    // therefore uses no elevation of its own.
    Surface(
        modifier = Modifier.alpha(appBarAlpha),
        elevation = OrbitTheme.elevations.level1
    ) {
        // The bar shows the same close icon as the transparent layer, so the button stays visible
        // as one layer fades into the other.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(
                        id = Rh.string.android_feature_refer_friend_invitation_title
                    )
                )
            },
            onNavigateUp = onNavigateUp,
            navigationIcon = TopAppBarIcons.Close,
            elevation = OrbitTheme.elevations.none
        )
    }
}
