/*
 * Holds the check-in segment layout of a segment row and inflates that row through the data
 * binding library with the default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.widget.checkin.CheckInSegmentLayout;
import com.skypicker.main.R;

/**
 * Views of item_check_in_segments_adapter.xml (one check-in segment row); ItemCheckInSegmentsAdapterBindingImpl maps them.
 */
public abstract class ItemCheckInSegmentsAdapterBinding extends ViewDataBinding {

    public final CheckInSegmentLayout checkInSegmentContainer;

    /**
     * The single view comes already mapped from the subclass; besides the base class arguments,
     * only that layout is stored.
     */
    protected ItemCheckInSegmentsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckInSegmentLayout checkInSegmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInSegmentContainer = checkInSegmentContainer;
    }

    public static ItemCheckInSegmentsAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The only factory here: it requires a root and an attach flag and always uses the default
        // binding component.
        return ViewDataBinding.<ItemCheckInSegmentsAdapterBinding>inflateInternal(inflater, R.layout.item_check_in_segments_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
