/*
 * View contract for a map screen that picks a pickup or dropoff address: camera and markers, an
 * address field, a time picker, confirm and cancel buttons, and search hints.
 * finishAndReturnAddress hands back an AffilsMapViewModel.Result.
 */
package com.evtevia.skypicker.viewmodel.affils;

import com.evtevia.skypicker.model.affils.Address;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.viewmodel.base.IToolbarView;

import java.util.List;

import kotlin.Pair;

import org.joda.time.LocalDateTime;

public interface IAffilsMapView extends IToolbarView {
    void setCameraToInitPosition(GeoPoint geoPoint);

    void showPickupPosition(GeoPoint geoPoint);

    void showDropoffPosition(GeoPoint geoPoint);

    void clearPosition();

    void setAddress(String address);

    void showTimePicker();

    void hideTimePicker();

    /**
     * Each pair joins a selectable time with an integer; selectedIndex picks the entry shown as
     * selected at first.
     */
    void setupTimePicker(List<Pair<LocalDateTime, Integer>> data, int selectedIndex);

    void setupTimePickerTitle();

    void hideButtons();

    void showConfirmButton();

    void showCancelButton();

    void showSearchHints();

    void setRecentHints(List<Address> addresses);

    void hideSearchHints();

    void addMyHint(Address address);

    void finishAndReturnAddress(AffilsMapViewModel.Result result);
}
