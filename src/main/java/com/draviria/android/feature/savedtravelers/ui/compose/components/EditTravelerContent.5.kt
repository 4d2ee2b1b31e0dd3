package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerScreenAction
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalDate

// Lays out the name, surname, gender, nationality and date of birth inputs and forwards
// their events as screen actions.
@Composable
private fun PersonalDetailsContent(
    isAccountInfoVisible: Boolean,
    name: ValidatedField<String>,
    surname: ValidatedField<String>,
    gender: ValidatedField<Gender>,
    nationality: ValidatedField<String>,
    dateOfBirth: ValidatedField<LocalDate>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    // One focus requester per input, in display order.
    val focusRequesters = remember { List(5) { FocusRequester() } }
    // Read from the composition and shared by the three inputs below.
    val focusManager = LocalFocusManager.current

    Column {
        // The heading appears only when account info is visible.
        if (isAccountInfoVisible) {
            Text(
                text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_personal),
                modifier = Modifier.padding(top = 32.dp),
                style = OrbitTheme.typography.title2,
            )
        }

        // Indices into focusRequesters must follow display order. Reordering inputs without
        // renumbering leaves the list out of step with its stated order.
        PersonName(
            name,
            focusRequesters[0],
            { value -> onAction(EditTravelerScreenAction.NameChangeAction(value)) },
            { hasFocus -> onAction(EditTravelerScreenAction.NameFocusChangeAction(hasFocus)) },
        )

        // Name and surname are the only inputs that report focus changes as actions; the rest
        // report only value picks or clicks.
        PersonSurname(
            surname,
            focusRequesters[1],
            { value -> onAction(EditTravelerScreenAction.SurnameChangeAction(value)) },
            { hasFocus -> onAction(EditTravelerScreenAction.SurnameFocusChangeAction(hasFocus)) },
        )

        GenderInput(
            gender,
            focusRequesters[2],
            { value -> onAction(EditTravelerScreenAction.GenderClickAction(value)) },
            focusManager,
        )

        // The click action carries no value. The text shown comes only from the nationality field
        // passed in.
        NationalityInput(
            nationality,
            focusRequesters[3],
            focusManager,
            { onAction(EditTravelerScreenAction.NationalityClickAction) }
        )

        // Like nationality, the click sends no date. The shown value comes only from dateOfBirth.
        PersonBirthdate(
            dateOfBirth,
            focusRequesters[4],
            focusManager,
            { onAction(EditTravelerScreenAction.DateOfBirthClickAction) }
        )
    }
}
