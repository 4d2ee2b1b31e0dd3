/*
 * Draws a price button through three overloads. The public overload gets its view model from Koin,
 * passing the availability as a parameter. The middle overload returns early unless the offer is
 * Available, reports the display once, and shows nothing while the banner is hidden. The innermost
 * overload draws the button with the offer's formatted total price.
 */
package com.draviria.android.feature.ancillaries.farelock.order.ui.control

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.ui.R
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun FareLockLockPriceForButton(
    fareLockAvailability: FareLockAvailability,
    openFareLock: () -> Unit
) {
    val viewModel = koinViewModel<FareLockLockPriceForButtonViewModel> {
        parametersOf(fareLockAvailability)
    }

    FareLockLockPriceForButton(
        viewModel = viewModel,
        fareLockAvailability = fareLockAvailability,
        onOpen = openFareLock
    )
}

@Composable
private fun FareLockLockPriceForButton(
    viewModel: FareLockLockPriceForButtonViewModel,
    fareLockAvailability: FareLockAvailability,
    onOpen: () -> Unit
) {
    // This return comes before the effect, so unavailable offers are never reported as displayed.
    if (fareLockAvailability !is FareLockAvailability.Available) return

    // The effect is keyed on the view model, so recomposing with a new availability does not
    // report it again.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay(fareLockAvailability)
    }

    // The display report runs before this check, so it fires even when the button stays hidden.
    if (!fareLockAvailability.isBannerVisible) return

    // On a click, the view model is notified first and the caller's callback runs after it.
    FareLockLockPriceForButton(
        price = fareLockAvailability.fareLockOffer.price,
        onSelect = {
            viewModel.onOpenFareLock(fareLockAvailability)
            onOpen()
        }
    )
}

/**
 * The test tag lets UI tests find the button.
 */
@Composable
private fun FareLockLockPriceForButton(
    price: Price,
    onSelect: () -> Unit
) = ButtonPrimarySubtle(
    modifier = Modifier.testTag("fare_lock_lock_price_for_button"),
    onClick = onSelect
) {
    Text(
        text = stringResource(
            R.string.mobile_ancillaries_farelock_search_button_with_price_title,
            price.total.formatInSelectedCurrency()
        )
    )
}
