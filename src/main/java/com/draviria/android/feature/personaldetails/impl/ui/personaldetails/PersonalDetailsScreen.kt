/*
 * Shows the signed-in user's personal details and turns their taps into view-model actions. The
 * public composable gets a PersonalDetailsViewModel from Koin, tells it the screen is shown, and
 * hands it to the navigation handlers together with the NavController. It then collects the
 * model's state flows and passes plain values and a callbacks object to the internal stateless
 * PersonalDetailsScreen. That screen shows either a spinner or a scrollable column: avatar row,
 * info alert, details card and delete-account button. A pull-to-refresh indicator and a collapsing
 * large top bar sit over the column.
 */
package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.personaldetails.impl.R
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetails
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.utils.DisableScreenshotsEffect
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.ButtonCriticalSubtle
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.KeyValue
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.koin.androidx.compose.koinViewModel

@Composable
fun PersonalDetailsScreen(
    navController: NavController,
) {
    val model = koinViewModel<PersonalDetailsViewModel>()

    // Keyed on the model, so onDisplayed runs when the effect first enters composition and again
    // only if the model instance changes or the screen leaves and re-enters composition, not on
    // every recomposition.
    LaunchedEffect(model) {
        model.onDisplayed()
    }

    NavigationActionHandler(model, navController)
    NavigationResultHandler(model, navController)

    // Collection follows the lifecycle, so the flow is only collected while the screen's lifecycle
    // is at least started, and updates pause in the background.
    val state by model.visual.collectAsStateWithLifecycle()
    // Screenshots are blocked only while the current state holds a travel document. The effect
    // switches as that field changes between null and non-null.
    DisableScreenshotsEffect(enabled = state.travelDocument != null)

    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()

    // With no keys, createCallbacks runs once on first composition and the same object is reused
    // on later recompositions.
    val callbacks = remember { createCallbacks(model) }

    PersonalDetailsScreen(
        details = state,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        callbacks = callbacks,
        onNavigateUp = navController::navigateUp
    )
}

/**
 * Lets the call to rememberRipple compile despite its deprecation level.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
private fun Avatar(
    avatarUrl: String?,
    onClick: () -> Unit
) {
    // Modifier order matters: clickable comes before clip, so the unbounded ripple is not cut to
    // the circle, while the background is painted inside the 72dp circle.
    Box(
        Modifier
            .size(72.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                onClick = onClick
            )
            .clip(CircleShape)
            .background(OrbitTheme.colors.surface.subtle),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, under the image, so the passenger icon stays visible wherever the image
        // paints nothing, for example before loading finishes.
        Icon(
            icon = Icons.Passenger,
            contentDescription = stringResource(R.string.mobile_core_personal_details_avatar_cd),
            modifier = Modifier.size(24.dp)
        )
        // The image fills the whole box over the icon, and crossfade(true) fades it in once it has
        // loaded.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(avatarUrl)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(R.string.mobile_core_personal_details_avatar_cd),
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun TopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigateUp: () -> Unit
) {
    TopAppBarLarge(
        title = { Text(stringResource(R.string.mobile_core_personal_details_screen_title)) },
        onNavigateUp = onNavigateUp,
        scrollBehavior = scrollBehavior
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PersonalDetailsScreen(
    details: PersonalDetails,
    isLoading: Boolean,
    isRefreshing: Boolean,
    callbacks: PersonalDetailsCallbacks,
    onNavigateUp: () -> Unit
) {
    // A pull gesture calls onRefreshClick, and the indicator keeps showing for as long as the
    // caller passes isRefreshing as true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = callbacks.onRefreshClick)
    // The large top bar collapses as the content scrolls up and stays collapsed until the user
    // scrolls back down. It gets the scroll deltas through the nestedScroll connection on the
    // Scaffold below.
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    Scaffold(
        modifier = Modifier
            .testTag("personal_details_screen")
            .pullRefresh(pullRefreshState)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBar(scrollBehavior = scrollBehavior, onNavigateUp = onNavigateUp)
        }
    ) { paddings ->
        Crossfade(targetState = isLoading) { isLoading ->
            when (isLoading) {
                // Padding first, then fillMaxSize, then wrapContentSize centres the spinner in the
                // area under the top bar.
                true -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(paddings)
                        .fillMaxSize()
                        .wrapContentSize()
                )
                false -> {
                    // The indicator is declared after the content so it draws on top of it. It
                    // gets the same padding so it appears below the top bar, not behind it.
                    Box(contentAlignment = Alignment.TopStart) {
                        PersonalDetailsContent(
                            details = details,
                            callbacks = callbacks,
                            contentPadding = paddings
                        )
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = pullRefreshState,
                            contentPadding = paddings
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun PersonalDetailsContent(
    details: PersonalDetails,
    callbacks: PersonalDetailsCallbacks,
    contentPadding: PaddingValues
) {
    // The padding modifiers come after verticalScroll, so the Scaffold and 16/24dp padding are
    // inside the scrolled content and move with it instead of staying fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        AvatarSection(
            details = details,
            callbacks = callbacks
        )

        Spacer(modifier = Modifier.height(32.dp))

        AlertInfo(
            title = { Text(stringResource(R.string.mobile_core_personal_details_alert_title)) }
        ) {
            Text(stringResource(R.string.mobile_core_personal_details_alert_description))
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The login, personal, travel-document and contact groups all sit inside this one card.
        DetailsSection(
            details = details,
            callbacks = callbacks
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Delete-account is only forwarded through the callback here; any confirmation or handling
        // belongs to whatever onDeleteAccountClick does.
        ButtonCriticalSubtle(
            onClick = callbacks.onDeleteAccountClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.mobile_core_personal_details_button_delete_account))
        }
    }
}

/**
 * Email and full name always appear and fall back to "-" when null. Gender, nationality and birth
 * date rows appear only when their field is non-null. The travel-document and contact groups each
 * bring their own separator and title, and only when present.
 */
@Composable
private fun DetailsSection(
    details: PersonalDetails,
    callbacks: PersonalDetailsCallbacks
) {
    SurfaceCard {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Both children align by baseline, so the title and the edit link line up on their
            // text. weight(1f) gives the title the spare width and pushes the link to the end.
            Row {
                Text(
                    text = stringResource(R.string.mobile_core_personal_details_title_login),
                    style = OrbitTheme.typography.bodyLargeMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .weight(1f)
                )

                ButtonTextLinkPrimary(
                    onClick = callbacks.onEditDetailsClick,
                    text = stringResource(R.string.mobile_core_personal_details_button_edit_details),
                    modifier = Modifier
                        .testTag("edit_details")
                        .alignByBaseline()
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            KeyValue(
                label = stringResource(R.string.mobile_core_personal_details_text_email),
                value = details.email ?: "-",
                modifier = Modifier.testTag("email")
            )

            Separator(
                modifier = Modifier.padding(vertical = 24.dp)
            )

            Text(
                text = stringResource(R.string.mobile_core_personal_details_title_personal),
                style = OrbitTheme.typography.bodyLargeMedium,
            )

            Spacer(modifier = Modifier.height(16.dp))

            KeyValue(
                label = stringResource(R.string.mobile_core_personal_details_text_full_name),
                value = details.fullName ?: "-",
                modifier = Modifier.testTag("full_name")
            )

            // The spacer sits inside the condition, so no empty gap is left when gender is null.
            // The same pattern repeats for the rows below.
            if (details.gender != null) {
                Spacer(modifier = Modifier.height(16.dp))

                KeyValue(
                    label = stringResource(R.string.mobile_core_personal_details_text_gender),
                    value = stringResource(
                        if (details.gender == Gender.MALE) {
                            R.string.mobile_core_personal_details_text_male
                        } else {
                            R.string.mobile_core_personal_details_text_female
                        }
                    ),
                    modifier = Modifier.testTag("gender")
                )
            }

            if (details.nationality != null) {
                Spacer(modifier = Modifier.height(16.dp))

                // This KeyValue overload takes composable slots, so the value can be a flag next
                // to the country name instead of plain text.
                KeyValue(
                    label = { Text(stringResource(R.string.mobile_core_personal_details_text_nationality)) },
                    value = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The flag has no content description because the country name is
                            // shown as text right next to it.
                            CountryFlag(
                                code = details.nationality.code,
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                            Text(
                                text = details.nationality.name,
                                style = OrbitTheme.typography.bodyNormalMedium
                            )
                        }
                    },
                    modifier = Modifier.testTag("nationality")
                )
            }

            if (details.birthDate != null) {
                Spacer(modifier = Modifier.height(16.dp))

                // The birth date is formatted with the Birthday style through formatLocalized.
                KeyValue(
                    label = stringResource(R.string.mobile_core_personal_details_text_date_of_birth),
                    value = details.birthDate.formatLocalized(DateStyle.Birthday),
                    modifier = Modifier.testTag("date_of_birth")
                )
            }

            if (details.travelDocument != null) {
                Separator(
                    modifier = Modifier.padding(vertical = 24.dp)
                )

                Text(
                    text = stringResource(R.string.mobile_core_personal_details_title_travel_document),
                    style = OrbitTheme.typography.bodyLargeMedium,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // documentNumber is shown as is, with no "-" fallback, which implies it is not
                // nullable.
                KeyValue(
                    label = stringResource(R.string.mobile_core_personal_details_text_passport_or_id_number),
                    value = details.travelDocument.documentNumber,
                    modifier = Modifier.testTag("document_number")
                )

                // Three outcomes are possible. If hasExpiration is false, the "no expiration" text
                // is shown even when an expiration date is set. If it is true and the date is
                // present, the date is formatted with the DocumentExpiration style. If it is true
                // but the date is null, "-" is shown.
                val expirationValue = when {
                    details.travelDocument.hasExpiration.not() -> {
                        stringResource(R.string.mobile_core_personal_details_text_no_expiration)
                    }
                    else -> details.travelDocument.expiration?.formatLocalized(DateStyle.DocumentExpiration) ?: "-"
                }

                Spacer(modifier = Modifier.height(16.dp))

                KeyValue(
                    label = stringResource(R.string.mobile_core_personal_details_text_expiration),
                    value = expirationValue,
                    modifier = Modifier.testTag("document_expiration")
                )
            }


            // The contact group exists only for a non-null phone number, and that number is shown
            // exactly as stored.
            if (details.phoneNumber != null) {
                Separator(
                    modifier = Modifier.padding(vertical = 24.dp)
                )

                Text(
                    text = stringResource(R.string.mobile_core_personal_details_title_contact),
                    style = OrbitTheme.typography.bodyLargeMedium,
                )

                Spacer(modifier = Modifier.height(16.dp))

                KeyValue(
                    label = stringResource(R.string.mobile_core_personal_details_text_phone_number),
                    value = details.phoneNumber,
                    modifier = Modifier.testTag("phone_number")
                )
            }
        }
    }
}

/**
 * The avatar and the text link both trigger onEditAvatarClick, so either one starts the same photo
 * flow.
 */
@Composable
private fun AvatarSection(
    details: PersonalDetails,
    callbacks: PersonalDetailsCallbacks
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(avatarUrl = details.avatarUrl, onClick = callbacks.onEditAvatarClick)

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.mobile_core_personal_details_text_add_photo),
                emphasis = ContentEmphasis.Minor
            )
            // Keyed on the whole URL, so any change of URL, even from one photo to another,
            // crossfades the link. Only the switch between null and non-null changes its label.
            Crossfade(targetState = details.avatarUrl) {
                ButtonTextLinkPrimary(
                    text = when (it) {
                        // No avatar URL shows the upload label, and any non-null URL shows the
                        // edit label.
                        null -> stringResource(R.string.mobile_core_personal_details_button_upload_photo)
                        else -> stringResource(R.string.mobile_core_personal_details_button_edit_photo)
                    },
                    onClick = callbacks.onEditAvatarClick,
                    modifier = Modifier.testTag("edit_avatar")
                )
            }
        }
    }
}
