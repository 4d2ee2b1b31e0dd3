/*
 * Renders the confirm-account-deletion screen and connects it to DeleteAccountViewModel. The
 * stateful entry point gets the view model from Koin and collects its state flows. It passes those
 * values and the view model's callbacks to a stateless overload, which draws the top bar, the
 * texts, the email confirmation field and the bottom action. One-off navigation actions from the
 * view model are handled separately by NavigationActionHandler. While a deletion is running, the
 * system back press and the close icon do nothing, and the button is replaced by a progress
 * indicator.
 */
package com.draviria.android.feature.personaldetails.impl.ui.deleteaccount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.personaldetails.impl.R
import com.draviria.android.feature.personaldetails.impl.ui.Destinations
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonCritical
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.koin.androidx.compose.koinViewModel

@Composable
fun DeleteAccountScreen(
    navController: NavController,
) {
    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so the same view
    // model and its state survive recomposition.
    val model: DeleteAccountViewModel = koinViewModel()
    // Navigation actions are consumed here as events, apart from the state values that drive
    // rendering.
    NavigationActionHandler(model, navController)

    // Collection is lifecycle-aware, and this flag also sets whether the BackHandler below is
    // enabled. When the flag is false, system back falls through to normal navigation.
    val isAccountDeleting by model.isAccountDeleting.collectAsStateWithLifecycle()
    // Explicitly not call navigateUp when isAccountDeleting is true
    BackHandler(isAccountDeleting) {}

    val accountEmail by model.accountEmail.collectAsStateWithLifecycle()
    val filledEmail by model.filledEmail.collectAsStateWithLifecycle()
    val errorMessage by model.errorMessage.collectAsStateWithLifecycle()

    DeleteAccountScreen(
        accountEmail = accountEmail,
        filledEmail = filledEmail,
        errorMessage = errorMessage,
        isAccountDeleting = isAccountDeleting,
        onFilledEmailChanged = model::onFilledEmailChanged,
        onDeleteMyAccountClick = model::onDeleteMyAccountClick,
        onClose = {
            if (!isAccountDeleting) {
                // This guard matches the BackHandler for the top bar's close icon, so neither exit
                // path leaves the screen mid-deletion.
                navController.navigateUp()
            }
        },
    )
}

@Composable
private fun NavigationActionHandler(
    model: DeleteAccountViewModel,
    navController: NavController,
) {
    NavigationEffect(model.navigationAction) { navigationAction ->
        when (navigationAction) {
            is DeleteAccountViewModel.NavigationAction.ShowConnectionError -> {
                // Pushes the error destination on top, leaving this screen on the back stack so
                // the user returns to it.
                navController.navigate(Destinations.ConnectionError)
            }

            is DeleteAccountViewModel.NavigationAction.ClosePersonalDetailsScreen -> {
                // With inclusive set to true, the PersonalDetails entry is removed along with
                // every entry above it, including this screen. With saveState set to false, their
                // state is discarded rather than kept for restoration. The route pattern is built
                // from the typed destination's serializer.
                navController.popBackStack(
                    route = createRoutePattern(Destinations.PersonalDetails.serializer()),
                    inclusive = true,
                    saveState = false,
                )
            }
        }
    }
}

/**
 * All values and callbacks arrive as parameters, so this overload can be driven with plain values.
 * A null errorMessage leaves the field's supportingText slot empty, so no error line is shown.
 */
@Composable
internal fun DeleteAccountScreen(
    accountEmail: String,
    filledEmail: String,
    errorMessage: String?,
    isAccountDeleting: Boolean,
    onFilledEmailChanged: (String) -> Unit,
    onDeleteMyAccountClick: () -> Unit,
    onClose: () -> Unit,
) {
    // Putting the action in bottomBar keeps it outside the scrolling column. In that column,
    // contentPadding is applied after verticalScroll, so the padding sits inside the scrollable
    // content.
    Scaffold(
        topBar = { TopBar(onClose) },
        bottomBar = {
            DeleteMyAccountButton(
                isAccountDeleting = isAccountDeleting,
                onDeleteMyAccountClick = onDeleteMyAccountClick,
            )
        },
        containerColor = OrbitTheme.colors.surface.main,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Read here so the field's Done action can clear focus from the text field.
            val focusManager = LocalFocusManager.current

            // Description Text
            Text(stringResource(R.string.mobile_core_account_settings_delete_account_data_will_be_removed_text))

            // Email to be removed
            Text(
                text = accountEmail,
                modifier = Modifier.padding(top = 8.dp),
                style = OrbitTheme.typography.bodyLarge,
            )

            // Email confirmation field
            TextField(
                value = filledEmail,
                onValueChange = onFilledEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.mobile_core_account_settings_delete_account_email_address_hint)) },
                supportingText = errorMessage?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
            )

            // Cannot be reverted information
            Text(
                text = stringResource(R.string.mobile_core_account_settings_delete_account_cannot_be_reverted_label),
                contentEmphasis = ContentEmphasis.Minor,
                style = OrbitTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun TopBar(onClose: () -> Unit) {
    // onBack is wired to onClose, so this close icon is subject to the same deletion guard.
    TopAppBar(
        title = { Text(stringResource(R.string.mobile_core_account_settings_section_delete_account_text)) },
        onBack = onClose,
        icon = TopAppBarIcons.Close,
    )
}

@Composable
private fun DeleteMyAccountButton(
    isAccountDeleting: Boolean,
    onDeleteMyAccountClick: () -> Unit,
) {
    // Swapping the button out while deleting removes the click target, so a second delete request
    // cannot be sent.
    if (isAccountDeleting) {
        // fillMaxWidth followed by wrapContentWidth centres the indicator horizontally within the
        // bottom bar.
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
        )
    } else {
        // The button only calls back to the view model, and the view model decides whether the
        // entered email allows deletion.
        ButtonCritical(
            onClick = onDeleteMyAccountClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.mobile_core_account_settings_delete_account_action_confirm_text))
        }
    }
}
