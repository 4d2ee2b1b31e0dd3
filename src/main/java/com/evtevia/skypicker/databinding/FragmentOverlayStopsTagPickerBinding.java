/*
 * Declares the typed view handles and the view-model slot for the stops picker overlay. The Impl
 * subclass fills these from its mapped view array. It wires the four radio buttons to report a
 * stop limit to the view model, and the close button to call the view model's close handler.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel;

public abstract class FragmentOverlayStopsTagPickerBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton anyRadioButton;

    @NonNull
    public final OrbitButton closeButton;

    @NonNull
    public final RadioButton nonstopRadioButton;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton upTo1RadioButton;

    @NonNull
    public final RadioButton upTo2RadioButton;

    /**
     * Written by the subclass's setViewModel and read only when a click arrives, so while it is
     * null every click does nothing.
     */
    @Bindable
    protected StopsTagPickerViewModel mViewModel;

    protected FragmentOverlayStopsTagPickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton anyRadioButton, OrbitButton closeButton,
        RadioButton nonstopRadioButton, LinearLayout root, RadioGroup stopsRadioGroup,
        TextView titleTextView, RadioButton upTo1RadioButton, RadioButton upTo2RadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anyRadioButton = anyRadioButton;
        this.closeButton = closeButton;
        this.nonstopRadioButton = nonstopRadioButton;
        this.root = root;
        this.upTo1RadioButton = upTo1RadioButton;
        this.upTo2RadioButton = upTo2RadioButton;
    }
}
