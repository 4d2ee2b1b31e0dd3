package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel

// Contact section: a header followed by the phone code and phone number fields in one row.
// Nothing is shown while the section is not visible.
@Composable
private fun ContactContent(
    isContactSectionVisible: Boolean,
    phoneCode: ValidatedField<String>,
    phoneNumber: ValidatedField<String>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Both requesters are remembered before the visibility check, so the same instances persist
    // across recompositions whether or not the section is shown.
    val phoneNumberFocusRequester = remember { FocusRequester() }
    val phoneCodeFocusRequester = remember { FocusRequester() }
    if (!isContactSectionVisible) {
        return
    }
    Column() {
        ContactHeader()
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the phone code only sends a click action; the shared focus manager is passed
            // here alone.
            PhoneCode(
                phoneCode,
                phoneCodeFocusRequester,
                focusManager,
                {
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneCodeClickAction
                    )
                }
            )
            PhoneNumber(
                phoneNumber,
                phoneNumberFocusRequester,
                {
                    // Every text edit is forwarded unchanged; the view model owns the phone number
                    // value.
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneNumberChangeAction(
                            it
                        )
                    )
                },
                {
                    // Focus gain and loss go out as their own action, separate from text changes.
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneNumberFocusChangeAction(
                            it
                        )
                    )
                }
            )
        }
    }
}
