/*
 * Declares the view fields and view-model slot for the add-traveler screen, exposing the scroll
 * view, the personal-details and travel-document editor widgets, the add-document container, and
 * the close and update buttons.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel;
import com.draviria.android.savedtravelers.widget.EditPersonalDetailsWidget;
import com.draviria.android.savedtravelers.widget.EditTravelDocumentWidget;
import com.draviria.android.savedtravelers.widget.TravelDocumentWidget;

public abstract class FragmentSavedTravelersAddTravelerBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can store the bound view model; it is not set anywhere in this
     * class.
     */
    protected SavedTravelersAddTravelerViewModel mViewModel;
    @NonNull
    public final TravelDocumentWidget addTravelDocumentContainer;
    @NonNull
    public final OrbitButton buttonClose;
    @NonNull
    public final OrbitButton buttonUpdate;
    @NonNull
    public final ScrollView contentScrollView;
    @NonNull
    public final EditPersonalDetailsWidget editPersonalDetailsContainer;
    @NonNull
    public final EditTravelDocumentWidget editTravelDocumentContainer;

    /**
     * Takes views already found by a subclass, in a fixed order, and keeps the scroll view, three
     * widgets and two buttons as public final fields for callers to reach directly.
     */
    protected FragmentSavedTravelersAddTravelerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TravelDocumentWidget addTravelDocumentContainer
        , OrbitButton buttonClose
        , OrbitButton buttonUpdate
        , ScrollView contentScrollView
        , EditPersonalDetailsWidget editPersonalDetailsContainer
        , EditTravelDocumentWidget editTravelDocumentContainer
        , TextView titleTextView
        , TextView subtitleTextView
    ) {
        // The base class receives the root and the count of observable local fields before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTravelDocumentContainer = addTravelDocumentContainer;
        this.buttonClose = buttonClose;
        this.buttonUpdate = buttonUpdate;
        this.contentScrollView = contentScrollView;
        this.editPersonalDetailsContainer = editPersonalDetailsContainer;
        this.editTravelDocumentContainer = editTravelDocumentContainer;
    }
}
