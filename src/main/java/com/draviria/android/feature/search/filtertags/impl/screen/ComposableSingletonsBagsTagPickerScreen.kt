/*
 * Holds fixed composable lambdas for the bags tag picker: a title read from a shared string
 * resource and three sample renderings of BagsTagPickerScreen. Only the second keeps its checked
 * value in remembered state and writes each change back, so it responds to taps while the other
 * two pass constants and ignore every callback.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.draviria.android.feature.search.ui.picker.PickerTitle
import com.draviria.android.shared.base.R

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsBagsTagPickerScreenKt {

    val lambda_1: @Composable () -> Unit = { PickerTitle(title = R.string.common_bags) }

    /**
     * remember keeps the count across recompositions; it starts at 0, and a callback with 1 sets
     * intValue to 1, which recomposes the screen with the new value.
     */
    val lambda_2: @Composable () -> Unit = {
        val cabinCount = remember { mutableIntStateOf(0) }
        BagsTagPickerScreen(
            isCarrierBagsLabelChecked = cabinCount.intValue,
            radioOption1FreeBagsCount = 0,
            radioOption2CarrierFee = 1,
            radioOption3SuitcaseCarrierFee = 2,
            onBagsLabelCheckedChange = { cabinCount.intValue = it },
            onSaveClicked = {},
            onCancelClicked = {},
        )
    }

    /**
     * Fixed state with option values 2, 2 and 4; because every callback is empty, taps change
     * nothing.
     */
    val lambda_3: @Composable () -> Unit = {
        BagsTagPickerScreen(
            isCarrierBagsLabelChecked = 1,
            radioOption1FreeBagsCount = 2,
            radioOption2CarrierFee = 2,
            radioOption3SuitcaseCarrierFee = 4,
            onBagsLabelCheckedChange = {},
            onSaveClicked = {},
            onCancelClicked = {},
        )
    }

    /**
     * Differs from the previous rendering only in the fee options, which are 1 and 2 here instead
     * of 2 and 4.
     */
    val lambda_4: @Composable () -> Unit = {
        BagsTagPickerScreen(
            isCarrierBagsLabelChecked = 1,
            radioOption1FreeBagsCount = 2,
            radioOption2CarrierFee = 1,
            radioOption3SuitcaseCarrierFee = 2,
            onBagsLabelCheckedChange = {},
            onSaveClicked = {},
            onCancelClicked = {},
        )
    }
}
