/*
 * Holds composable content lambdas as object fields, so each one is created once and the same
 * instance is handed to every caller: a title text, a question-circle icon, label and hint texts
 * for the name and surname fields, and a preview of InformationScreen with sample data and
 * callbacks that do nothing.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.PreviewUtils
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormData
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentMapOf

/**
 * Internal, so only this module can read these shared lambdas.
 */
internal object ComposableSingletonsInformationScreen {
    /**
     * stringResource resolves when composed, so the title follows the current locale and
     * configuration.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_information_title))
    }

    /**
     * A null content description leaves this icon without a spoken label for accessibility
     * services.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.QuestionCircle, null)
    }

    /**
     * Label and hint lambdas come in pairs, first for the name field and then for the surname
     * field.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_information_form_name_label))
    }

    val `lambda-4`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_information_form_name_hint))
    }

    val `lambda-5`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_information_form_surname_label))
    }

    val `lambda-6`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_information_form_surname_hint))
    }

    // Preview content with placeholder data and no-op callbacks
    val `lambda-7`: @Composable () -> Unit = {
        InformationScreen(
            step = IFareLockStep.PaymentStep,
            offer = PreviewUtils.fakeFareLock,
            data = ReviewInformationScreenFormData(
                email = "test@mail.example"
            ),
            errors = persistentMapOf(),
            onFormChanged = { _, _ -> },
            onNavigateUp = {},
            onShowHelp = {},
            onContinueClicked = {}
        )
    }
}
