/*
 * Declares the typed view fields and the bindable view model for the place picker overlay layout,
 * without any binding logic of its own. A subclass passes the already-mapped views to the
 * constructor, which stores them in public final fields that callers can read directly. The
 * subclass also writes mViewModel and pushes its values into these views. Callers reach the search
 * input, chip row, place list, label and buttons through the fields rather than by id lookup.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayPlacePickerBinding extends ViewDataBinding {

    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton buttonClose;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton buttonSave;
    @NonNull
    public final android.widget.ImageButton buttonSearchInputDelete;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final com.evtevia.skypicker.widget.ObservableHorizontalScrollView chipHorizontalScrollView;
    @NonNull
    public final android.view.View inputDivider;
    @NonNull
    public final com.evtevia.skypicker.widget.ObservableEditText inputText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerPlaces;
    @NonNull
    public final android.widget.TextView textLabel;
    @Bindable
    protected com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel mViewModel;

    /**
     * Parameters must arrive in this order. The subclass casts each slot of its bindings array to
     * the matching type.
     */
    protected FragmentOverlayPlacePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton buttonClose
        , com.draviria.android.orbit.widget.OrbitButton buttonSave
        , android.widget.ImageButton buttonSearchInputDelete
        , com.google.android.material.chip.ChipGroup chipGroup
        , com.evtevia.skypicker.widget.ObservableHorizontalScrollView chipHorizontalScrollView
        , androidx.constraintlayout.widget.Guideline guideline
        , android.view.View inputDivider
        , com.evtevia.skypicker.widget.ObservableEditText inputText
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.recyclerview.widget.RecyclerView recyclerPlaces
        , android.widget.TextView textLabel
    ) {
        // _localFieldCount tells the parent how many observable registration slots to reserve; the
        // place picker subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonSave = buttonSave;
        this.buttonSearchInputDelete = buttonSearchInputDelete;
        this.chipGroup = chipGroup;
        this.chipHorizontalScrollView = chipHorizontalScrollView;
        this.inputDivider = inputDivider;
        this.inputText = inputText;
        this.layout = layout;
        this.recyclerPlaces = recyclerPlaces;
        this.textLabel = textLabel;
    }
}
