/*
 * Declares the callbacks through which a watchdog detail screen is told what to show: the watchdog
 * with its travel parameters, a list of recommended itineraries, loading and refresh state, empty
 * states and an offline error.
 */
package com.draviria.android.search.watchdog;

import com.draviria.android.search.travelform.model.TravelParams;
import com.draviria.android.search.travelresults.model.TravelItinerary;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.viewmodel.base.IToolbarView;

import java.util.List;

public interface IWatchdogDetailView extends IToolbarView {

	void setEmptyFlights(boolean isEmpty);

	void setEmptyWatchdog(boolean isEmpty);

	void setFlightsLoading(boolean isLoading, boolean isRefresh);

	void hideRefreshIndicator();

	void setWatchdog(RWatchdog watchdog, TravelParams travelParams, boolean animateShift);

	void setRecommendedFlights(List<TravelItinerary> list, boolean anywhere, boolean multiCity);

	void showOfflineError();

	void hideOfflineError();
}
