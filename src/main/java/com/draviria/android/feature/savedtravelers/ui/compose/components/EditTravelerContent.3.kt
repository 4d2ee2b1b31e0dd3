package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.joda.time.LocalDate

@Composable
private fun ContactHeader() {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // This spacing separates the contact section from the content above it.
    Spacer(modifier = Modifier.height(32.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
      // Both texts use alignByBaseline, so the title and the smaller optional label share one text
      // baseline despite different type sizes; that alignment overrides the Row's Top alignment
      // for these children.
      Text(
          modifier = Modifier.alignByBaseline(),
          text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_contact),
          style = OrbitTheme.typography.title2,
      )
      Text(
          modifier = Modifier.alignByBaseline(),
          text = stringResource(R.string.mobile_saved_traveler_label_document_is_optional),
          emphasis = ContentEmphasis.Minor,
      )
    }
  }
}

@Composable
private fun DateInput(
    testTag: String,
    value: ValidatedField<LocalDate>,
    placeholder: String,
    label: String,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(modifier = Modifier.height(16.dp))
    // The field is clickable, not typeable; the date can only change through onClick.
    ClickableField(
        value = value.formattedValue,
        onClick = onClick,
        enableOnClick = true,
        label = { Text(text = label) },
        placeholder = { Text(text = placeholder) },
        trailingIcon = { Icon(Icons.Calendar, contentDescription = null) },
        error =
            if (!value.isValid) {
              {
                // The error slot gets content only while the value is invalid, so its test tag
                // exists only when an error is shown.
                Text(
                    text = getErrorText(value),
                    modifier = Modifier.testTag("edit_traveler_error_text"),
                )
              }
            } else {
              // Null leaves the field without an error line.
              null
            },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag(testTag),
    )
  }
}
