// Stand-in for the Orbit design system's top-bar, coloured and named icons (kiwi.orbit.compose.icons),
// which are not available: placeholder painters, one solid shape each.
package kiwi.orbit.compose.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

object TopAppBarIcons {
    val Back: Painter @Composable get() = placeholderPainter("TopAppBarBack")
    val Close: Painter @Composable get() = placeholderPainter("TopAppBarClose")
}

object ColoredIcons {
    val Facebook: Painter @Composable get() = placeholderPainter("ColoredFacebook")
    val Google: Painter @Composable get() = placeholderPainter("ColoredGoogle")
    val Messenger: Painter @Composable get() = placeholderPainter("ColoredMessenger")
    val Whatsapp: Painter @Composable get() = placeholderPainter("ColoredWhatsapp")
}

/** Icons that can be named where no composition is at hand, e.g. for a toast. */
enum class IconName {
    Alert,
    Check,
    Copy,
    NotificationOff,
    NotificationOn,
    ;

    val painter: Painter
        @Composable get() = placeholderPainter(name)
}
