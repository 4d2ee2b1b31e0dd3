/*
 * Holds the views of the car price tag picker overlay in public final fields, together with the
 * bindable CarPriceTagPickerViewModel, for a subclass that supplies the binding logic. The
 * constructor runs the base ViewDataBinding setup and then stores the views it receives.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayCarPriceTagPickerBinding extends ViewDataBinding {
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton closeButton;
    @NonNull
    public final com.evtevia.skypicker.widget.IntRangeSeekBarNormal priceRangeSeekBar;
    @NonNull
    public final android.widget.TextView priceRangeTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton saveButton;
    @Bindable
    protected com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass will track.
     */
    protected FragmentOverlayCarPriceTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.draviria.android.orbit.widget.OrbitButton closeButton, com.evtevia.skypicker.widget.IntRangeSeekBarNormal priceRangeSeekBar, android.widget.TextView priceRangeTextView, androidx.constraintlayout.widget.ConstraintLayout root, com.draviria.android.orbit.widget.OrbitButton saveButton, android.widget.TextView selectedPriceTextView, android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.priceRangeSeekBar = priceRangeSeekBar;
        this.priceRangeTextView = priceRangeTextView;
        this.root = root;
        this.saveButton = saveButton;
    }
}
