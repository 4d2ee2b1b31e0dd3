/*
 * Renders the ProfileListChoice row in three variants for Compose previews: with an integer
 * trailing value, with a text trailing value, and with a subtitle instead of a description. Each
 * preview wraps one row in AppThemeSurface and a top-start Column. The stacked preview annotations
 * show it in light mode, in night mode and across font scales. The private lambdas below are badge
 * renderers that take an AnimatedContentScope receiver.
 */
package com.draviria.android.feature.profile.impl.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.BadgeCircleInfoSubtle
import kiwi.orbit.compose.ui.controls.BadgeInfoSubtle
import kiwi.orbit.compose.ui.controls.Text

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@PreviewFontScale
internal fun ProfileListChoicePreviewCircleBadge() {
    AppThemeSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileListChoice(
                icon = Icons.Email,
                title = "Mails",
                trailing = 3,
                description = "A lot of mails",
                onClick = {}
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@PreviewFontScale
internal fun ProfileListChoicePreviewTextBadge() {
    AppThemeSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileListChoice(
                icon = Icons.Email,
                title = "Mails",
                trailing ="Beta",
                description = "A lot of mails",
                onClick = {}
            )
        }
    }
}

/**
 * Uses subtitle where the other previews use description, and passes no trailing value.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@PreviewFontScale
internal fun ProfileListChoicePreview() {
    AppThemeSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileListChoice(
                icon = Icons.Email,
                title = "Mails",
                subtitle = "A lot of mails",
                onClick = {}
            )
        }
    }
}

/**
 * Draws a circle badge only for counts of one or more, so 3 shows a badge while 0, negative
 * numbers or null show nothing.
 */
private val numberBadge: @Composable AnimatedContentScope.(Int?) -> Unit = { number ->
    if (number != null && number >= 1) BadgeCircleInfoSubtle(number)
}

/**
 * Any non-null string yields a badge holding that text, and null renders nothing.
 */
private val stringBadge: @Composable AnimatedContentScope.(String?) -> Unit = { number ->
    if (number != null) BadgeInfoSubtle {
        Text(number)
    }
}

/**
 * Renders nothing and, unlike the badge lambdas, takes no receiver or argument.
 */
private val none: @Composable () -> Unit = {
    // Nothing to be shown
}
