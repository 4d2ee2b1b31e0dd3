/*
 * Renders the fare lock overview step as a scaffold. Its body shows the locked price, itinerary,
 * lock duration and travelers, or a skeleton until details exist. Its bottom bar holds the price
 * widget with the continue button. The public OverviewScreen collects three view model flows and
 * hands plain values and callbacks to a private stateless overload, which maps each "change" or
 * "show" tap to a Destinations value passed to onNavigate. The price widget's expanded flag is
 * shared state: it fades in a dimming overlay over both the top bar and the content, adds spacing
 * to the content box and decides nothing else about layout. Tapping either overlay reports false
 * to collapse it.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.AlmostDoneWidget
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.ItineraryOverview
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.OverviewScreenSkeletonLoading
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.PlaceholderRow
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.PriceWidget
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.PriceWidgetLoadingIndicator
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DurationStyle
import com.draviria.android.shared.utils.datetime.ZonedDateTimeStyle

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.layout.expand

import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * Builds the modifier for the content box from the scaffold's insets. When the price widget is
 * expanded, 16dp is added to the top padding and the same amount is passed as the second argument
 * of expand. Example: with a 56dp top inset, expanded gives 72dp top padding and expand(0.dp,
 * 16.dp), while collapsed gives 56dp and expand(0.dp, 0.dp). Bottom padding always equals the
 * scaffold's bottom inset.
 */
private fun contentExpansionUnderBottomSheet(
  modifier: Modifier,
  expanded: Boolean,
  contentPadding: PaddingValues,
): Modifier {
  val extraHeight = if (expanded) 16.dp else 0.dp
  val withPadding = modifier
    .fillMaxSize()
    .padding(
      top = contentPadding.calculateTopPadding() + extraHeight,
      bottom = contentPadding.calculateBottomPadding(),
    )

  return withPadding.expand(0.dp, extraHeight)
}

/**
 * Shows the lock duration in deadline-relative form and, below it, the localized expiry instant.
 * While the price reloads, the expiry text becomes a full-width placeholder and the change button
 * is hidden. onDurationChange defaults to a no-op.
 */
@Composable
private fun DurationSection(
  duration: Duration,
  untilTime: Instant,
  reloadingPrice: Boolean,
  anotherOffer: Boolean,
  onDurationChange: () -> Unit = {},
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      Icon(Icons.Clock, null)
      Text(
        stringResource(R.string.mobile_ancillaries_farelock_overview_lock_duration),
        modifier = Modifier.weight(1f),
        style = OrbitTheme.typography.title4,
      )
    }
    Spacer(Modifier.size(16.dp))
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The duration line stays visible during reloading; only the expiry line and the button
        // depend on reloadingPrice.
        Text(
          text = duration.formatLocalized(DurationStyle.DeadlineRelative),
          style = OrbitTheme.typography.bodyLarge,
        )
        if (reloadingPrice) {
          PlaceholderRow(widthFraction = 1f)
        } else {
          Text(
            text = stringResource(
              R.string.mobile_ancillaries_farelock_overview_duration_expires,
              untilTime.formatLocalized(ZonedDateTimeStyle.DeadlineGlobal)
            ),
            emphasis = ContentEmphasis.Subtle,
          )
        }
      }
      // Changing the offer only makes sense when there is more than one to pick from
      if (anotherOffer && !reloadingPrice) {
        ButtonPrimarySubtle(
          onClick = onDurationChange,
        ) {
          Text(
            stringResource(R.string.mobile_ancillaries_farelock_overview_duration_more),
            style = OrbitTheme.typography.buttonSmall,
            maxLines = 1,
          )
        }
      }
    }
  }
}

/**
 * Shows only passengers.adultCount and the offer's total price, formatted in the selected
 * currency. Unlike DurationSection, the change button here is shown even while the price reloads,
 * so travelers can be edited at any time.
 */
@Composable
private fun Travelers(passengers: PassengerCounts, price: Price, reloadingPrice: Boolean, onTravelersChange: () -> Unit = {}) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      Icon(Icons.Passengers, null)
      Text(
        stringResource(R.string.mobile_ancillaries_farelock_overview_locking_for),
        modifier = Modifier.weight(1f),
        style = OrbitTheme.typography.title4,
      )
    }
    Spacer(Modifier.size(16.dp))
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = stringResource(R.string.mobile_ancillaries_farelock_overview_adult_count, passengers.adultCount),
          style = OrbitTheme.typography.bodyLarge,
        )
        if (reloadingPrice) {
          // A placeholder of 30% width stands in for the total while reloading.
          PlaceholderRow(widthFraction = 0.3f)
        } else {
          Text(
            text = price.total.formatInSelectedCurrency(),
            emphasis = ContentEmphasis.Subtle,
          )
        }
      }
      ButtonPrimarySubtle(onTravelersChange) {
        Text(
          stringResource(R.string.mobile_ancillaries_farelock_overview_category_change),
          style = OrbitTheme.typography.buttonSmall,
          maxLines = 1,
        )
      }
    }
  }
}

/**
 * Stateful entry point that turns view model flows into state and forwards them to the stateless
 * overload. Collection follows the lifecycle, so it pauses while the screen is below the started
 * state.
 */
@Composable
internal fun OverviewScreen(
  viewModel: FareLockScreenViewModel,
  onNavigate: (Destinations) -> Unit,
  onShowHelp: () -> Unit,
) {
  // Starts from null, so the skeleton is shown until the details flow first emits. nextStep and
  // expandedPriceWidget take no initial value because they are read from their current state.
  val fareLockDetails = viewModel.fareLockDetails.collectAsStateWithLifecycle(null)
  val nextStep = viewModel.nextStep.collectAsStateWithLifecycle()
  val expandedPriceWidget = viewModel.expandedPriceWidget.collectAsStateWithLifecycle()

  // Navigation intents become fixed Destinations here, while expansion changes and continue clicks
  // go straight to the view model.
  OverviewScreen(
    nextStep = nextStep.value,
    details = fareLockDetails.value,
    isPriceWidgetExpanded = expandedPriceWidget.value,
    onPriceWidgetExpandChange = viewModel::onPriceWidgetExpanded,
    onClose = { onNavigate(Destinations.CloseDialog) },
    onShowItinerary = { onNavigate(Destinations.ItinerarySheet) },
    onShowHelp = onShowHelp,
    onTravelersChange = { onNavigate(Destinations.TravelersSheet) },
    onOfferCategoryChange = { onNavigate(Destinations.OfferCategorySheet) },
    onContinueClicked = viewModel::onContinueClicked,
  )
}

/**
 * Lays out the loaded details in a padded column with 16dp between sections. The change-offer
 * button is enabled through anotherOffer only when at least two offers exist. Example: with one
 * offer it is hidden, and with two it shows unless the price is reloading.
 */
@Composable
private fun Content(
  availableOffers: ImmutableList<FareLockOffer>,
  offer: FareLockOffer,
  itinerary: ItineraryInfo,
  passengers: PassengerCounts,
  lockedPrice: Double,
  reloadingPrice: Boolean,
  onShowItinerary: () -> Unit,
  onTravelersChange: () -> Unit,
  onOfferCategoryChange: () -> Unit,
) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Image(
      painter = Illustrations.FareLock,
      contentDescription = null,
      modifier = Modifier.height(120.dp),
    )
    // lockedPrice is a separate Double, shown apart from offer.price, which the Travelers section
    // shows as its total.
    PriceRow(lockedPrice, reloadingPrice)

    ItineraryOverview(itinerary, onShowItinerary)
    Separator()
    DurationSection(
      duration = offer.duration,
      untilTime = offer.validTo,
      reloadingPrice = reloadingPrice,
      anotherOffer = availableOffers.size >= 2,
      onDurationChange = onOfferCategoryChange,
    )

    Separator()
    Travelers(
      passengers = passengers,
      price = offer.price,
      onTravelersChange = onTravelersChange,
      reloadingPrice = reloadingPrice,
    )
  }
}

/**
 * Header row for the locked price. The value is a placeholder of 30% width while reloading,
 * otherwise the Double formatted in the selected currency.
 */
@Composable
private fun PriceRow(lockedPrice: Double, reloadingPrice: Boolean) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top,
  ) {
    Icon(Icons.Lock, null)
    Text(
      stringResource(R.string.mobile_ancillaries_farelock_overview_locked_price),
      modifier = Modifier.weight(1f),
      style = OrbitTheme.typography.title4,
    )

    if (reloadingPrice) {
      PlaceholderRow(widthFraction = 0.3f)
    } else {
      Text(
        text = formatInSelectedCurrency(lockedPrice),
        style = OrbitTheme.typography.title4,
      )
    }
  }
}

/**
 * Stateless screen that takes all state and callbacks as parameters. It has no view model, so it
 * can be composed directly with fixed values.
 */
@Composable
private fun OverviewScreen(
  nextStep: IFareLockStep?,
  details: FareLockDetails?,
  isPriceWidgetExpanded: Boolean,
  onPriceWidgetExpandChange: (Boolean) -> Unit,
  onClose: () -> Unit,
  onShowItinerary: () -> Unit,
  onShowHelp: () -> Unit,
  onTravelersChange: () -> Unit,
  onOfferCategoryChange: () -> Unit,
  onContinueClicked: () -> Unit,
) {
  // Test tag used to locate the overview screen in UI tests.
  Scaffold(
    modifier = Modifier.testTag("fare_lock_overview_screen"),
    topBar = {
      // the top bar gets dimmed as well while the price widget is expanded
      Box(contentAlignment = Alignment.TopStart) {
        TopAppBar(
          title = {
            Text(
              text = stringResource(R.string.mobile_ancillaries_farelock_overview_title),
            )
          },
          onClose,
          actions = {
            IconButton(onClick = onShowHelp) {
              Icon(Icons.Question, stringResource(R.string.mobile_ancillaries_farelock_accessibility_help))
            }
          },
        )
        // matchParentSize sizes the overlay to the Box, which takes its size from the top bar. The
        // top bar is dimmed along with the content but the overlay does not affect the bar's
        // height.
        ScreenOverlay(
          isPriceWidgetExpanded = isPriceWidgetExpanded,
          onPriceWidgetExpandedChange = onPriceWidgetExpandChange,
          modifier = Modifier.matchParentSize(),
        )
      }
    },
    bottomBar = {
      ActionLayout(
        offer = details?.fareLockOffer,
        nextStep = nextStep,
        isExpanded = isPriceWidgetExpanded,
        onExpandedChange = onPriceWidgetExpandChange,
        onButtonClick = { onContinueClicked() },
      )
    },
    content = {
      Box(
        modifier = contentExpansionUnderBottomSheet(Modifier, isPriceWidgetExpanded, contentPadding = it),
        contentAlignment = Alignment.TopStart,
      ) {
        // Null details mean nothing has been emitted yet, so the skeleton is drawn instead of the
        // content.
        if (details != null) {
          Content(
            availableOffers = details.availableOffers,
            offer = details.fareLockOffer,
            itinerary = details.itinerary,
            passengers = details.passengerCounts,
            lockedPrice = details.lockedPrice,
            reloadingPrice = details.reloadingPrice,
            onShowItinerary = onShowItinerary,
            onTravelersChange = onTravelersChange,
            onOfferCategoryChange = onOfferCategoryChange,
          )
        } else {
          OverviewScreenSkeletonLoading()
        }
        // Declared after the content inside the Box, so it is drawn on top and catches taps over
        // the whole content area while visible.
        ScreenOverlay(
          isPriceWidgetExpanded = isPriceWidgetExpanded,
          onPriceWidgetExpandedChange = onPriceWidgetExpandChange,
        )
      }
    },
  )
}

// Dimming layer that collapses the price widget when tapped
@Composable
fun ScreenOverlay(
  isPriceWidgetExpanded: Boolean,
  onPriceWidgetExpandedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  AnimatedVisibility(visible = isPriceWidgetExpanded, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
    // Remembered so the same interaction source survives recomposition. Together with the null
    // indication, the tap shows no ripple.
    val src = remember { MutableInteractionSource() }
    Spacer(
      Modifier.fillMaxSize()
        .background(
          OrbitTheme.colors.content.normal.copy(alpha = 0.5f),
        )
        .clickable(src, null) {
          // Only ever reports false: the overlay can collapse the widget but never expand it.
          onPriceWidgetExpandedChange(false)
        }
    )
  }
}

/**
 * Binds the price widget to the current offer and step. The price is null until an offer exists.
 * The button shows a loading indicator until nextStep is known, then reads "continue to checkout"
 * for a payment step and "continue" for any other step.
 */
@Composable
private fun ActionLayout(
  offer: FareLockOffer?,
  nextStep: IFareLockStep?,
  isExpanded: Boolean,
  onExpandedChange: (Boolean) -> Unit,
  onButtonClick: () -> Unit,
  ) {
  PriceWidget(
    price = offer?.price,
    isExpanded = isExpanded,
    onExpandedChange = onExpandedChange,
    onButtonClick = onButtonClick,
    button = {
      if (nextStep == null) {
        PriceWidgetLoadingIndicator()
      } else {
        Text(
          stringResource(
            when (nextStep) {
              is IFareLockStep.PaymentStep -> R.string.mobile_ancillaries_farelock_button_continue_checkout
              else -> R.string.mobile_ancillaries_farelock_button_continue
            }
          ),
        )
      }
    },
    expandable = if (offer != null && nextStep == IFareLockStep.PaymentStep) {
      { AlmostDoneWidget(fareLockOffer = offer) }
    } else {
      // Passing null leaves the widget with no expandable section for other steps or before the
      // offer loads.
      null
    },
  )
}
