/*
 * Draws one card in the booking list for each banner variant. BannerItem picks a private banner by
 * the BannerVisual subtype and passes it the matching handler from BookingListCallbacks. Each
 * banner fills the shared BannerItemTemplate, which stacks an illustration, title, subtitle and
 * action button in a centered column on a subtle, rounded surface. Only SignInBanner passes a
 * dismiss handler, so only that variant shows the close button in the top-end corner.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.mmb.bookinglist.impl.R
import com.draviria.android.feature.mmb.bookinglist.impl.ui.BookingListCallbacks
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

@Composable
internal fun BannerItem(banner: BannerVisual, callbacks: BookingListCallbacks) {
    // Any subtype not listed falls into the empty else branch and draws nothing, so a new
    // BannerVisual variant needs its own branch here before it will show.
    when (banner) {
        is BannerVisual.SignIn -> SignInBanner(
            bookingId = banner.bookingId,
            email = banner.email,
            onSignInClick = callbacks.onSignInClick,
            onDismissSignInClick = callbacks.onDismissSignInClick
        )
        is BannerVisual.SignInSimple -> SignInSimpleBanner(
            onSignInClick = callbacks.onSignInClick
        )
        is BannerVisual.Explore -> ExploreBanner(
            onExploreClick = callbacks.onExploreClick
        )
        is BannerVisual.Error -> ErrorBanner(
            onReloadClick = callbacks.onReloadClick
        )
        else -> {}
    }
}

/**
 * Builds the subtitle string before composing the template. For bookingId 12345678, chunked(3)
 * gives "123", "456" and "78", which join as "#123 456 78", so the shorter group comes last. The
 * tagged string goes through formatAnnotatedString rather than straight into Text.
 */
@Composable
private fun SignInBanner(
    bookingId: Int,
    email: String,
    onSignInClick: () -> Unit,
    onDismissSignInClick: () -> Unit
) {
    // Booking id is shown in groups of three digits, both values in bold
    val subtitle = stringResource(
        R.string.mobile_mmb_booking_list_sign_in_text_bid_sign_in_with_email,
        "<b>#${bookingId.toString().chunked(3).joinToString(" ")}</b>",
        "<b>$email</b>"
    )

    // This is the only banner that passes onDismissClick, which makes the template add the close
    // button.
    BannerItemTemplate(
        illustration = Illustrations.MobileApp,
        title = { Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_title)) },
        subtitle = { Text(formatAnnotatedString(subtitle)) },
        actionButton = {
            ButtonPrimary(
                onClick = onSignInClick,
                modifier = Modifier.testTag("sign_in_button")
            ) { Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_button_sign_in_single)) }
        },
        onDismissClick = onDismissSignInClick
    )
}

/**
 * Uses the same illustration and title as SignInBanner but has no booking details or dismiss
 * handler, so no close button is shown, and the button text differs.
 */
@Composable
private fun SignInSimpleBanner(onSignInClick: () -> Unit) {
    BannerItemTemplate(
        illustration = Illustrations.MobileApp,
        title = { Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_title)) },
        subtitle = { Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_text_access_booking)) },
        actionButton = {
            ButtonPrimary(
                onClick = onSignInClick,
                modifier = Modifier.testTag("sign_in_button")
            ) { Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_button_sign_in_all)) }
        }
    )
}

/**
 * Shown in place of list content after a failure; the button only forwards onReloadClick.
 */
@Composable
private fun ErrorBanner(onReloadClick: () -> Unit) {
    BannerItemTemplate(
        illustration = Illustrations.NoResults,
        title = { Text(stringResource(R.string.MMB_Ops_WeHaveProblem_Title)) },
        subtitle = { Text(stringResource(R.string.MMB_Ops_WeHaveProblem_Hint)) },
        actionButton = {
            ButtonPrimary(
                onClick = onReloadClick
            ) { Text(stringResource(R.string.mobile_mmb_booking_error_button_reload)) }
        }
    )
}

/**
 * Uses the same template, with the primary button wired to onExploreClick.
 */
@Composable
private fun ExploreBanner(onExploreClick: () -> Unit) {
    BannerItemTemplate(
        illustration = Illustrations.Nomad,
        title = { Text(stringResource(R.string.MMB_PreviousTrips_FirstBooking_Title)) },
        subtitle = { Text(stringResource(R.string.MMB_PreviousTrips_FirstBooking_Hint)) },
        actionButton = {
            ButtonPrimary(
                onClick = onExploreClick,
                modifier = Modifier.testTag("explore_button")
            ) { Text(stringResource(R.string.MMB_Upcoming_EmptyState_SearchFlights_Button)) }
        }
    )
}

/**
 * Slots are composable lambdas, so each banner picks its own text while spacing and styling stay
 * here. onDismissClick defaults to null, which leaves out the close button.
 */
@Composable
private fun BannerItemTemplate(
    illustration: Painter,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    onDismissClick: (() -> Unit)? = null
) {
    // The column fills the width, so TopEnd alignment only matters for the dismiss button placed
    // over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = OrbitTheme.colors.surface.subtle,
                shape = OrbitTheme.shapes.normal
            ),
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This gap adds to the column's 16dp padding, so the illustration starts 24dp below
            // the card's top edge.
            Spacer(modifier = Modifier.height(8.dp))
            Illustration(illustration)
            Spacer(modifier = Modifier.height(24.dp))
            Title(title)
            Spacer(Modifier.height(4.dp))
            Subtitle(subtitle)
            Spacer(Modifier.height(16.dp))
            ActionButton(actionButton)
        }
        // Composed after the column, so it is drawn on top and gets taps in the top-end corner.
        if (onDismissClick != null) DismissButton(onDismissClick)
    }
}

@Composable
private fun Illustration(illustration: Painter) {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(
        painter = illustration,
        contentDescription = null,
        modifier = Modifier.height(120.dp)
    )
}

@Composable
private fun Title(title: @Composable () -> Unit) {
    // propagateMinConstraints passes the Box's full-width minimum to the slot, so the text spans
    // the card and TextAlign.Center centers it across the whole width. TopStart alignment has no
    // visible effect once the child fills the box.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        // Merges title4 with centered alignment into the surrounding text style, so a plain Text
        // in the slot picks it up with no style argument.
        ProvideMergedTextStyle(
            value = OrbitTheme.typography.title4.copy(textAlign = TextAlign.Center),
            content = { title() }
        )
    }
}

@Composable
private fun Subtitle(subtitle: @Composable () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        // Same as the title, but with bodyNormal.
        ProvideMergedTextStyle(
            value = OrbitTheme.typography.bodyNormal.copy(textAlign = TextAlign.Center),
            content = { subtitle() }
        )
    }
}

@Composable
private fun ActionButton(actionButton: @Composable () -> Unit) {
    // The full-width minimum is passed down, which stretches the slotted button across the card.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        actionButton()
    }
}

@Composable
private fun DismissButton(onClick: () -> Unit) {
    // Passes onClick straight through; the icon has no content description of its own.
    IconButton(onClick = onClick) {
        Icon(Icons.Close, contentDescription = null)
    }
}
