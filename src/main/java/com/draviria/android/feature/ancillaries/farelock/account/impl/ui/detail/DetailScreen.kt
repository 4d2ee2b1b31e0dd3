/*
 * Renders the detail page for a single fare lock and turns its button taps and the view model's
 * navigation actions into screen changes. The public DetailScreen gets a DetailScreenViewModel
 * from Koin for the given id and collects three state flows: the lock, whether an invoice download
 * is running, and whether to offer booking. It draws nothing of the lock until the lock is
 * non-null. It then passes plain values and one event callback to the internal DetailScreen, which
 * lays out header, itinerary, price, duration and passenger sections above the action buttons.
 * Navigation flows back the other way: the view model emits actions, and NavigationActionHandler
 * carries them out through NavigationHelper.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.account.impl.navigation.NavigationHelper
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.controls.Itinerary
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.datetime.DurationStyle
import com.draviria.android.shared.utils.datetime.ZonedDateTimeStyle
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeCriticalSubtle
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kotlinx.datetime.toKotlinInstant
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

/**
 * Resolves the booking, tab and web view navigation contracts from the current Koin scope and
 * carries out each action the view model emits. Each action becomes one NavigationHelper call:
 * open a PDF by file path, switch to the search tab, or open booking with a token.
 */
@Composable
private fun NavigationActionHandler(viewModel: DetailScreenViewModel) {
    // requireActivity is used because NavigationHelper is built with an activity rather than a
    // plain context.
    val activity = LocalContext.current.requireActivity()
    val koinScope = currentKoinScope()
    // Each contract lookup is keyed on the Koin scope, so recomposition does not repeat the lookup
    // unless the scope instance changes.
    val webViewContracts = remember(koinScope) {
        koinScope.get<IWebViewNavContracts>()
    }
    val tabNavigationContracts = remember(koinScope) {
        koinScope.get<ITabNavigationContracts>()
    }
    val bookingContracts = remember(koinScope) {
        koinScope.get<IBookingNavContracts>()
    }
    // The helper is keyed only on the web view contracts instance, so it is rebuilt when that
    // lookup yields a new object and is otherwise reused across recompositions.
    val navigationHelper = remember(webViewContracts) {
        NavigationHelper(
            activity = activity,
            bookingNavigationContracts = bookingContracts,
            tabNavigationContracts = tabNavigationContracts,
            webViewNavContracts = webViewContracts
        )
    }
    // NavigationEffect receives the view model's navigationAction source and this handler, which
    // dispatches on the action type.
    NavigationEffect(
        viewModel.navigationAction,
    ) {
        when (it) {
            is DetailScreenViewModel.NavigationAction.OpenPdfFile -> navigationHelper.openPdfFile(
                filePath = it.filePath,
            )

            is DetailScreenViewModel.NavigationAction.RedirectToSearch -> navigationHelper.moveTabToSearch()
            is DetailScreenViewModel.NavigationAction.RedirectToBooking -> navigationHelper.navigateToBooking(
                bookingToken = it.bookingToken,
            )
        }
    }
}

/**
 * Entry point used by navigation: obtains the view model for this fare lock, observes its state,
 * and connects the UI events to view model calls.
 */
@Composable
fun DetailScreen(navController: NavController, fareLockId: FareLockId) {
    // The id is wrapped in DetailScreenViewModel.Arguments and passed as a Koin parameter, so the
    // view model is created with the lock it should load.
    val viewModel = koinViewModel<DetailScreenViewModel>(
        parameters = {
            parametersOf(
                DetailScreenViewModel.Arguments(
                    fareLockId = fareLockId,
                )
            )
        }
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // values stop updating when the screen is in the background.
    val fareLock by viewModel.fareLock.collectAsStateWithLifecycle()
    val downloading by viewModel.downloadingInvoice.collectAsStateWithLifecycle()
    val showBook by viewModel.showBookButton.collectAsStateWithLifecycle()
    // While the lock is null, for example before loading finishes, no screen content is composed
    // and onDisplayed is not called.
    fareLock?.let {
        DetailScreen(
            lock = it,
            downloadingInvoice = downloading,
            showBookButton = showBook,
            onNavigateUp = { navController.navigateUp() },
            onDetailScreenEvent = {
                when (it) {
                    DetailScreenEvent.OnContinueToBookingClick -> viewModel.onContinueBookingClick()
                    DetailScreenEvent.OnFindNewFlightClick -> viewModel.onFindNewFlightClick()
                    DetailScreenEvent.OnInvoiceClick -> viewModel.onInvoiceClicked()
                }
            }
        )
        // Keyed on the view model, so onDisplayed runs once when the lock first becomes non-null
        // and not on every recomposition. If the lock turns null and later non-null again, the
        // effect leaves and re-enters composition and runs again.
        LaunchedEffect(viewModel) {
            viewModel.onDisplayed()
        }
    }
    // This sits outside the null check, so navigation actions are still handled while no lock is
    // shown.
    NavigationActionHandler(viewModel)
}

/**
 * Shows how long the lock stays valid, twice: as a relative duration and as the absolute deadline
 * from validTo.
 */
@Composable
private fun DurationSection(
    lock: FareLock,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(painter = Icons.Clock, contentDescription = null)
            Text(
                text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_duration_title),
                style = OrbitTheme.typography.bodyLargeMedium,
                modifier = Modifier.weight(1f),
            )
        }
        // DurationStyle.DeadlineRelative formats validityDuration as a relative deadline, not as a
        // date.
        Text(
            text = lock.validityDuration.formatLocalized(DurationStyle.DeadlineRelative),
            style = OrbitTheme.typography.bodyLarge,
            modifier = Modifier
                .testTag("duration_text")
                .padding(top = 12.dp, bottom = 4.dp),
        )
        // validTo is converted to a java.time Instant and then to a kotlinx-datetime Instant,
        // because the formatLocalized overload with ZonedDateTimeStyle used here takes the kotlinx
        // type.
        Text(
            text = lock.validTo
                .toInstant()
                .toKotlinInstant()
                .formatLocalized(ZonedDateTimeStyle.DeadlineGlobal),
            style = OrbitTheme.typography.bodyNormal,
            modifier = Modifier.testTag("valid_to_text"),
        )
    }
}

/**
 * Shows the locked booking price, the fare lock fee with a status-dependent label and, when the
 * lock has an invoice URL, an invoice control that shows a spinner while a download runs.
 */
@Composable
private fun LockedPriceSection(
    lock: FareLock,
    downloadingInvoice: Boolean,
    onInvoiceClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        FareLockBookingPrice(
            bookingPrice = lock.bookingPrice,
        )
        FareLockPrice(
            status = lock.status,
            money = lock.fareLockPrice
        )
        // The invoice row exists only for a non-null invoiceUrl. The URL itself is not used here;
        // a tap only raises the invoice event.
        lock.invoiceUrl?.let {
            // The fixed 42dp height keeps the row the same size when the spinner and the link
            // button swap places.
            Row(
                modifier = Modifier
                    .height(height = 42.dp)
                    .align(alignment = Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                when (downloadingInvoice) {
                    true -> CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                    )

                    false -> ButtonTextLinkPrimary(
                        text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_invoice_button),
                        onClick = onInvoiceClick,
                        modifier = Modifier.testTag("invoice_button"),
                    )
                }
            }
        }
    }
}

/**
 * Lists traveller counts per age group under a title row.
 */
@Composable
private fun PassengerSection(
    counts: PassengerCounts,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(painter = Icons.Passengers, contentDescription = null)
            Text(
                text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_travellers_title),
                style = OrbitTheme.typography.bodyLargeMedium,
                modifier = Modifier.weight(1f),
            )
        }
        // A category with a count of zero or less is left out. With counts 2, 0, 1, only the adult
        // and infant lines appear; if all three are zero, only the title remains.
        if (counts.adultCount > 0) {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_account_lock_detail_travellers_adult,
                    counts.adultCount,
                ),
                style = OrbitTheme.typography.bodyLarge,
                modifier = Modifier.testTag("adult_count_text"),
            )
        }
        if (counts.childCount > 0) {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_account_lock_detail_travellers_child,
                    counts.childCount,
                ),
                style = OrbitTheme.typography.bodyLarge,
                modifier = Modifier.testTag("child_count_text"),
            )
        }
        if (counts.infantCount > 0) {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_account_lock_detail_travellers_infant,
                    counts.infantCount,
                ),
                style = OrbitTheme.typography.bodyLarge,
                modifier = Modifier.testTag("infant_count_text"),
            )
        }
    }
}

/**
 * Action buttons at the bottom of the page. Continue to booking appears only when showBookButton
 * is true; find a new flight is always shown.
 */
@Composable
private fun DetailScreenButtons(
    showBookButton: Boolean,
    onDetailScreenEvent: (DetailScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showBookButton) {
            ButtonPrimary(
                onClick = { onDetailScreenEvent(DetailScreenEvent.OnContinueToBookingClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("continue_to_booking_button"),
                content = {
                    Text(
                        text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_booking_button),
                    )
                },
            )
        }
        ButtonLinkPrimary(
            onClick = { onDetailScreenEvent(DetailScreenEvent.OnFindNewFlightClick) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("find_new_flight_button"),
            content = {
                Text(
                    text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_find_new_flight_button),
                )
            },
        )
    }
}

/**
 * Stacks the sections in a fixed order, with separators between price, duration and passengers,
 * and forwards the invoice tap as DetailScreenEvent.OnInvoiceClick.
 */
@Composable
private fun DetailScreenContent(
    lock: FareLock,
    downloadingInvoice: Boolean,
    onDetailScreenEvent: (DetailScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderSection(lock)
        // Itinerary is drawn with the title2 text style.
        Itinerary(lock.itinerary, OrbitTheme.typography.title2)
        Separator()
        LockedPriceSection(
            lock = lock,
            downloadingInvoice = downloadingInvoice,
            onInvoiceClick = { onDetailScreenEvent(DetailScreenEvent.OnInvoiceClick) },
        )
        Separator()
        DurationSection(
            lock = lock,
        )
        Separator()
        PassengerSection(
            counts = lock.passengerCounts,
        )
    }
}

/**
 * Row with a lock icon, the locked price title taking the remaining width through weight(1f), and
 * the formatted booking price at the end.
 */
@Composable
private fun FareLockBookingPrice(bookingPrice: Money) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(painter = Icons.Lock, contentDescription = null)
        Text(
            text = stringResource(
                R.string.mobile_ancillaries_farelock_account_lock_detail_locked_price_title,
            ),
            style = OrbitTheme.typography.bodyLargeMedium,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = bookingPrice.format(),
            style = OrbitTheme.typography.bodyLargeMedium,
            modifier = Modifier.testTag("booking_price_text"),
        )
    }
}

/**
 * Row with the fare lock fee. The label depends on status: refunded and expired each have their
 * own text, and every other status shares the default label.
 */
@Composable
private fun FareLockPrice(status: FareLockStatus, money: Money) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Because this when is used as an expression without else, adding a FareLockStatus value
        // fails to compile until it is mapped here.
        val description = when (status) {
            FareLockStatus.Refunded -> stringResource(
                R.string.mobile_ancillaries_farelock_account_lock_detail_locked_price_farelock_price_refunded,
            )

            FareLockStatus.Expired,
            -> stringResource(
                R.string.mobile_ancillaries_farelock_account_lock_detail_locked_price_farelock_price_expired,
            )

            FareLockStatus.Confirmed,
            FareLockStatus.Active,
            FareLockStatus.Processing,
            -> stringResource(
                R.string.mobile_ancillaries_farelock_account_lock_detail_locked_price_farelock_price,
            )
        }
        Text(
            text = description,
            style = OrbitTheme.typography.bodyNormal,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = money.format(),
            style = OrbitTheme.typography.bodyNormal,
            modifier = Modifier.testTag("price_text"),
        )
    }
}

/**
 * Top row with the status badge, which may be absent, and the lock id badge.
 */
@Composable
private fun HeaderSection(lock: FareLock) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        FareLockStatusBadge(
            status = lock.status,
        )
        FareLockIdBadge(
            fareLockId = lock.fareLockId,
        )
    }
}

/**
 * Stateless screen body: it takes plain values and callbacks, so it can be composed directly, for
 * example from previews or tests, without a view model.
 */
@Composable
internal fun DetailScreen(
    lock: FareLock,
    downloadingInvoice: Boolean,
    showBookButton: Boolean,
    onNavigateUp: () -> Unit,
    onDetailScreenEvent: (DetailScreenEvent) -> Unit,
) {
    // exitUntilCollapsed is wired through the Scaffold's nestedScroll modifier, so scrolling the
    // content collapses the top bar before the content itself moves.
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .testTag("fare_lock_account_detail"),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.mobile_ancillaries_farelock_account_lock_detail_top_bar_title),
                    )
                },
                onNavigationClick = onNavigateUp,
                navigationIcon = Icons.Close,
                scrollBehavior = scrollBehavior,
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxHeight()
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DetailScreenContent(
                    lock = lock,
                    downloadingInvoice = downloadingInvoice,
                    onDetailScreenEvent = onDetailScreenEvent,
                )
                Spacer(Modifier.weight(1F))
                DetailScreenButtons(showBookButton, onDetailScreenEvent)
            }
        },
    )
}

/**
 * Displays the lock id with a leading hash: a value of 123 is shown as "#123".
 */
@Composable
private fun FareLockIdBadge(fareLockId: FareLockId) {
    BadgeNeutral(
        content = {
            Text(
                text = "#%s".format(fareLockId.value),
                modifier = Modifier.testTag("fare_lock_id_text"),
            )
        },
    )
}

/**
 * Only Refunded and Expired produce a badge. Confirmed, Active and Processing draw nothing, which
 * leaves just the id badge in the header.
 */
@Composable
private fun FareLockStatusBadge(status: FareLockStatus) {
    when (status) {
        FareLockStatus.Refunded -> FareLockStatusBadgeRefunded()
        FareLockStatus.Expired -> FareLockStatusBadgeExpired()
        FareLockStatus.Confirmed,
        FareLockStatus.Active,
        FareLockStatus.Processing,
        -> Unit
    }
}

/**
 * Uses the critical subtle badge style, so expiry stands out visually from the neutral refunded
 * badge.
 */
@Composable
private fun FareLockStatusBadgeExpired() {
    BadgeCriticalSubtle(
        content = {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_account_lock_detail_fare_card_lock_expired,
                ),
                modifier = Modifier.testTag("fare_lock_expired_badge_text"),
            )
        },
    )
}

/**
 * Refunded shares the neutral badge style with the id badge.
 */
@Composable
private fun FareLockStatusBadgeRefunded() {
    BadgeNeutral(
        content = {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_account_lock_detail_fare_card_lock_refunded,
                ),
                modifier = Modifier.testTag("fare_lock_refunded_badge_text"),
            )
        },
    )
}
