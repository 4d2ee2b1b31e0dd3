/*
 * Declares typed view handles and the view-model slot for the time picker overlay. The overlay
 * holds range seek bars with histograms and text views for the departure, arrival, return
 * departure and return arrival times, plus close and save buttons. The Impl subclass maps these
 * views, wires the buttons to the view model, and shows or hides the return section and the save
 * button from observable state.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel;
import com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram;

public abstract class FragmentOverlayTimesTagPickerBinding extends ViewDataBinding {

    /**
     * The subclass binds no values to the seek bars or the time text views; only the visibility of
     * the return title, the return containers and the save button is bound.
     */
    @NonNull
    public final RangeSeekBarWithDataHistogram arrivalTimeSeekBar;

    @NonNull
    public final TextView arrivalTimeTextView;

    @NonNull
    public final OrbitButton closeButton;

    @NonNull
    public final RangeSeekBarWithDataHistogram departureTimeSeekBar;

    @NonNull
    public final TextView departureTimeTextView;

    @NonNull
    public final RangeSeekBarWithDataHistogram returnArrivalTimeSeekBar;

    @NonNull
    public final TextView returnArrivalTimeTextView;

    @NonNull
    public final RangeSeekBarWithDataHistogram returnDepartureTimeSeekBar;

    @NonNull
    public final TextView returnDepartureTimeTextView;

    /**
     * Its visibility is bound to the state's isReturnVisible, together with the two return
     * containers held in the subclass.
     */
    @NonNull
    public final TextView returnTitleTextView;

    /**
     * Its visibility is bound to the state's isSaveButtonVisible, and its clicks call onSave.
     */
    @NonNull
    public final OrbitButton saveButton;

    /**
     * Set by the subclass's setViewModel; it is read when a button is clicked and on each rebind.
     */
    @Bindable
    protected TimesTagPickerViewModel mViewModel;

    protected FragmentOverlayTimesTagPickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView arrivalTimeLabel,
        RangeSeekBarWithDataHistogram arrivalTimeSeekBar, TextView arrivalTimeTextView,
        OrbitButton closeButton, TextView departureTimeLabel,
        RangeSeekBarWithDataHistogram departureTimeSeekBar, TextView departureTimeTextView,
        TextView departureTitleTextView, TextView returnArrivalTimeLabel,
        RangeSeekBarWithDataHistogram returnArrivalTimeSeekBar, TextView returnArrivalTimeTextView,
        TextView returnDepartureTimeLabel,
        RangeSeekBarWithDataHistogram returnDepartureTimeSeekBar,
        TextView returnDepartureTimeTextView, TextView returnTitleTextView,
        OrbitButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalTimeSeekBar = arrivalTimeSeekBar;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.closeButton = closeButton;
        this.departureTimeSeekBar = departureTimeSeekBar;
        this.departureTimeTextView = departureTimeTextView;
        this.returnArrivalTimeSeekBar = returnArrivalTimeSeekBar;
        this.returnArrivalTimeTextView = returnArrivalTimeTextView;
        this.returnDepartureTimeSeekBar = returnDepartureTimeSeekBar;
        this.returnDepartureTimeTextView = returnDepartureTimeTextView;
        this.returnTitleTextView = returnTitleTextView;
        this.saveButton = saveButton;
    }
}
