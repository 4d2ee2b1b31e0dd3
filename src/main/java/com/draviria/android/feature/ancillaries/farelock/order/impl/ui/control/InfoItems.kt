/*
 * Renders the fare-lock information list for a FareLockOffer as a column of icon-and-text rows
 * with 16dp spacing and separators between rows. InfoItems picks one of two layouts by the offer's
 * isRefundable flag. Each layout builds localized strings from the offer's duration and prices,
 * then hands them to DescriptionItem, which draws a single row. The refundable layout has four
 * rows and the non-refundable one has three.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.android.shared.utils.datetime.DurationStyle

import kiwi.orbit.compose.icons.Icons as OrbitIcons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis

/**
 * Expression body. The composable emits whichever branch runs, so a change of isRefundable during
 * recomposition swaps the whole column.
 */
@Composable
internal fun InfoItems(fareLockOffer: FareLockOffer) = if (fareLockOffer.isRefundable) {
    InfoItemsRefundable(fareLockOffer)
} else {
    InfoItemsNonRefundable(fareLockOffer)
}

@Composable
private fun InfoItemsRefundable(offer: FareLockOffer) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The refundable deadline text takes two format arguments in this order: the lock duration
        // in the deadline-relative style and the remaining price in the selected currency.
        DescriptionItem(
            icon = OrbitIcons.Timer,
            text = stringResource(
                R.string.mobile_ancillaries_farelock_information_complete_booking,
                offer.duration.formatLocalized(DurationStyle.DeadlineRelative),
                formatInSelectedCurrency(offer.remainingPrice)
            )
        )
        Separator()
        DescriptionItem(
            icon = OrbitIcons.Check,
            text = stringResource(
                R.string.mobile_ancillaries_farelock_information_cover_price,
                formatInSelectedCurrency(offer.ticketsPriceLimit)
            )
        )
        Separator()
        DescriptionItem(
            icon = OrbitIcons.Check,
            text = stringResource(R.string.mobile_ancillaries_farelock_information_price_decreased)
        )
        Separator()
        DescriptionItem(
            icon = OrbitIcons.Check,
            text = stringResource(R.string.mobile_ancillaries_farelock_information_down_payment)
        )
    }
}

@Composable
private fun InfoItemsNonRefundable(offer: FareLockOffer) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Unlike the refundable variant, this deadline text takes only the duration, so no
        // remaining price is shown.
        DescriptionItem(
            icon = OrbitIcons.Timer,
            text = stringResource(
                R.string.mobile_ancillaries_farelock_information_complete_booking_non_refundable,
                offer.duration.formatLocalized(DurationStyle.DeadlineRelative),
            )
        )
        Separator()
        DescriptionItem(
            icon = OrbitIcons.Money,
            text = stringResource(R.string.mobile_ancillaries_farelock_information_price_decreased_non_refundable)
        )
        Separator()
        // The covered price limit comes last here, but it is second in the refundable layout.
        DescriptionItem(
            icon = OrbitIcons.Deals,
            text = stringResource(
                R.string.mobile_ancillaries_farelock_information_cover_price_non_refundable,
                formatInSelectedCurrency(offer.ticketsPriceLimit)
            )
        )
    }
}

@Composable
private fun DescriptionItem(icon: Painter, text: String) {
    // Providing ContentEmphasis.Minor through the composition local gives both the Icon and the
    // Text minor emphasis without styling each one.
    CompositionLocalProvider(
        LocalContentEmphasis provides ContentEmphasis.Minor
    ) {
        // Top alignment keeps the icon level with the first line when the text wraps over several
        // lines.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The content description is null because the row's text carries the meaning, so the
            // icon is treated as decorative.
            Icon(
                painter = icon,
                contentDescription = null
            )
            // The resolved string passes through formatAnnotatedString before display, not as a
            // plain String.
            Text(text = formatAnnotatedString(text))
        }
    }
}
