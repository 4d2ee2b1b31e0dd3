package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import org.joda.time.LocalDate

// Lays out the travel document section of the traveler edit form: its
// header, number, expiration toggle and expiration date, and forwards user actions.
@Composable
private fun TravelDocumentContent(
    isOptionalLabelVisible: Boolean,
    isTravelDocumentVisible: Boolean,
    documentNumber: ValidatedField<String>,
    hasExpiration: ValidatedField<Boolean>,
    expiration: ValidatedField<LocalDate>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    // Must stay at least 3, because indices 0 to 2 are read below. A smaller value makes those
    // reads throw IndexOutOfBoundsException.
    val expectedSize: Int = 3
    val manager: FocusManager = LocalFocusManager.current
    // One focus requester each for the number, the expiration toggle and the date picker.
    val localFocus: MutableList<FocusRequester> = remember {
        mutableListOf<FocusRequester>().apply {
            repeat(expectedSize) {
                add(FocusRequester())
            }
        }
    }

    // The requesters are remembered above this check, so hiding and showing the section reuses the
    // same instances.
    if (isTravelDocumentVisible){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TravelDocumentHeader(isOptionalLabelVisible)
            val travelDocFocusRequester = localFocus[0]
            // Keyed on onAction, so the same lambda instance is kept across recompositions until a
            // different onAction arrives. The same holds for the other wrapped actions below.
            val docNumberAction = remember(onAction) {
                {value: String ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.DocumentNumberChangeAction(value))
                }
            }
            val docNumberFvcAction = remember(onAction) {
                {value: Boolean ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.DocumentNumberFocusChangeAction(value))
                }
            }
            TravelDocumentNumber(
                documentNumber,
                travelDocFocusRequester,
                docNumberAction,
                docNumberFvcAction,
            )

            val travelExpDateFocusRequester = localFocus[1]
            val expAction = remember(onAction) {
                {value: Boolean ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.HasExpirationClickAction(value))
                }
            }
            TravelDocumentHasExpiration(
                hasExpiration,
                travelExpDateFocusRequester,
                manager,
                expAction)

            // The date field is driven by the toggle's current form value, not by a separate flag.
            val isDocHasExpiration = hasExpiration.formField
            val datePickerFocusRequester = localFocus[2]
            val travelDocExpirationClick = remember(onAction) {
                {
                    // This action carries no value. The date itself is not passed from here.
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.TravelDocumentExpirationClickAction
                    )
                }
            }
            TravelDocumentExpiration(
                expiration,
                isDocHasExpiration,
                datePickerFocusRequester,
                manager,
                travelDocExpirationClick
            )
        }
    }
}
