/*
 * Base binding for the seating picker layout, holding the seating options list and a view model
 * slot that the implementing subclass fills and reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel;

public abstract class FragmentSeatingPickerBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setter and click callback can reach the current view model.
     */
    protected SeatingPickerViewModel mViewModel;
    public final androidx.recyclerview.widget.RecyclerView seatingOptions;

    protected FragmentSeatingPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView seatingOptions
        , TextView seatingTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seatingOptions = seatingOptions;
    }
}
