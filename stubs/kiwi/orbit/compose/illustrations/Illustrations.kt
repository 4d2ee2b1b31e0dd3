// Stand-in for the Orbit design system's illustrations (kiwi.orbit.compose.illustrations), which are
// not available: every illustration the app names is a placeholder painter, one solid shape each.
package kiwi.orbit.compose.illustrations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.placeholderPainter

/**
 * Orbit's illustrations are real artwork, but each one here is a single flat shape from
 * placeholderPainter at a fixed 160.dp. Because the vector is cached per name and size, every
 * screen naming the same illustration shares one ImageVector.
 */
object Illustrations {
    val BusinessTravel: Painter @Composable get() = placeholderPainter("IllustrationBusinessTravel", 160.dp)
    val CabinBaggage: Painter @Composable get() = placeholderPainter("IllustrationCabinBaggage", 160.dp)
    val Error: Painter @Composable get() = placeholderPainter("IllustrationError", 160.dp)
    val Error404: Painter @Composable get() = placeholderPainter("IllustrationError404", 160.dp)
    val FareLock: Painter @Composable get() = placeholderPainter("IllustrationFareLock", 160.dp)
    val Feedback: Painter @Composable get() = placeholderPainter("IllustrationFeedback", 160.dp)
    val Insurance: Painter @Composable get() = placeholderPainter("IllustrationInsurance", 160.dp)
    val Login: Painter @Composable get() = placeholderPainter("IllustrationLogin", 160.dp)
    val Lounge: Painter @Composable get() = placeholderPainter("IllustrationLounge", 160.dp)
    val Mailbox: Painter @Composable get() = placeholderPainter("IllustrationMailbox", 160.dp)
    val MobileApp: Painter @Composable get() = placeholderPainter("IllustrationMobileApp", 160.dp)
    val Money: Painter @Composable get() = placeholderPainter("IllustrationMoney", 160.dp)
    val NoFavoriteFlights: Painter @Composable get() = placeholderPainter("IllustrationNoFavoriteFlights", 160.dp)
    val NoResults: Painter @Composable get() = placeholderPainter("IllustrationNoResults", 160.dp)
    val Nomad: Painter @Composable get() = placeholderPainter("IllustrationNomad", 160.dp)
    val Offline: Painter @Composable get() = placeholderPainter("IllustrationOffline", 160.dp)
    val OpenSearch: Painter @Composable get() = placeholderPainter("IllustrationOpenSearch", 160.dp)
    val PlaceholderDestination: Painter @Composable get() = placeholderPainter("IllustrationPlaceholderDestination", 160.dp)
    val PlaneAndMoney: Painter @Composable get() = placeholderPainter("IllustrationPlaneAndMoney", 160.dp)
    val PriorityBoarding: Painter @Composable get() = placeholderPainter("IllustrationPriorityBoarding", 160.dp)
    val ReferAFriend: Painter @Composable get() = placeholderPainter("IllustrationReferAFriend", 160.dp)
    val Success: Painter @Composable get() = placeholderPainter("IllustrationSuccess", 160.dp)
    val Time: Painter @Composable get() = placeholderPainter("IllustrationTime", 160.dp)
    val WomanWithPhone: Painter @Composable get() = placeholderPainter("IllustrationWomanWithPhone", 160.dp)
}
