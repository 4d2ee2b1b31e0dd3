/*
 * Feeds rows to the home-screen watchdog widget's list and updates the widget frame. onCreate
 * waits on an io thread for app dependencies and the init engine, then calls requestUpdate, which
 * makes the host call onDataSetChanged. That call blocks while watchdogs are fetched, copied into
 * watchdogList on the main thread, and a login or empty message is written onto the widget layout.
 * getCount and getViewAt then render each watchdog's dates, cities, price, flag and arrow icons,
 * plus a click intent. While the init engine is not ready, refreshes are skipped, and while logged
 * out the list reports zero rows.
 */
package com.draviria.android.search.watchdog.viewmodel;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.draviria.android.app.App;
import com.draviria.android.app.engine.InitEngine;
import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.architecture.extension.BundleExtensionsKt;
import com.draviria.android.core.helper.Crashlytics;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.login.engine.LoginEngine;
import com.draviria.android.search.travelform.model.DateRange;
import com.draviria.android.search.travelform.model.SearchType;
import com.draviria.android.search.travelform.model.TravelParams;
import com.draviria.android.search.travelform.model.TravelParamsSector;
import com.draviria.android.search.travelform.model.TravelPlace;
import com.draviria.android.search.travelform.model.TravelPlaces;
import com.draviria.android.search.travelform.model.TravelStatus;
import com.draviria.android.search.watchdog.engine.WatchdogEngine;
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.utils.WatchdogVisualUtils;
import com.evtevia.skypicker.utils.text.FontUtils;
import com.evtevia.skypicker.widget.WatchdogWidgetProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WatchdogWidgetFactory implements RemoteViewsService.RemoteViewsFactory, JavaKoinComponent {
    /**
     * Pending initialization chain started in onCreate. Disposing it in onDestroy stops a late
     * result from calling requestUpdate for a torn-down factory.
     */
    private Disposable initializationDisposable;

    /**
     * Location icon drawn once in onCreate. It fills a flag slot when a side has several places,
     * contains anywhere, or its flag bitmap can't be loaded.
     */
    private Bitmap radiusIcon;

    /**
     * Collaborators are resolved through get() in field initializers, which Java runs before the
     * constructor body, so they are set before any factory callback.
     */
    private Context context = get(Context.class);
    private ResourcesHelper resources = get(ResourcesHelper.class);
    private Crashlytics crashlytics = get(Crashlytics.class);
    private LocalesHelper localesHelper = get(LocalesHelper.class);
    private ICurrencyHelper currencyHelper = get(ICurrencyHelper.class);
    private UnitsHelper unistheHelper = get(UnitsHelper.class);
    private PlacesCache placesCache = get(PlacesCache.class);
    private InitEngine initEngine = get(InitEngine.class);
    private LoginEngine loginEngine = get(LoginEngine.class);
    private WatchdogEngine watchdogEngine = get(WatchdogEngine.class);

    /**
     * Rows shown by the widget. The field is assigned only in the constructor; update copies
     * fetched items into it on the main thread, while getCount and getViewAt read it.
     */
    private List<RWatchdog> watchdogList;

    // region Constructor

    public WatchdogWidgetFactory() {
        Timber.d("WatchdogWidgetFactory()");

        watchdogList = new ArrayList<>();
    }

    // endregion

    // region Widget helpers

    public static void requestUpdate(final Context context) {
        Timber.d("requestUpdate()");

        // Notifies every widget placed through WatchdogWidgetProvider that its list view data
        // changed, which leads the host to call onDataSetChanged.
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final int[] appWidgetIds = getWidgetIds(context, widgetManager);
        widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.watchdog_widget_list_view);
    }

    @NonNull
    public static RemoteViews getRemoteViews(final Context context) {
        // A fresh, empty root layout: used with partiallyUpdateAppWidget, only the actions set on
        // it change the shown widget.
        return new RemoteViews(context.getPackageName(), R.layout.layout_watchdog_widget);
    }

    // endregion

    // region RemoteViewsFactory callbacks

    @Override
    public void onCreate() {
        Timber.d("onCreate()");

        // Success and failure are delivered on the main thread. Success triggers a refresh;
        // failure is only logged and reported, so the list stays empty until some other refresh
        // happens.
        initializationDisposable = initialize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInitializeNext(result), error -> onInitializeError(error));

        // Rendered at the country flag width so it fits the same image slot that real flags use.
        radiusIcon = FontUtils.render(resources, resources.getString(R.string.orbit_icon_font_radius_search),
                resources.getIconFont(), resources.getDimensionPixelSize(R.dimen.country_flag_width),
                resources.getColor(R.color.orbit_icon_primary));
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy()");

        if (initializationDisposable != null) {
            initializationDisposable.dispose();
            initializationDisposable = null;
        }

        // Empties the shared row list, so a later getCount returns 0.
        watchdogList.clear();
    }

    @Override
    public void onDataSetChanged() {
        Timber.d("onDataSetChanged(): start");

        // Before the init engine is ready the fetch is skipped and the list keeps its previous
        // rows. onInitializeNext requests another refresh once initialization finishes.
        if (!initEngine.isInitialized()) {
            Timber.d("onDataSetChanged(): application was restored from background");
            return;
        }

        try {
            // blockingGet makes this callback wait until the fetch and the main-thread list copy
            // finish. getCount and getViewAt called after it therefore see the new rows.
            update().subscribeOn(Schedulers.io()).blockingGet();
        } catch (final Exception exception) {
            Timber.e(exception, "onDataSetChanged(): failed to update watchdogs");
            crashlytics.log(exception);
        }

        Timber.d("onDataSetChanged(): end");
    }

    @Override
    public int getCount() {
        final boolean isLoggedIn = loginEngine.isLoggedIn();
        final int count = watchdogList.size();
        Timber.d("getCount(): isLoggedIn: %b, size: %d", isLoggedIn, count);
        // Logged-out users see no rows even if watchdogList still holds items from an earlier
        // fetch.
        return isLoggedIn ? count : 0;
    }

    @Override
    public RemoteViews getViewAt(final int position) {
        // A new row layout on each call. It is returned blank when the position or entry is
        // unusable, so the host still receives a view.
        final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.item_watchdog_widget_adapter);

        // Rejects positions outside 0..size-1; for example, position 3 with a 3-item list returns
        // the blank row.
        if (position < 0 || position > watchdogList.size() - 1) {
            return view;
        }

        final RWatchdog watchdog = watchdogList.get(position);
        if (watchdog == null) {
            Timber.e("getViewAt(): failed to get watchdog, position: %d", position);

            return view;
        }

        // Population errors are only logged. The row is still returned, possibly partly filled,
        // and can still get its click intent.
        try {
            populateWatchdog(view, watchdog);
        } catch (final Exception exception) {
            Timber.e(exception, "getViewAt(): failed to setup watchdogs");
        }


        // Only watchdogs with a creation value get a click intent.
        if (watchdog.getCreated() != null) {
            final Intent intent = new Intent();

            final Bundle watchdogViewModelsBundle = new Bundle();
            // The extras carry tab navigation arguments that target the WATCHDOG screen, together
            // with this watchdog's id number.
            final WatchdogViewModel.Arguments watchdogViewModelArguments = new WatchdogViewModel.Arguments(
                    watchdog.getIdNumber(), true, true, null
            );
            final TabNavigationViewModel.Arguments tabNavigationViewModelArguments = new TabNavigationViewModel.Arguments(
                    TabNavigationViewModel.TargetScreen.WATCHDOG, watchdogViewModelArguments
            );
            BundleExtensionsKt.putArguments(watchdogViewModelsBundle, tabNavigationViewModelArguments);

            intent.putExtras(watchdogViewModelsBundle);
            // Attached as a fill-in intent on the row's root item view.
            view.setOnClickFillInIntent(R.id.watchdog_widget_item, intent);
        }

        return view;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same item_watchdog_widget_adapter layout.
        return 1;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    // endregion

    // region Data update

    private static int[] getWidgetIds(final Context context, final AppWidgetManager widgetManager) {
        // Looks up the ids of all widgets backed by WatchdogWidgetProvider. requestUpdate and
        // applyUpdate both act on all of them at once.
        return widgetManager.getAppWidgetIds(new ComponentName(context, WatchdogWidgetProvider.class));
    }

    private Single<Boolean> initialize() {
        Timber.d("initialize()");

        // App dependencies must finish first. Only then is init engine initialization requested,
        // and the Single emits the engine's initialization result.
        return App.instance.waitForDependencyInitialization()
                .doOnComplete(() -> onAppInitializationComplete())
                .andThen(initEngine.waitForInitialization())
                .doOnSuccess(result -> Timber.d("onInitializeSuccess(): result: %b", result));
    }

    private void onInitializeNext(final boolean isSuccess) {
        // The flag is only logged: an update is requested whether or not initialization succeeded,
        // and onDataSetChanged then checks readiness itself.
        Timber.d("onInitializeNext(): isSuccess: %b", isSuccess);
        requestUpdate(context);
    }

    private void onInitializeError(final Throwable error) {
        Timber.e(error, "onInitializeError()");

        crashlytics.log(error);
    }

    private Single<Boolean> update() {
        // onDataSetChanged subscribes this on io, and observeOn moves the list copy and widget
        // update onto the main thread.
        return watchdogEngine.fetchWatchdogs()
                .doOnSubscribe(disposable -> Timber.d("onUpdateSubscribe()"))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(watchdogList -> {
                    Timber.d("onUpdateSuccess()");

                    // The lambda parameter shadows the field; updateWatchdogList copies it into
                    // the field.
                    updateWatchdogList(watchdogList);

                    final RemoteViews view = getRemoteViews(context);

                    // The login message takes priority over the empty message. When logged in with
                    // at least one watchdog, no message text is set.
                    if (!loginEngine.isLoggedIn()) {
                        showMessage(view, R.string.mobile_favourite_flights_widget_login_message);
                    } else if (watchdogList.isEmpty()) {
                        showMessage(view, R.string.mobile_favourite_flights_empty);
                    }

                    applyUpdate(view);
                })
                .map(watchdogList -> !watchdogList.isEmpty());
    }

    private void updateWatchdogList(final List<RWatchdog> watchdogList) {
        Timber.d("updateWatchdogList(): watchdogs: %s", watchdogList);

        // Clearing and refilling keeps the same list object that getCount and getViewAt read.
        this.watchdogList.clear();
        this.watchdogList.addAll(watchdogList);
    }

    private void onAppInitializationComplete() {
        Timber.d("onAppInitializationComplete()");

        // Runs only after app dependencies complete, so the init engine is started once those
        // exist.
        initEngine.requestInitialization();
    }

    private void applyUpdate(final RemoteViews view) {
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final int[] appWidgetIds = getWidgetIds(context, widgetManager);
        // Merges only the actions recorded in view into each widget rather than replacing its
        // whole layout.
        widgetManager.partiallyUpdateAppWidget(appWidgetIds, view);
    }

    // endregion

    // region Views & layouts

    private TravelStatus combineStatuses(final TravelParams params) {
        // A single sector shows its own departure status. Several sectors give a range from the
        // first sector's first departure date to the last sector's first departure date; for
        // example, legs leaving on days D1, D2 and D3 give D1 to D3.
        final int sectorsCount = params.getSectors().size();

        if (sectorsCount == 1) {
            return params.getSectors().get(0).getDepartureStatus();
        }

        final TravelStatus firstStatus = params.getSectors().get(0).getDepartureStatus();
        final TravelStatus lastStatus = params.getSectors().get(sectorsCount - 1).getDepartureStatus();
        return new TravelStatus(new DateRange(firstStatus.getDates().getFirstDate(), lastStatus.getDates().getFirstDate()));
    }

    private void populateWatchdog(final RemoteViews view, final RWatchdog watchdog) {
        // Travel params are rebuilt from the stored watchdog using the locale, currency and units
        // helpers plus the init engine's nearest place.
        final TravelParams travel = watchdog.getTravelParams(localesHelper, currencyHelper, unistheHelper,
                initEngine.getNearestPlace());
        boolean multiCity = false;

        view.setTextViewText(R.id.watchdog_widget_outbound_content_text_view,
                WatchdogVisualUtils.INSTANCE.getTravelStatusDescriptionText(resources, unistheHelper,
                        combineStatuses(travel)));

        final List<TravelParamsSector> sectors = travel.getSectors();
        // Flags use the first sector's origin and the last sector's destination. More than one
        // sector marks the trip as multi-city, which picks the arrow icon below.
        if (!sectors.isEmpty()) {
            final int sectorsCount = sectors.size();
            if (sectorsCount == 1) {
                setupDepartureFlightsViews(sectors.get(0).getFromPlaces(), view);
                setupArrivalFlightsViews(sectors.get(0).getToPlaces(), view);
            } else {
                setupDepartureFlightsViews(sectors.get(0).getFromPlaces(), view);
                setupArrivalFlightsViews(sectors.get(sectorsCount - 1).getToPlaces(), view);
                multiCity = true;
            }
        }

        // The price and its "from" label appear only when a lowest found price exists, formatted
        // in the selected currency. Otherwise both are set to GONE.
        if (watchdog.getLowestFoundPrice() != null) {
            view.setTextViewText(R.id.watchdog_widget_price_content_text_view,
                    currencyHelper.formatInSelected(watchdog.getLowestFoundPrice().doubleValue()));
            view.setViewVisibility(R.id.watchdog_widget_price_from_text_view, View.VISIBLE);
            view.setViewVisibility(R.id.watchdog_widget_price_content_text_view, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.watchdog_widget_price_from_text_view, View.GONE);
            view.setViewVisibility(R.id.watchdog_widget_price_content_text_view, View.GONE);
        }

        // City labels follow the same rule as the flags: the first sector's origin and the last
        // sector's destination.
        view.setTextViewText(R.id.watchdog_widget_departure_city_text_view,
                WatchdogVisualUtils.INSTANCE.getTravelPlacesDescriptionText(resources, placesCache,
                        travel.getSectors().get(0).getFromPlaces(), 0));
        view.setTextViewText(R.id.watchdog_widget_arrival_city_text_view,
                WatchdogVisualUtils.INSTANCE.getTravelPlacesDescriptionText(resources, placesCache,
                        travel.getSectors().get(travel.getSectors().size() - 1).getToPlaces(), 0));

        // The direct arrow is the default. Multi-city is checked before return, so a multi-sector
        // trip shows the multi-city icon even if its search type is RETURN.
        Bitmap arrow = FontUtils.render(resources, resources.getString(R.string.orbit_icon_font_flight_direct),
                resources.getIconFont(), resources.getDimensionPixelSize(R.dimen.watchdog_widget_arrow_size),
                resources.getColor(R.color.orbit_icon_secondary));
        if (multiCity) {
            arrow = FontUtils.render(resources, resources.getString(R.string.orbit_icon_font_flight_multicity),
                    resources.getIconFont(), resources.getDimensionPixelSize(R.dimen.watchdog_widget_arrow_size),
                    resources.getColor(R.color.orbit_icon_secondary));
        } else if (travel.getSearchType() == SearchType.RETURN) {
            arrow = FontUtils.render(resources, resources.getString(R.string.orbit_icon_font_flight_return),
                    resources.getIconFont(), resources.getDimensionPixelSize(R.dimen.watchdog_widget_arrow_size),
                    resources.getColor(R.color.orbit_icon_secondary));
        }
        view.setImageViewBitmap(R.id.watchdog_widget_header_arrow_image_view, arrow);
    }

    private void setupDepartureFlightsViews(final TravelPlaces from, final RemoteViews view) {
        // An empty place list leaves the departure slot untouched. Anywhere or several places show
        // radiusIcon, and a single place shows its country flag.
        if (!from.getItems().isEmpty()) {
            if (from.getContainAnywhere() || from.getItems().size() > 1) {
                view.setImageViewBitmap(R.id.watchdog_widget_departure_flag_image_view, radiusIcon);
            } else {
                final String code = getDepartureCountryCode(from.getItems().get(0));
                // A place missing from the cache gives a null code and leaves the slot as the
                // layout had it.
                if (code != null) {
                    Bitmap icon = getFlag(code);
                    if (icon != null) {
                        view.setImageViewBitmap(R.id.watchdog_widget_departure_flag_image_view, icon);
                        view.setViewVisibility(R.id.watchdog_widget_departure_flag_image_view, View.VISIBLE);
                    } else {
                        view.setImageViewBitmap(R.id.watchdog_widget_departure_flag_image_view, radiusIcon);
                    }
                }
            }
        }
    }

    private void setupArrivalFlightsViews(final TravelPlaces to, final RemoteViews view) {
        // The same rules as the departure side, applied to the arrival flag slot.
        if (!to.getItems().isEmpty()) {
            if (to.getContainAnywhere() || to.getItems().size() > 1) {
                view.setImageViewBitmap(R.id.watchdog_widget_arrival_flag_image_view, radiusIcon);
            } else {
                final String code = getArrivalCountryCode(to.getItems().get(0));
                if (code != null) {
                    Bitmap icon = getFlag(code);
                    if (icon != null) {
                        view.setImageViewBitmap(R.id.watchdog_widget_arrival_flag_image_view, icon);
                        view.setViewVisibility(R.id.watchdog_widget_arrival_flag_image_view, View.VISIBLE);
                    } else {
                        view.setImageViewBitmap(R.id.watchdog_widget_arrival_flag_image_view, radiusIcon);
                    }
                }
            }
        }
    }

    private String getArrivalCountryCode(final TravelPlace place) {
        final String id = place.getId();
        // Looks the place id up in placesCache. It returns that place's country id, or null with a
        // warning when the cache lacks it.
        final RPlace to = placesCache.getPlaceById(id);
        if (to == null) {
            Timber.w("getArrivalCountryCode(): failed to get to place: %s", id);
            return null;
        }

        return to.getCountryId();
    }

    private String getDepartureCountryCode(final TravelPlace place) {
        final String id = place.getId();
        // The same cache lookup as getArrivalCountryCode, logged under the departure name.
        final RPlace to = placesCache.getPlaceById(id);
        if (to == null) {
            Timber.w("getDepartureCountryCode(): failed to get from place: %s", id);
            return null;
        }

        return to.getCountryId();
    }

    private void showMessage(@NonNull final RemoteViews view, @StringRes final int stringRes) {
        Timber.d("showMessage()");

        // Writes into the widget layout's empty view, not into a list row.
        view.setTextViewText(R.id.watchdog_widget_empty_view, resources.getString(stringRes));
    }

    /**
     * Lowercases the code to build an asset path; for example, DE gives country_flags/de.png. A
     * null or empty code, or a missing bitmap, falls back to country_flags/unknown.png, so the
     * result is null only if that fallback is also unavailable.
     */
    private Bitmap getFlag(final String countryCode) {
        Bitmap icon = null;
        if (!StringExtensionsKt.isNullOrEmpty(countryCode)) {
            icon = resources.getBitmap("country_flags/" + countryCode.toLowerCase() + ".png");
        }

        if (icon == null) {
            icon = resources.getBitmap("country_flags/unknown.png");
        }

        return icon;
    }

    // endregion
}
