/*
 * Draws the footer of the price alert detail screen: a creation-date label, a delete button, and
 * the confirmation and error dialogs for deleting the alert. The ColumnScope overload reads four
 * state flows from PriceAlertDetailViewModel, passes their values into stateless composables, and
 * sends their callbacks back to the view model. While isDeleting is true, the confirmation dialog
 * shows a spinner and ignores outside dismissal. When deletedPriceAlertId becomes non-empty, that
 * id is sent back as a navigation result and the screen navigates up.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.pricealert.impl.navigation.Destinations.PriceAlertDetail
import com.draviria.android.feature.search.pricealert.impl.ui.PriceAlertVisual
import com.draviria.navigationcompose.typed.setResultImpl
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonCritical
import kiwi.orbit.compose.ui.controls.ButtonCriticalSubtle
import kiwi.orbit.compose.ui.controls.ButtonLinkCritical
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import androidx.compose.runtime.LaunchedEffect

/**
 * This is the stateful entry point. It collects view-model flows with collectAsStateWithLifecycle,
 * so collection stops while the lifecycle is below STARTED. The stateless composables below
 * receive only plain values and lambdas, so they can be rendered without a view model.
 */
@Composable
internal fun ColumnScope.FooterSection(
    priceAlertVisual: PriceAlertVisual,
    viewModel: PriceAlertDetailViewModel,
    navController: NavController,
) {
    // Each delegated value recomposes this function when its flow emits. The dialogs redraw from
    // the current values on every recomposition instead of keeping state of their own.
    val showConfirmationDialog by viewModel.showConfirmationDialog
        .collectAsStateWithLifecycle()

    val isDeleting by viewModel.isDeleting
        .collectAsStateWithLifecycle()

    val deletedPriceAlertId by viewModel.deletedPriceAlertId
        .collectAsStateWithLifecycle()

    val showDeleteErrorDialog by viewModel.showDeleteErrorDialog
        .collectAsStateWithLifecycle()

    // This call resolves to the two-parameter overload by its argument names, not to this
    // ColumnScope function, so it does not recurse.
    FooterSection(
        priceAlertCreationDate = priceAlertVisual.creationDate,
        onDeleteButtonClick = viewModel::onDeleteButtonClick,
    )

    // The flag values decide what the dialog shows. The callbacks only notify the view model,
    // which must then change showConfirmationDialog or isDeleting for the dialog to update.
    DeletePriceAlertConfirmationDialog(
        show = showConfirmationDialog,
        loading = isDeleting,
        onDeleteButtonClick = viewModel::onDeleteConfirmed,
        onDismiss = viewModel::onConfirmationDialogDismiss,
    )

    DeleteErrorDialog(
        show = showDeleteErrorDialog,
        onDismiss = viewModel::onErrorDialogDismissed,
    )

    // The effect is keyed on the id, so it restarts only when the id changes. An empty string is
    // treated as nothing deleted yet, so the first composition does not navigate. If the same id
    // is emitted again, the effect does not run again.
    LaunchedEffect(deletedPriceAlertId) {
        if (deletedPriceAlertId.isNotEmpty()) {
            // The result is set before navigateUp, so it is written while this entry is still the
            // current destination.
            navController.setResultImpl(
                PriceAlertDetail.DeleteResult.serializer(),
                PriceAlertDetail.DeleteResult(deletedPriceAlertId),
            )

            navController.navigateUp()
        }
    }
}

/**
 * This overload is stateless. It takes the creation date as an already prepared string and reports
 * clicks through a lambda.
 */
@Composable
internal fun FooterSection(
    priceAlertCreationDate: String,
    onDeleteButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The date string is inserted into the localized format resource as given. No date parsing
        // or formatting happens here.
        Text(
            text = stringResource(
                id = R.string.mobile_search_price_alerts_label_creation_date,
                priceAlertCreationDate,
            ),
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall,
        )

        Spacer(
            modifier = Modifier.height(20.dp),
        )

        // The test tag lets UI tests find the button. Renaming it would break tests that look it
        // up by this string.
        ButtonCriticalSubtle(
            onClick = onDeleteButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("delete_button"),
            content = {
                Text(
                    text = stringResource(
                        id = R.string.mobile_search_price_alerts_button_delete,
                    ),
                )
            },
        )
    }
}

/**
 * The dialog is driven only by its parameters. The caller owns the show and loading state.
 */
@Composable
internal fun DeletePriceAlertConfirmationDialog(
    show: Boolean,
    loading: Boolean,
    onDeleteButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // When show is false, no Dialog is composed at all, so hiding it means removing it from the
    // composition.
    if (!show) return

    // Tapping outside the dialog or pressing back is ignored while loading is true, so the dialog
    // stays open during an ongoing deletion.
    Dialog(
        onDismissRequest = {
            if (!loading) {
                onDismiss()
            }
        },
        title = {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_price_alerts_dialog_delete_price_alert_title,
                ),
                style = OrbitTheme.typography.headingSmall,
            )
        },
        text = {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_price_alerts_dialog_delete_price_alert_message,
                ),
            )
        },
        confirmButton = {
            ButtonCritical(
                onClick = onDeleteButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("delete_dialog_confirm_button"),
                content = {
                    if (loading) {
                        // While loading, the spinner replaces the button label. At 18.dp it keeps
                        // the button height close to the text version.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(18.dp),
                            color = OrbitTheme.colors.primary.onNormal,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Text(
                            text = stringResource(
                                id = R.string.mobile_search_price_alerts_button_delete_price_alert,
                            ),
                        )
                    }
                },
            )
        },
        modifier = Modifier.testTag("delete_dialog"),
        dismissButton = {
            ButtonLinkCritical(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("delete_dialog_dismiss_button"),
                content = {
                    Text(
                        text = stringResource(
                            id = R.string.mobile_search_price_alerts_dialog_delete_price_alert_button_dismiss,
                        ),
                    )
                },
            )
        },
    )
}

/**
 * Outside dismissal and the single button both call onDismiss. The dialog disappears only once the
 * caller sets show to false.
 */
@Composable
fun DeleteErrorDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    if (!show) return

    // The illustration has a null contentDescription, so accessibility services treat it as
    // decorative. The title and text carry the message.
    Dialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_price_alerts_dialog_error_title,
                ),
                style = OrbitTheme.typography.headingSmall,
            )
        },
        text = {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_price_alerts_dialog_error_description,
                ),
            )
        },
        confirmButton = {
            ButtonPrimary(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("delete_error_dialog_dismiss_button"),
                content = {
                    Text(
                        text = stringResource(
                            id = R.string.mobile_search_price_alerts_dialog_error_dismiss_button,
                        ),
                    )
                },
            )
        },
        modifier = Modifier.testTag("delete_error_dialog"),
        illustration = {
            Image(
                painter = painterResource(id = R.drawable.il_price_alert_error),
                contentDescription = null,
            )
        },
    )
}
