/*
 * Renders one tappable share target as an icon above a small title in a horizontally centered
 * column. The SharingApp overload looks up the icon and title for the enum value and then calls
 * the Painter overload, so both overloads share one layout. The icon is drawn either plain at 48dp
 * or centered inside a thin circle outline of the same size. In inspection mode the icons come
 * from bundled icon sets; otherwise each is read from the package manager by the app's package
 * name, with a performance trace around the read.
 */
package com.draviria.android.feature.screenshotsharing.impl.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.firebase.perf.FirebasePerformance
import com.draviria.android.feature.screenshotsharing.impl.R
import com.draviria.android.feature.screenshotsharing.impl.SharingApp
import kiwi.orbit.compose.icons.ColoredIcons
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun SharingAppItem(
    sharingApp: SharingApp,
    circledIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    circledIconSize: Dp = 24.dp
) {
    // The Pair is destructured in order, with the Painter first and the title second, to match
    // what getAppVisualInfo returns.
    val (icon, title) = getAppVisualInfo(sharingApp)
    SharingAppItem(
        icon,
        title,
        circledIcon,
        onClick,
        modifier,
        circledIconSize
    )
}

@Composable
internal fun SharingAppItem(
    icon: Painter,
    title: String,
    circledIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    circledIconSize: Dp = 24.dp
) {
    // Because clickable comes before padding, the 4dp padding lies inside the touch area, so taps
    // on the margin still fire onClick.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both branches take up 48dp, so titles line up across items. With the default 24dp size,
        // the circled icon leaves a 12dp gap on each side inside the ring.
        if (circledIcon)
            CircledIcon(icon, circledIconSize)
        else
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.FillBounds
            )

        Spacer(Modifier.height(8.dp))

        Text(text = title, style = OrbitTheme.typography.bodySmall)
    }
}

@Composable
internal fun CircledIcon(icon: Painter, iconSize: Dp = 24.dp) {
    // The theme color is read here in composition because the drawBehind lambda runs in the draw
    // phase, where composable theme reads are not allowed.
    val circleColor = OrbitTheme.colors.surface.normal
    Box(
        modifier = Modifier
            .size(48.dp)
            .drawBehind {
                // The radius is half the smaller side of the box, 24dp for the 48dp box, so the
                // 1dp outline sits on the box edge.
                drawCircle(
                    color = circleColor,
                    radius = this.size.minDimension / 2,
                    style = Stroke(width = 1.dp.toPx()),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
private fun getAppVisualInfo(app: SharingApp): Pair<Painter, String> {
    // Both when expressions are exhaustive over the three SharingApp values, so a new enum value
    // will not compile until it has a title and a preview icon.
    val title = stringResource(
        when (app) {
            SharingApp.SMS -> R.string.mobile_core_sharing_content_button_messages
            SharingApp.Messenger -> R.string.mobile_core_sharing_content_button_messenger
            SharingApp.Whatsapp -> R.string.mobile_core_sharing_content_button_whatsapp
        }
    )
    // Installed app icons are unavailable in inspection mode, so bundled icons are shown instead.
    val icon: Painter = if (LocalInspectionMode.current) {
        when (app) {
            SharingApp.SMS -> Icons.Messages
            SharingApp.Messenger -> ColoredIcons.Messenger
            SharingApp.Whatsapp -> ColoredIcons.Whatsapp
        }
    } else {
        val context = LocalContext.current
        // The icon lookup runs each time this function composes, and rememberDrawablePainter keys
        // its painter on the drawable it is given.
        rememberDrawablePainter(getSharingAppIcon(context, app))
    }
    return Pair(icon, title)
}

@Suppress("BlockingMethodInNonBlockingContext")
private fun getSharingAppIcon(context: Context, sharingApp: SharingApp): Drawable {
    // The trace covers only the package manager call. If getApplicationIcon throws, the exception
    // propagates and stop is not reached.
    val trace = FirebasePerformance.startTrace("get_sharing_app_icon")
    val drawable = context.packageManager.getApplicationIcon(sharingApp.packageName)
    trace.stop()

    return drawable
}
