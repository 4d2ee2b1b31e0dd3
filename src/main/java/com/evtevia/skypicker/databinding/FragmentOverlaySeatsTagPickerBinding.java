/*
 * Declares the base binding for the seats tag picker overlay. It holds the close and save buttons,
 * the price range seek bar and its text, the root layout and the nullable SeatsTagPickerViewModel
 * variable, and leaves view updates to a subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlaySeatsTagPickerBinding extends ViewDataBinding {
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
    // variables
    @Nullable
    protected com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel mViewModel;

    /**
     * The selected price and title views are accepted in the argument list but not stored as
     * fields. _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentOverlaySeatsTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton closeButton
        , com.evtevia.skypicker.widget.IntRangeSeekBarNormal priceRangeSeekBar
        , android.widget.TextView priceRangeTextView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.draviria.android.orbit.widget.OrbitButton saveButton
        , android.widget.TextView selectedPriceTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.priceRangeSeekBar = priceRangeSeekBar;
        this.priceRangeTextView = priceRangeTextView;
        this.root = root;
        this.saveButton = saveButton;
    }
}
