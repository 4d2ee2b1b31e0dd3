package com.draviria.android.search.watchdog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.core.helper.image.ImageHelper;
import com.draviria.android.search.travelform.model.TravelParams;
import com.draviria.android.search.travelresults.model.TravelItinerary;
import com.draviria.android.search.watchdog.IWatchdogDetailView;
import com.draviria.android.search.watchdog.adapter.RecommendedFlightsAdapter;
import com.draviria.android.search.watchdog.viewmodel.WatchdogDetailViewModel;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration;
import com.evtevia.skypicker.cache.AirlinesCache;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.databinding.FragmentWatchdogDetailBinding;
import com.evtevia.skypicker.fragment.base.ToolbarFragment;
import com.evtevia.skypicker.realm.RWatchdog;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

import java.math.BigDecimal;
import java.util.List;

import timber.log.Timber;

/**
 * Displays one watchdog in detail: its flight header, a delete button, a price card with current,
 * total and change-since-creation prices, and a list of recommended flights. The view model drives
 * it through the IWatchdogDetailView callbacks. Helpers are obtained from Koin when the instance
 * is constructed. The recommended-flights adapter is created in onCreate, before onCreateView
 * attaches it to the list; setFlightsLoading and setRecommendedFlights both depend on it existing.
 * User actions such as swipe refresh, search, delete, share and taps on a flight are passed on to
 * the view model.
 */
public class WatchdogDetailFragment extends ToolbarFragment<IWatchdogDetailView, WatchdogDetailViewModel, FragmentWatchdogDetailBinding>
		implements IWatchdogDetailView, JavaKoinComponent {

	private RecommendedFlightsAdapter recommendedAdapter;

	private ResourcesHelper resources = get(ResourcesHelper.class);
	private DeviceHelper deviceHelper = get(DeviceHelper.class);
	private ICurrencyHelper currencyHelper = get(ICurrencyHelper.class);
	private UnitsHelper unitsHelper = get(UnitsHelper.class);
	private ImageHelper imageHelper = get(ImageHelper.class);

	private AirlinesCache airlinesCache = get(AirlinesCache.class);
	private PlacesCache placesCache = get(PlacesCache.class);

	public WatchdogDetailFragment() {

	}

	/**
	 * Puts the watchdog id in the arguments under "watchdog_id" so that it is kept when the system
	 * recreates the fragment.
	 */
	public static WatchdogDetailFragment newInstance(long unsubscribeHash) {
		Timber.d("newInstance()");
		Bundle args = new Bundle();
		args.putLong("watchdog_id", unsubscribeHash);

		WatchdogDetailFragment watchdogDetailFragment = new WatchdogDetailFragment();
		watchdogDetailFragment.setArguments(args);
		return watchdogDetailFragment;
	}

	@Override
	public void setLoading(boolean isLoading) {
		Timber.d("setLoading(): isLoading: %b", isLoading);
		// While loading, the progress bar takes the place of the whole detail container.
		getBinding().watchdogDetailContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		getBinding().watchdogDetailLoadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setEmptyWatchdog(boolean isEmpty) {
		Timber.d("setEmptyWatchdog(): isEmpty: %s", isEmpty);
		getBinding().watchdogDetailEmptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setEmptyFlights(boolean isEmpty) {
		Timber.d("setEmptyFlights(): isEmpty: %s", isEmpty);
		getBinding().watchdogDetailEmptyFlightsTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		getBinding().pricesContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		// The search button text changes with the empty state, so it also needs to be updated
		// whenever the flights become non-empty.
		getBinding().searchButton.setText(isEmpty ? R.string.mobile_watchdog_search_future : R.string.mobile_watchdog_search_now);
	}

	@Override
	public void setFlightsLoading(boolean isLoading, boolean isRefresh) {
		Timber.d("setFlightsLoading(): isLoading: %s", isLoading);
		if (isLoading) {
			// When results are already shown, or the user pulled to refresh, only the swipe
			// indicator is shown and the content stays visible. On a first load with no results, a
			// full loading frame replaces the card holder.
			if (recommendedAdapter.getItemCount() > 0 || isRefresh) {
				getBinding().swipeRefreshContainer.setRefreshing(true);
			} else {
				getBinding().dataLoadingFrameLayout.setVisibility(View.VISIBLE);
				getBinding().cardViewHolderLayout.setVisibility(View.GONE);
			}
		} else {
			// Ending a load resets both loading styles, whichever one was used.
			getBinding().swipeRefreshContainer.setRefreshing(false);
			getBinding().dataLoadingFrameLayout.setVisibility(View.GONE);
			getBinding().cardViewHolderLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void hideRefreshIndicator() {
		getBinding().swipeRefreshContainer.setRefreshing(false);
	}

	@Override
	public void setWatchdog(RWatchdog watchdog, TravelParams travelParams, boolean animateShift) {
		setupWatchdogs(watchdog, travelParams, animateShift);
	}

	@Override
	public void setRecommendedFlights(List<TravelItinerary> items, boolean isAnywhere, boolean isMultiCity) {
		Timber.d("setRecommendedFlights()");
		recommendedAdapter.setAnywhere(isAnywhere);
		recommendedAdapter.setMultiCity(isMultiCity);
		recommendedAdapter.setItems(items);
		// The card is hidden for an empty list; items must not be null, because isEmpty is called
		// on it.
		getBinding().recommendedFlightsCard.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showOfflineError() {
		// The offline message takes the place of the card holder; hideOfflineError makes the
		// holder visible again and hides the message.
		getBinding().cardViewHolderLayout.setVisibility(View.GONE);
		getBinding().watchdogDetailOfflineTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideOfflineError() {
		getBinding().cardViewHolderLayout.setVisibility(View.VISIBLE);
		getBinding().watchdogDetailOfflineTextView.setVisibility(View.GONE);
	}

	@Override
	public ViewModelBindingConfig getViewModelBindingConfig() {
		return new ViewModelBindingConfig(R.layout.fragment_watchdog_detail, requireContext());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built in onCreate, not in onCreateView, so it exists before setupViews
		// attaches it and before the view model can push items or loading state.
		recommendedAdapter = new RecommendedFlightsAdapter(placesCache, airlinesCache, unitsHelper, imageHelper, resources, currencyHelper);
		// Only the tapped position is passed on; the view model resolves which flight it is.
		recommendedAdapter.setOnItemClickListener(position -> getViewModel().onFlightItemClick(position));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView()");
		// The parent class inflates the layout and creates the binding, so setupViews must run
		// after this call.
		View inflate = super.onCreateView(inflater, container, savedInstanceState);
		setupViews();
		return inflate;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The share action appears only once the view model holds a watchdog.
		if (getViewModel().hasWatchdog()) {
			inflater.inflate(R.menu.menu_share, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() != R.id.action_share) {
			return super.onOptionsItemSelected(item);
		}

		getViewModel().onShareClick();
		return true;
	}

	@Override
	public void onResume() {
		Timber.d("onResume()");
		super.onResume();
		// The flight header gets the fragment's resume and pause calls so that it can start and
		// stop its own work.
		getBinding().flightHeaderLayout.onResume();
	}

	@Override
	public void onPause() {
		Timber.d("onPause()");
		super.onPause();
		getBinding().flightHeaderLayout.onPause();
	}

	private void setupViews() {
		Timber.d("setupViews()");
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
		mLayoutManager.setAutoMeasureEnabled(true);
		getBinding().recommendedFlightsList.setLayoutManager(mLayoutManager);
		// With nested scrolling off, the list scrolls along with the outer container instead of on
		// its own.
		getBinding().recommendedFlightsList.setNestedScrollingEnabled(false);
		getBinding().recommendedFlightsList.addItemDecoration(new LineDividerItemDecoration(resources.getColor(R.color.divider),
				resources.getDimensionPixelSize(R.dimen.divider_width)));
		getBinding().recommendedFlightsList.setAdapter(recommendedAdapter);
		getBinding().swipeRefreshContainer.setOnRefreshListener(() -> getViewModel().onSwipeRefresh());
		getBinding().swipeRefreshContainer.setColorSchemeResources(R.color.product_normal);
		getBinding().searchButton.setOnClickListener(view -> getViewModel().onSearchButtonClick());
	}

	private void setupWatchdogs(final RWatchdog watchdog, TravelParams travelParams, boolean animateShift) {
		Timber.d("setupWatchdogs(): watchdog: %s", watchdog);
		// A null watchdog leaves every view in its current state.
		if (watchdog == null) return;

		// FLIGHT INFO
		getBinding().flightHeaderLayout.setTravelParams(travelParams);
		// An empty watchdog hides the header, the delete button and the price card.
		getBinding().flightHeaderLayout.setVisibility(watchdog.isEmpty() ? View.GONE : View.VISIBLE);

		// REMOVE BUTTON
		getBinding().watchdogDeleteButton.setOnClickListener(view -> getViewModel().onDeleteClick(watchdog.getUnsubscribeHash()));
		getBinding().watchdogDeleteButton.setVisibility(watchdog.isEmpty() ? View.GONE : View.VISIBLE);

		// PRICE
		getBinding().watchdogPriceCard.setVisibility(watchdog.isEmpty() ? View.GONE : View.VISIBLE);

		String currency = watchdog.getCurrency();
		Double originalPrice = watchdog.getOriginalPrice();
		Double price = watchdog.getLowestFoundPrice();
		// Without a currency or either price, the method returns before the price texts are set,
		// and they keep whatever they showed before.
		if (StringExtensionsKt.isNullOrEmpty(currency) || originalPrice == null || price == null) {
			return;
		}

		// The lowest found price is treated as euros and converted to the watchdog's currency,
		// which is the currency originalPrice is compared in. For example, 200 EUR converted to
		// 220, with 2 passengers, gives 110 per person; with an original price of 250, the
		// difference is -30.
		double totalPriceProvidedCurrency = currencyHelper.convertEuroToProvided(price, currency);
		double singlePriceProvidedCurrency = totalPriceProvidedCurrency / travelParams.getPassengersCount();
		double difference = totalPriceProvidedCurrency - originalPrice;

		// Each amount is converted back to euros, because formatInSelected takes a euro amount and
		// formats it in the currency the user selected.
		double totalPriceInEur = getPriceInEur(currency, totalPriceProvidedCurrency);
		double singlePriceInEur = getPriceInEur(currency, singlePriceProvidedCurrency);
		BigDecimal diffInEur = BigDecimal.valueOf(getPriceInEur(currency, difference));
		// Rounding to two decimals, half-even, happens before the sign is tested. A difference of
		// -0.004 therefore becomes 0.00 and shows the neutral circle, not a down arrow.
		diffInEur = diffInEur.setScale(2, BigDecimal.ROUND_HALF_EVEN);

		getBinding().watchdogCurrentPrice.setText(formatInSelectedCurrency(singlePriceInEur));

		getBinding().watchdogTotalPrice.setText(formatInSelectedCurrency(totalPriceInEur));

		getBinding().watchdogPriceDiff.setText(formatInSelectedCurrency(diffInEur.doubleValue()));
		// A positive difference means the current total is above the original price, so the arrow
		// points up.
		if (diffInEur.compareTo(BigDecimal.ZERO) > 0) {
			getBinding().watchdogPriceTrend.setText(resources.getString(R.string.ic_arrow_up));
		} else if (diffInEur.compareTo(BigDecimal.ZERO) < 0) {
			getBinding().watchdogPriceTrend.setText(resources.getString(R.string.ic_arrow_down));
		} else {
			// Only the neutral case sets a text color; the up and down arrows keep whatever color
			// the view already has.
			getBinding().watchdogPriceTrend.setTextColor(resources.getColor(R.color.gray_20));
			getBinding().watchdogPriceTrend.setText(resources.getString(R.string.ic_circle));
		}
	}

	private double getPriceInEur(String currency, double price) {
		return currencyHelper.convertProvidedToEuro(price, currency);
	}

	private String formatInSelectedCurrency(double priceInEur) {
		return currencyHelper.formatInSelected(priceInEur);
	}
}
