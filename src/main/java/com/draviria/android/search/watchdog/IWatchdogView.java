/*
 * Declares the callbacks for a list of watchdogs: it receives the list and the id to select,
 * updates for removed items and the nearest place, and opens a detail that returns an Observable
 * of its view model.
 */
package com.draviria.android.search.watchdog;

import com.draviria.android.search.watchdog.viewmodel.WatchdogDetailViewModel;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.viewmodel.base.IToolbarView;

import io.reactivex.Observable;

import java.util.List;

public interface IWatchdogView extends IToolbarView {

	void setWatchdogs(List<RWatchdog> watchdogs, Long unsubscribeHash);

	void setNearestPlace(RPlace place);

	void setRefreshing(boolean isRefreshing);

	void removeDeletedItem(Long id);

	Observable<WatchdogDetailViewModel> showDetail(long id);

	void openDeepLink(Long deeplinkId);

	void openFirstItem();

	void hideDetail();
}
