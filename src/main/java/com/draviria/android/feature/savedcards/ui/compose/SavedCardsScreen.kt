/*
 * Renders the saved payment cards screen and turns view-model navigation events into Android
 * actions. The public SavedCardsScreen resolves a view model and login contracts from Koin,
 * collects sign-in state and the card list, and hands plain values and callbacks to the internal
 * stateless SavedCardsScreen, which picks sign-in, loading, empty or list content.
 * HandleNavigationEffect listens to the view model's navigationAction and maps each action to a
 * login activity launch, an alert dialog, a card menu picker or the onClose callback. Card clicks
 * and sign-in clicks go back to the view model, which decides which navigation action to emit.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.draviria.android.feature.savedcards.ui.compose

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.feature.card.ui.compose.CardItem
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.savedcards.ui.fragment.picker.CardMenuPickerFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.R
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun SavedCardsScreen(onClose: () -> Unit) {
    // The same view model instance feeds both the state collected below and
    // HandleNavigationEffect, so state and one-shot events come from one source.
    val model = koinViewModel<SavedCardsViewModel>()
    val contracts = koinInject<ILoginNavContracts>()

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // nothing is collected while the screen is in the background.
    val isSignedIn by model.isSignedIn.collectAsStateWithLifecycle()
    val paymentMethods by model.paymentMethods.collectAsStateWithLifecycle()

    // One-shot navigation is kept apart from the state-driven UI, so the stateless overload below
    // needs no Context or Koin lookups.
    HandleNavigationEffect(model, contracts, onClose)
    SavedCardsScreen(
        isSignedIn = isSignedIn,
        cardVisuals = paymentMethods,
        onNavigateUp = model::onNavigateUpClick,
        onCardClick = model::onCardClick,
        onSignInClick = model::onSignInClick,
    )
}

@Composable
private fun HandleNavigationEffect(
    model: SavedCardsViewModel,
    contracts: ILoginNavContracts,
    onClose: () -> Unit,
) {
    // Starting activities, showing dialogs and showing pickers all need an Android Context, taken
    // here from the composition.
    val context = LocalContext.current

    NavigationEffect(model.navigationAction) { navAction ->
        when (navAction) {
            is SavedCardsViewModel.NavigationAction.SignInAction -> {
                // Login opens as a separate activity, tagged with PAYMENT_OPTIONS as the tracking
                // source.
                context.startActivity(contracts.createShowLogin(Source.PAYMENT_OPTIONS))
            }

            is SavedCardsViewModel.NavigationAction.ShowDeleteCardErrorAlertAction -> {
                showDeleteCardErrorAlert(context)
            }

            is SavedCardsViewModel.NavigationAction.ShowSetCardDefaultErrorAlertAction -> {
                showSetCardDefaultErrorAlert(context)
            }

            is SavedCardsViewModel.NavigationAction.ShowCardMenuPickerAction -> {
                // The picker receives the card id and the isExpiredOrDefault flag carried by the
                // action, so it knows which card the menu is for.
                context.showPicker(
                    CardMenuPickerFragment.newInstance(navAction.cardId, navAction.isExpiredOrDefault),
                )
            }

            // Matched without is, so CloseScreenAction is a single object rather than a class with
            // data.
            SavedCardsViewModel.NavigationAction.CloseScreenAction -> {
                onClose()
            }
        }
    }
}

@Composable
internal fun SavedCardsScreen(
    isSignedIn: Boolean,
    cardVisuals: ImmutableList<CardVisual>?,
    onNavigateUp: () -> Unit,
    onCardClick: (CardVisual) -> Unit,
    onSignInClick: () -> Unit,
) {
    // With exitUntilCollapsed, the large app bar collapses as the list scrolls up; the
    // nestedScroll modifier on the Scaffold feeds it the scroll events.
    val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    Scaffold(
        modifier = Modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
            .testTag("saved_cards_screen"),
        topBar = {
            TopAppBarLarge(
                title = { Text(stringResource(R.string.mobile_profile_label_payment_use_this_payment_method)) },
                onNavigateUp = onNavigateUp,
                showDivider = true,
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        content = { contentPadding ->
            when {
                // Branch order matters: the sign-in check comes first, so a signed-out user sees
                // the overlay even when cards are loaded. Otherwise null means not yet loaded and
                // shows a spinner, an empty list shows the empty state, and any other list shows
                // the cards.
                !isSignedIn -> SignInContentOverlay(onSignInClick, contentPadding)
                // fillMaxSize followed by wrapContentSize centres the indicator inside the padded
                // content area.
                cardVisuals == null -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                        .wrapContentSize()
                )
                cardVisuals.isEmpty() -> EmptyContentOverlay(contentPadding)
                else -> SavedCardsContent(contentPadding, cardVisuals, onCardClick)
            }
        }
    )
}

@Composable
private fun SignInContentOverlay(
    onSignInClick: () -> Unit,
    values: PaddingValues,
) {
    // The extra 80dp of bottom padding lifts the empty state above the vertical centre of the
    // content area.
    EmptyState(
        illustration = Illustrations.NoResults,
        title = "TODO",
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .padding(bottom = 80.dp),
        subtitle = "TODO",
        actions = {
            ButtonPrimary(onClick = onSignInClick) {
                Text(text = "TODO")
            }
        },
    )
}

@Composable
private fun EmptyContentOverlay(
    values: PaddingValues,
) {
    EmptyState(
        illustration = Illustrations.NoResults,
        title = stringResource(R.string.mobile_profile_payment_text_no_payment_method),
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .padding(bottom = 80.dp),
        subtitle = "TODO",
    )
}

@Composable
private fun SavedCardsContent(
    values: PaddingValues,
    list: ImmutableList<CardVisual>,
    onCardClick: (CardVisual) -> Unit,
) {
    // The horizontal padding applies outside the list. The scaffold padding plus 16dp vertical is
    // content padding, so the first and last cards clear the app bar yet can still scroll under
    // it.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        contentPadding = values + PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(items = list, key = { it.id }) {
                CardItem(
                    visual = it,
                    modifier = Modifier.animateItemPlacement(),
                    onCardClick = onCardClick,
                )
            }
        }
    )
}

private fun showDeleteCardErrorAlert(context: Context) {
    // Passing null as the positive button listener means tapping OK only dismisses the dialog.
    MaterialAlertDialogBuilder(context)
        .setMessage(R.string.mobile_profile_payment_adding_card_error_label)
        .setPositiveButton(R.string.common_ok, null)
        .show()
}

private fun showSetCardDefaultErrorAlert(context: Context) {
    MaterialAlertDialogBuilder(context)
        .setMessage(R.string.mobile_profile_payment_adding_card_error_label)
        .setPositiveButton(R.string.common_ok, null)
        .show()
}
