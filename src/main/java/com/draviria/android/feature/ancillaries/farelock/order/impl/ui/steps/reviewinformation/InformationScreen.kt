/*
 * Renders the fare-lock review-information step as a form the traveller fills in before continuing
 * to checkout. The stateful entry gets a step view model from Koin, built with the parent view
 * model. It collects that view model's form data, validation errors and offer details, plus the
 * parent's next step, and passes them to a stateless overload. The layout has a help action in the
 * top bar, a price widget with the continue button at the bottom, and a scrolling column holding a
 * description, the name and surname fields, a read-only email and the offer's info items. Field
 * edits go back as (Field, value) pairs to the step view model, while continue goes to the parent
 * view model.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.InfoItems
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.PriceWidget
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.PriceWidgetLoadingIndicator
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.InformationScreenViewModel.Field
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormData
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator.FieldError
import com.draviria.android.feature.currency.api.Price
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.ImmutableMap
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun InformationScreen(
    fareLockScreenViewModel: FareLockScreenViewModel,
    onNavigateUp: () -> Unit,
    onShowHelp: () -> Unit,
) {
    // The parent view model goes in as a Koin parameter so the step view model is built around the
    // same flow state; koinViewModel ties the instance to the current ViewModelStoreOwner, so
    // recomposition reuses it rather than creating a new one.
    val viewModel = koinViewModel<InformationScreenViewModel>(
        parameters = {
            parametersOf(fareLockScreenViewModel)
        }
    )

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when the screen comes back.
    val formData by viewModel.formData.collectAsStateWithLifecycle()
    val errors by viewModel.errors.collectAsStateWithLifecycle()

    // This flow is collected with an explicit initial value of null, so offer stays null until
    // details arrive; until then the price widget gets no price and no info items are drawn.
    val details by viewModel.fareLockDetails.collectAsStateWithLifecycle(initialValue = null)
    // A null step is what makes the action button show a loading indicator instead of the continue
    // label.
    val step by fareLockScreenViewModel.nextStep.collectAsStateWithLifecycle()

    // The stateless overload takes only plain values and callbacks, so it can be composed without
    // any view model.
    InformationScreen(
        step = step,
        offer = details?.fareLockOffer,
        data = formData,
        errors = errors,
        onFormChanged = viewModel::onFormChanged,
        onNavigateUp = onNavigateUp,
        onShowHelp = onShowHelp,
        onContinueClicked = fareLockScreenViewModel::onContinueClicked
    )
}

/**
 * Everything drawn here comes from the parameters, except the price widget's expanded flag, which
 * ActionLayout keeps itself.
 */
@Composable
internal fun InformationScreen(
    step: IFareLockStep?,
    offer: FareLockOffer?,
    data: ReviewInformationScreenFormData,
    errors: ImmutableMap<Field, FieldError>,
    onFormChanged: (field: Field, value: String) -> Unit,
    onNavigateUp: () -> Unit,
    onShowHelp: () -> Unit,
    onContinueClicked: () -> Unit,
) {
    // The scaffold's padding values are applied before verticalScroll, so the scrolling area stays
    // clear of the top bar and action area; the inner 16dp padding comes after and scrolls with
    // the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                onNavigateUp = onNavigateUp,
                actions = {
                    IconButton(
                        content = { Icon(painter = Icons.Help, contentDescription = null) },
                        onClick = onShowHelp
                    )
                }
            )
        },
        action = {
            ActionLayout(
                price = offer?.price,
                step = step,
                onButtonClick = onContinueClicked
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.mobile_ancillaries_farelock_information_description),
                emphasis = ContentEmphasis.Minor
            )

            Form(data = data, errors = errors, onFormChanged = onFormChanged)
            // Info items are rendered only once details have produced an offer; before that
            // nothing follows the form.
            offer?.let { InfoItems(fareLockOffer = it) }
        }
    }
}

/**
 * A field with no entry in the errors map gets null and so shows no error message.
 */
@Composable
private fun Form(
    data: ReviewInformationScreenFormData,
    errors: ImmutableMap<Field, FieldError>,
    onFormChanged: (field: Field, value: String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        NameInput(data, errors[Field.Name], onFormChanged)
        SurnameInput(data, errors[Field.Surname], onFormChanged)
        // Email is display-only and never goes through onFormChanged, so the user cannot edit it
        // here.
        EmailText(data)
    }
}

@Composable
private fun NameInput(
    data: ReviewInformationScreenFormData,
    error: FieldError?,
    onFormChanged: (field: Field, value: String) -> Unit
) {
    TextField(
        value = data.name,
        onValueChange = { onFormChanged(Field.Name, it) },
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_name_label))
        },
        error = errorMessage(error),
        placeholder = {
            Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_name_placeholder))
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

@Composable
private fun SurnameInput(
    data: ReviewInformationScreenFormData,
    fieldError: FieldError?,
    onFormChanged: (field: Field, value: String) -> Unit
) {
    TextField(
        value = data.surname,
        onValueChange = { onFormChanged(Field.Surname, it) },
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_surname_label))
        },
        error = errorMessage(error = fieldError),
        placeholder = {
            Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_surname_placeholder))
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    )
}

@Composable
private fun EmailText(data: ReviewInformationScreenFormData) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.mobile_ancillaries_farelock_information_form_email_label),
            style = OrbitTheme.typography.bodyNormalMedium
        )
        Text(text = data.email)
    }
}

/**
 * Not composable itself, so it returns null when there is no error, which lets TextField drop the
 * error slot entirely; for any non-null error it returns a composable lambda.
 */
private fun errorMessage(error: FieldError?): (@Composable () -> Unit)? = error?.let {
    {
        // The lookup sits inside the lambda so stringResource runs during composition of the error
        // slot; Empty and NonLatin show their messages, and any other FieldError yields an empty
        // slot.
        when (it) {
            FieldError.Empty -> Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_error_blank))
            FieldError.NonLatin -> Text(text = stringResource(R.string.mobile_ancillaries_farelock_information_form_error_nonlatin))
            else -> {}
        }
    }
}

@Composable
private fun ActionLayout(
    price: Price?,
    step: IFareLockStep?,
    onButtonClick: () -> Unit,
) {
    // Held with remember, so the expanded flag survives recomposition but resets to collapsed
    // whenever ActionLayout leaves composition, including on configuration change.
    var isPriceWidgetExpanded by remember { mutableStateOf(false) }

    PriceWidget(
        price = price,
        isExpanded = isPriceWidgetExpanded,
        onExpandedChange = { isPriceWidgetExpanded = it },
        onButtonClick = onButtonClick,
        button = {
            if (step == null) {
                // Shown while the parent view model has not yet produced a next step.
                PriceWidgetLoadingIndicator()
            } else {
                Text(text = stringResource(R.string.mobile_ancillaries_farelock_button_continue_checkout))
            }
        },
    )
}
