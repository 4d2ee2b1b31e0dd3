/*
 * Shows the screen that follows a finished booking and carries out the one-off navigation actions
 * its view model emits. The public composable gets a Koin view model seeded with the arguments and
 * collects its visual state. It passes that state and the callbacks to a stateless overload, which
 * lays out the header, e-ticket info, an optional notification banner, an optional questionnaire
 * and a manage-booking block. Taps go back to the view model, which answers through
 * navigationAction. ThankYouPageNavigationHandler turns each action into a permission request, an
 * activity start for booking detail or an in-app review flow.
 */
package com.draviria.android.feature.thankyoupage.ui.compose

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory
import com.draviria.android.feature.thankyoupage.ui.R
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageScreenViewModel
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageViewModel
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageVisual
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.RadioField
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun ThankYouPageScreen(thankYouPageArguments: ThankYouPageViewModel.Arguments) {
    // The arguments go in as Koin parameters, so the view model's definition receives them when it
    // is constructed.
    val viewModel: ThankYouPageScreenViewModel = koinViewModel {
        parametersOf(thankYouPageArguments)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background show up when the screen resumes.
    val visual by viewModel.visual.collectAsStateWithLifecycle()

    // The banner is passed as a composable lambda, so the banner factory is injected and composed
    // only when the layout decides to show the notification section.
    ThankYouPageScreen(
        thankYouPageVisual = visual,
        notificationBanner = {
            Notifications(
                notificationBannerFactory = koinInject(),
                onNotificationBannerClicked = { viewModel.onNotificationBannerClicked() },
            )
        },
        onAnswerSelected = viewModel::onAnswerSelect,
        onManageBookingClicked = viewModel::onManageBookingClicked,
    )

    // Back presses are consumed on this screen.
    BackHandler(enabled = true) {}

    // The handler is composed next to the layout, so actions the view model emits are collected
    // for as long as this screen is in composition.
    ThankYouPageNavigationHandler(viewModel)

    // The effect is keyed on the view model, so recompositions do not repeat the tracking call; it
    // runs again only if a different view model instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.trackPageDisplayed()
    }
}

/**
 * Reads no view model or injected object itself; everything it shows and every reaction it
 * triggers comes in through the parameters.
 */
@Composable
private fun ThankYouPageScreen(
    thankYouPageVisual: ThankYouPageVisual,
    notificationBanner: @Composable () -> Unit,
    onAnswerSelected: (Int) -> Unit,
    onManageBookingClicked: () -> Unit,
) {
    // verticalScroll comes before both paddings, so the scaffold inset and the 24dp vertical
    // padding sit inside the scrolling content and scroll with it.
    Scaffold(
        modifier = Modifier.testTag("thank_you_page_screen"),
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Header(thankYouPageVisual.bookingId)

            WhatsNextSection(thankYouPageVisual.eticketEmail)

            // When the flag is false, the banner lambda is never invoked, so its factory is not
            // injected at all.
            if (thankYouPageVisual.isNotificationVisible) {
                NotificationsSection(notificationBanner = notificationBanner)
            }

            // A disabled questionnaire is skipped entirely, and the sections below move up with no
            // gap left behind.
            if (thankYouPageVisual.questionnaire.isEnabled) {
                QuestionnaireSection(thankYouPageVisual.questionnaire, onAnswerSelected = onAnswerSelected)
            }

            ManageYourTripSection()

            ManageYourTripButton(onManageBookingClicked)
        }
    }
}

/**
 * Header keeps a 32dp horizontal inset and centres the image, heading and booking number with 4dp
 * between them.
 */
@Composable
private fun Header(bookingNumber: StringValue) {
    Column(
        modifier = Modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decoration and
        // skip it.
        Image(painterResource(R.drawable.thank_you_jetpack), contentDescription = null)
        Text(
            text = stringResource(R.string.booking_finished_thanks_heading),
            style = OrbitTheme.typography.title2,
            textAlign = TextAlign.Center,
        )
        Text(
            text = bookingNumber.resolveToString(),
            style = OrbitTheme.typography.bodyLarge,
            contentEmphasis = ContentEmphasis.Minor,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Two full-width 8dp strips in the subtle surface colour frame the banner above and below. With
 * the 16dp column spacing, this gives 24dp from each strip to the neighbouring section.
 */
@Composable
private fun NotificationsSection(notificationBanner: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Spacer(
            modifier = Modifier
                .background(OrbitTheme.colors.surface.subtle)
                .height(8.dp)
                .fillMaxWidth(),
        )

        notificationBanner()

        Spacer(
            modifier = Modifier
                .background(OrbitTheme.colors.surface.subtle)
                .height(8.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun WhatsNextSection(eTicketEmail: StringValue) {
    // Section supplies the icon and the title style, so this body only stacks its two texts and a
    // separator.
    Section(
        icon = Icons.ContactEmail,
        title = { WhatsNextTitle() },
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The resolved e-mail text is turned into an AnnotatedString by formatAnnotatedString
            // before it is shown, rather than being passed to Text as a plain string.
            Text(text = formatAnnotatedString(eTicketEmail.resolveToString()))
            Text(text = stringResource(R.string.mobile_booking_thank_you_page_confirmation_carrier))
        }

        Separator(
            Modifier.padding(top = 4.dp),
        )
    }
}

/**
 * Each answer is drawn as a radio field, and the section reports taps only by list position.
 */
@Composable
private fun QuestionnaireSection(
    questionnaire: ThankYouPageVisual.Questionnaire,
    onAnswerSelected: (ordinalNumber: Int) -> Unit,
) {
    Section(
        icon = Icons.QuestionCircle,
        title = { Text(questionnaire.question) },
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The index passed back is the position in answers, so tapping the third answer sends
            // 2. A radio shows as selected only through answer.isSelected, so nothing changes on
            // screen until the view model publishes new visual state.
            questionnaire.answers.forEachIndexed { index, answer ->
                RadioField(
                    selected = answer.isSelected,
                    onClick = { onAnswerSelected(index) },
                    contentPadding = PaddingValues(),
                ) {
                    AnswerLabel(answer)
                }
            }
        }

        Separator(
            Modifier.padding(top = 4.dp),
        )
    }
}

@Composable
private fun ManageYourTripSection() {
    Section(
        icon = Icons.Check,
        title = { ManageYourTripTitle() },
    ) {
        ManageYourTripContent()
    }
}

/**
 * Shared layout for the icon-led sections: a 24dp minor-emphasis icon sits top-aligned on the
 * left, with the title and content stacked 12dp apart to its right inside a 16dp horizontal inset.
 */
@Composable
private fun Section(icon: Painter, title: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = icon,
            contentDescription = null,
            contentEmphasis = ContentEmphasis.Minor,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title3 style is merged into the local text style, so plain Text calls inside any
            // title lambda take it without styling themselves.
            ProvideMergedTextStyle(OrbitTheme.typography.title3) {
                title()
            }

            content()
        }
    }
}

@Composable
private fun WhatsNextTitle() {
    Text(text = stringResource(R.string.result_info))
}

@Composable
private fun AnswerLabel(answer: ThankYouPageVisual.Questionnaire.Answer) {
    Text(text = answer.text)
}

@Composable
private fun ManageYourTripTitle() {
    Text(text = stringResource(R.string.mobile_thank_you_page_manage_my_booking))
}

@Composable
private fun ManageYourTripContent() {
    Text(text = stringResource(R.string.booking_finished_thanks_manage_not_possible_at_airline))
}

/**
 * Uses the same string resource as ManageYourTripTitle, so the section title and the button label
 * always read the same.
 */
@Composable
private fun ManageYourTripButtonLabel() {
    Text(text = stringResource(R.string.mobile_thank_you_page_manage_my_booking))
}

@Composable
private fun ManageYourTripButton(onManageBookingClicked: () -> Unit) {
    // The button fills the width, and its 16dp padding is applied after fillMaxWidth, so the inset
    // comes out of the full width rather than adding to it.
    ButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        onClick = onManageBookingClicked,
    ) {
        ManageYourTripButtonLabel()
    }
}

/**
 * Arguments go to the factory positionally: the click callback, an empty lambda for the second
 * callback, the default Modifier, level1 elevation and the small shape.
 */
@Composable
private fun Notifications(
    notificationBannerFactory: INotificationBannerFactory,
    onNotificationBannerClicked: () -> Unit,
) {
    notificationBannerFactory.NotificationPermissionBanner(
        onNotificationBannerClicked,
        {},
        Modifier,
        OrbitTheme.elevations.level1,
        OrbitTheme.shapes.small,
    )
}

/**
 * Every dependency here is resolved during composition, so the action handlers below only run
 * callbacks that were captured when the handler composed.
 */
@Composable
private fun ThankYouPageNavigationHandler(viewModel: ThankYouPageScreenViewModel) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val mmbDetailTabNavContracts = koinInject<IMmbDetailTabNavContracts>()
    val playServicesChecker = koinInject<PlayServicesChecker>()
    // The activity is needed both to build the permission contract and to run the review flow,
    // which takes an AppCompatActivity.
    val activity = context.requireActivity()

    // The launcher has to be registered during composition, before any action can call launch.
    // Granted and DeniedPermanently are reported to the view model,
    // IgnoredBecauseDeniedPermanently opens the system notification settings, and any other result
    // is dropped.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        NotificationPermissionContract(activity),
    ) { permissionResult ->
        when (permissionResult) {
            PermissionResult.Granted -> viewModel.onPermissionGranted()
            PermissionResult.DeniedPermanently -> viewModel.onPermissionPermanentDenial()
            PermissionResult.IgnoredBecauseDeniedPermanently -> {
                context.openNotificationSettings()
            }

            else -> Unit
        }
    }

    // Each emitted action is matched once below, and actions that are not listed fall through to
    // the empty else branch.
    NavigationEffect(viewModel.navigationAction) { navigationAction ->
        when (navigationAction) {
            ThankYouPageScreenViewModel.NavigationAction.LaunchNotificationPermission -> {
                // Unit is the input, because the contract was already built with the activity it
                // needs.
                notificationPermissionLauncher.launch(Unit)
            }

            is ThankYouPageScreenViewModel.NavigationAction.OpenMmb -> {
                openMmbAction(
                    context = context,
                    mmbDetailTabNavContracts = mmbDetailTabNavContracts,
                    authToken = navigationAction.authToken,
                    bookingId = navigationAction.bookingId,
                )
            }

            ThankYouPageScreenViewModel.NavigationAction.RateAction -> {
                showRateDialogAction(
                    playServicesChecker = playServicesChecker,
                    coroutineScope = coroutineScope,
                    activity = activity,
                    onRateDialogDismissed = viewModel::onRateDialogDismissed,
                )
            }

            else -> Unit
        }
    }
}

/**
 * The intent comes from the booking-detail navigation contract, which is given the booking id, the
 * auth token and THANK_YOU_PAGE as the tracking source, and it is started from the composition's
 * context.
 */
private fun openMmbAction(
    context: Context,
    mmbDetailTabNavContracts: IMmbDetailTabNavContracts,
    authToken: String,
    bookingId: Int,
) {
    context.startActivity(
        mmbDetailTabNavContracts.createMmbDetail(
            MmbDetailArguments(
                bookingId = bookingId,
                source = Source.THANK_YOU_PAGE,
                authToken = authToken,
            ),
        ),
    )
}

/**
 * The review runs in the composition's coroutine scope, and onRateDialogDismissed is reported in
 * every path, so the view model always hears the flow has ended.
 */
private fun showRateDialogAction(
    playServicesChecker: PlayServicesChecker,
    coroutineScope: CoroutineScope,
    activity: AppCompatActivity,
    onRateDialogDismissed: () -> Unit,
) {
    // Without Play services, no review is attempted, but the dismissal callback still fires right
    // away, so the view model sees the same ending either way.
    if (playServicesChecker.isPlayServicesAvailable) {
        coroutineScope.launch {
            val reviewManager = ReviewManagerFactory.create(activity)
            // requestReview suspends; any exception is caught by runCatching and logged by
            // getOrNullWithLog, which yields null and so skips the launch.
            val reviewInfoResult = runCatching {
                reviewManager.requestReview()
            }.getOrNullWithLog()

            // launchReview suspends until the review flow returns control, so the log line and the
            // dismissal callback below run only after that.
            reviewInfoResult?.let { reviewInfo ->
                reviewManager.launchReview(activity, reviewInfo)
                Timber.d("In-app review launched.")
            }

            // Called whether reviewInfo was null or the review launched, so a failed request is
            // reported like a normal dismissal.
            onRateDialogDismissed()
        }
    } else {
        onRateDialogDismissed()
    }
}
