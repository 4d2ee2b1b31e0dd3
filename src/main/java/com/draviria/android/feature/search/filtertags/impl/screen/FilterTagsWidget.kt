/*
 * Shows the search filter tag row and connects it to the fragment pickers and dialogs that edit
 * each tag. FilterTagsWidget hands the tags engine to FilterTagsViewModel, collects its tag
 * visuals and visibility flag, and passes chip clicks back to it. The view model answers with
 * FilterTagAction events, which NavigationActionHandler turns into picker fragments, delete
 * dialogs or toasts. Results from those fragments come back through listeners that
 * setFiltersResultsListeners sets on the activity's supportFragmentManager. Most listeners are
 * keyed by the requestKey of the fragment class that answers, and each result reaches the view
 * model as a selected tag or a price alert outcome.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.filtertags.api.domain.AirportsTag
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.filtertags.api.domain.DurationTag
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.feature.search.filtertags.api.domain.TimesTag
import com.draviria.android.feature.search.filtertags.api.domain.TravelHacksTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.fragment.AirportsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.BagsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.CarriersTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.ConnectionsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.CountriesTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.DaysTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.DeletePriceAlertConfirmationDialogFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.DeletePriceAlertErrorDialogFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.DurationTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.PriceTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.SortTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.StopsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.TimesTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.TravelHacksTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.screen.control.FilterTagsList
import com.draviria.android.feature.search.filtertags.impl.viewmodel.FilterTagAction
import com.draviria.android.feature.search.filtertags.impl.viewmodel.FilterTagsViewModel
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.ui.controls.ToastHostState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The view model comes from Koin, while the engine and toast host come from the caller. The row is
 * drawn only while the view model reports tags as visible. The effects and the navigation handler
 * sit before that check, so listeners and navigation events stay active even while the row is
 * hidden.
 */
@Composable
fun FilterTagsWidget(tagsStateEngine: ITagsStateEngine, toastHostState: ToastHostState) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel = koinViewModel<FilterTagsViewModel>()
    // Both flows are collected only while the lifecycle is at least STARTED, so values emitted
    // while the screen is stopped are not collected until it starts again.
    val tagVisuals by viewModel.tagVisuals.collectAsStateWithLifecycle()
    val tagsVisible by viewModel.isTagsVisible.collectAsStateWithLifecycle()

    // This effect is keyed on the view model and the engine, so the engine is handed over once per
    // pairing and again whenever the caller passes a different engine instance.
    LaunchedEffect(viewModel, tagsStateEngine) {
        viewModel.setTagsStateEngine(tagsStateEngine)
    }

    // Keyed on context, lifecycle owner and view model. A new key set registers every listener
    // again against the current activity's fragment manager, and the fragment manager replaces an
    // earlier listener that used the same request key. Listeners set with a lifecycle owner are
    // removed when that owner is destroyed.
    LaunchedEffect(context, lifecycleOwner, viewModel) {
        setFiltersResultsListeners(
            context = context,
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel
        )
    }

    // Called on every composition, not only when tags are visible, so actions triggered while the
    // row is hidden are still handled.
    NavigationActionHandler(toastHostState, viewModel)

    if (tagsVisible) {
        FilterTagsList(
            tags = tagVisuals,
            onPriceAlertClick = viewModel::onPriceAlertTagClick,
            onClick = viewModel::onTagClick,
            onDismiss = viewModel::onTagDismiss
        )
    }
}

/**
 * Turns each one-shot FilterTagAction into a UI side effect. Filter actions open the matching
 * picker. Price alert actions show a toast, the creation picker or a delete dialog. Answers from
 * pickers and dialogs do not return here; they arrive through the listeners set in
 * setFiltersResultsListeners.
 */
@Composable
private fun NavigationActionHandler(toastHostState: ToastHostState, viewModel: FilterTagsViewModel) {
    val context = LocalContext.current
    val priceAlertNavContracts = koinInject<IPriceAlertNavContracts>()
    // Read through resources() so the toast strings below follow the current configuration, for
    // example after a locale change.
    val resources = resources()
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is FilterTagAction.Filter -> {
                context.handleAction(action)
            }
            is FilterTagAction.PriceAlert.ShowCreated -> {
                // The created and deleted cases only give feedback through the toast host passed
                // into the widget; they open no picker or dialog.
                toastHostState.showToast(
                    message = resources.getString(R.string.mobile_search_price_alerts_toast_you_ll_get_alert),
                    icon = IconName.NotificationOn
                )
            }
            is FilterTagAction.PriceAlert.ShowDeleted -> {
                toastHostState.showToast(
                    message = resources.getString(R.string.mobile_search_price_alerts_toast_well_stop_sending_you_alerts),
                    icon = IconName.NotificationOff
                )
            }
            is FilterTagAction.PriceAlert.ShowCreation -> {
                // The picker comes from the price alert feature's nav contracts, and the action's
                // raw price value is wrapped with Money.from here. The creation result is read by
                // the listener registered under price_alert_fragment_create_key.
                context.showPicker(
                    priceAlertNavContracts.createPriceAlertPicker(
                        travelParams = action.travelParams,
                        price = Money.from(action.price.value),
                        searchFingerprint = action.searchFingerprint
                    )
                )
            }
            is FilterTagAction.PriceAlert.ShowDeleteConfirmation -> {
                // Only the alert id goes to the dialog. The user's choice is read by the listener
                // keyed by DeletePriceAlertConfirmationDialogFragment's requestKey.
                context.showPriceAlertDeleteConfirmation(action.priceAlertId)
            }
            is FilterTagAction.PriceAlert.ShowDeleteError -> {
                context.showPriceAlertDeleteError()
            }
        }
    }
}

// Reading the configuration makes callers re-read resources after configuration changes.
@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}

/**
 * Sends each filter action to the picker fragment of the same tag kind. Every branch passes the
 * action's arguments unchanged to that fragment's newInstance and shows it with showPicker.
 */
private fun Context.handleAction(actionEvent: FilterTagAction.Filter) {
    when (actionEvent) {
        is FilterTagAction.Filter.ShowAirports -> showAirports(actionEvent)
        is FilterTagAction.Filter.ShowBags -> showBags(actionEvent)
        is FilterTagAction.Filter.ShowCarriers -> showCarriers(actionEvent)
        is FilterTagAction.Filter.ShowCountries -> showCountries(actionEvent)
        is FilterTagAction.Filter.ShowDays -> showDays(actionEvent)
        is FilterTagAction.Filter.ShowDuration -> showDuration(actionEvent)
        is FilterTagAction.Filter.ShowConnections -> showConnections(actionEvent)
        is FilterTagAction.Filter.ShowPrice -> showPrice(actionEvent)
        is FilterTagAction.Filter.ShowSort -> showSort(actionEvent)
        is FilterTagAction.Filter.ShowStops -> showStops(actionEvent)
        is FilterTagAction.Filter.ShowTimes -> showTimes(actionEvent)
        is FilterTagAction.Filter.ShowTravelHacks -> showTravelHacks(actionEvent)
    }
}

/**
 * Every show function below has this shape. A picker's selection is read by the listener set for
 * that fragment class's requestKey, so the fragment used here and the listener in
 * setFiltersResultsListeners must name the same class.
 */
private fun Context.showAirports(event: FilterTagAction.Filter.ShowAirports) {
    showPicker(AirportsTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showBags(event: FilterTagAction.Filter.ShowBags) {
    showPicker(BagsTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showCarriers(event: FilterTagAction.Filter.ShowCarriers) {
    showPicker(CarriersTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showCountries(event: FilterTagAction.Filter.ShowCountries) {
    showPicker(CountriesTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showDays(event: FilterTagAction.Filter.ShowDays) {
    showPicker(DaysTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showDuration(event: FilterTagAction.Filter.ShowDuration) {
    showPicker(DurationTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showConnections(event: FilterTagAction.Filter.ShowConnections) {
    showPicker(ConnectionsTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showPrice(event: FilterTagAction.Filter.ShowPrice) {
    showPicker(PriceTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showSort(event: FilterTagAction.Filter.ShowSort) {
    showPicker(SortTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showStops(event: FilterTagAction.Filter.ShowStops) {
    showPicker(StopsTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showTimes(event: FilterTagAction.Filter.ShowTimes) {
    showPicker(TimesTagPickerFragment.newInstance(event.arguments))
}

private fun Context.showTravelHacks(event: FilterTagAction.Filter.ShowTravelHacks) {
    // Like the other pickers, the travel hacks selection is read by the listener keyed by
    // TravelHacksTagPickerFragment's requestKey.
    showPicker(TravelHacksTagPickerFragment.newInstance(event.arguments))
}

/**
 * The dialog is attached under the fixed tag confirmation_dialog to requireActivity()'s
 * supportFragmentManager, the same manager the result listeners use.
 */
private fun Context.showPriceAlertDeleteConfirmation(priceAlertId: String) {
    DeletePriceAlertConfirmationDialogFragment
        .newInstance(priceAlertId)
        .show(requireActivity().supportFragmentManager, "confirmation_dialog")
}

/**
 * Shown the same way under the tag error_dialog. No listener in setFiltersResultsListeners reads a
 * result from this dialog, so showing it changes no view model state.
 */
private fun Context.showPriceAlertDeleteError() {
    DeletePriceAlertErrorDialogFragment
        .newInstance()
        .show(requireActivity().supportFragmentManager, "error_dialog")
}

/**
 * Registers one result listener for each fragment that can answer this screen. Two go through
 * registry.register. The twelve tag pickers are set directly on registry.fragmentManager with
 * registry.lifecycleOwner. Each picker listener reads a serialized tag under registry.bundleKey,
 * keeps it only if it is that picker's tag class, and passes it to onTagSelected.
 */
private fun setFiltersResultsListeners(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModel: FilterTagsViewModel
) {
    // The registry holds the lifecycle owner, the activity's supportFragmentManager and the view
    // model, and the picker listeners below read them back through its properties.
    val registry = ResultListenerRegistry(
        lifecycleOwner = lifecycleOwner,
        fragmentManager = context.requireActivity().supportFragmentManager,
        viewModel = viewModel
    )
    // With the empty-string default, a result that has no created id still passes a String to
    // onPriceAlertCreate instead of null.
    registry.register("price_alert_fragment_create_key") { result ->
        val priceAlertId = result.getString("key_created_price_alert_id", "")
        viewModel.onPriceAlertCreate(priceAlertId)
    }
    // getBoolean returns false when the flag is absent, so a result without it counts as not
    // deleted.
    registry.register(DeletePriceAlertConfirmationDialogFragment::class.requestKey) { result ->
        val deleted = result.getBoolean("key_price_alert_deleted")
        viewModel.onDeletePriceAlertConfirmationResult(deleted)
    }
    // On API 33 (TIRAMISU) and above the typed getSerializable overload is used. Older releases
    // offer only the untyped, deprecated overload, so its result is narrowed with as?, which turns
    // a value of another type into null. A missing value also ends as null, and the null check
    // below then drops it without calling the view model.
    registry.fragmentManager.setFragmentResultListener(
        AirportsTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, AirportsTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? AirportsTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    // Same shape as the airports listener; only the request key and the accepted tag class change.
    // A class that does not match the picker's result would cause every selection from that picker
    // to be dropped.
    registry.fragmentManager.setFragmentResultListener(
        BagsTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, BagsTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? BagsTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        CarriersTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, CarriersTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? CarriersTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        CountriesTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, CountriesTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? CountriesTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        DaysTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, DaysTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? DaysTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        DurationTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, DurationTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? DurationTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        ConnectionsTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, ConnectionsTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? ConnectionsTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    // Price selections go through onTagSelected like every other tag kind; this listener does no
    // money conversion.
    registry.fragmentManager.setFragmentResultListener(
        PriceTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, PriceTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? PriceTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    // Sort is handled as a tag here as well, so a sort choice reaches the view model through
    // onTagSelected.
    registry.fragmentManager.setFragmentResultListener(
        SortTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, SortTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? SortTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        StopsTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, StopsTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? StopsTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    registry.fragmentManager.setFragmentResultListener(
        TimesTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, TimesTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? TimesTag
        }
        if (tag != null) {
            registry.viewModel.onTagSelected(tag)
        }
    }
    // This is the last picker listener. A new tag kind needs a FilterTagAction.Filter branch in
    // handleAction, a show function, and a listener here that uses the same fragment class and its
    // tag class.
    registry.fragmentManager.setFragmentResultListener(
        TravelHacksTagPickerFragment::class.requestKey,
        registry.lifecycleOwner
    ) { _, bundle ->
        val tag: SearchTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(registry.bundleKey, TravelHacksTag::class.java)
        } else {
            bundle.getSerializable(registry.bundleKey) as? TravelHacksTag
        }
        if (tag != null) {
            // onTagSelected receives the tag typed as SearchTag, so the view model gets the same
            // call for every picker.
            registry.viewModel.onTagSelected(tag)
        }
    }
}
