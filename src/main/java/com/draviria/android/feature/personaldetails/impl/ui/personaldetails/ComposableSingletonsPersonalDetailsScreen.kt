/*
 * Supplies fixed composable lambdas that draw localized strings for the personal details screen's
 * title, alert banner, delete-account button and nationality label. It also holds a preview that
 * renders the full screen from a sample PersonalDetails, with the stale and refreshing flags off
 * and no-op callbacks. None of the lambdas hold state, so each instance can be reused.
 */
package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.personaldetails.impl.R
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetails
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalDate

/**
 * Takes no receiver, so it fits slots typed as plain composable content.
 */
internal val lambda_1: @Composable () -> Unit = {
	Text(stringResource(R.string.mobile_core_personal_details_title_personal_details))
}
/**
 * The testTag lets tests find the banner title by "alert_banner"; lookups by that tag stop
 * matching if the string changes.
 */
internal val lambda_2: @Composable ColumnScope.() -> Unit = {
	Text(
		stringResource(R.string.mobile_core_personal_details_title_keep_details_updated)
		, modifier =	Modifier.testTag(tag =	"alert_banner")
	)
}
/**
 * The ColumnScope receiver means it can only be passed to a column-content slot.
 */
internal val lambda_3: @Composable ColumnScope.() -> Unit = {
	Text(
		stringResource(R.string.mobile_core_personal_details_text_keep_details_updated)
	)
}
/**
 * The RowScope receiver matches row-shaped slots such as button content.
 */
internal val lambda_4: @Composable RowScope.() -> Unit = {
	Text(
		stringResource(R.string.mobile_core_personal_details_button_delete_account)
	)
}
internal val lambda_5: @Composable () -> Unit = {
	Text(stringResource(R.string.mobile_core_personal_details_text_nationality))
}

// Sample content for previewing the screen
internal val lambda_6: @Composable () -> Unit = {
	PersonalDetailsScreen(state =	PersonalDetails(
		profilePictureUrl =	"https://i.kym-cdn.com/photos/images/original/000/913/355/b37.png"
		, email =	"john.doe@mail.example"
		, displayFullName =	"John Doe"
		, gender =	Gender.MALE
		, nationality =	null
		, dateOfBirth =	LocalDate(1942, 11, 20)
		, passportNumber =	null
		, phoneNumber =	"+1 5550100100"
	), isStale =	false, isRefreshing =	false, callbacks =	PersonalDetailsCallbacks(), onClosePage =	{})
}
