/*
 * Declares the typed surface of the item_sector_summary_segment layout: one segment variable plus
 * the static entry points that inflate or bind that layout. The static methods delegate to the
 * data binding library, which returns a concrete subclass; ItemSectorSummarySegmentBindingImpl in
 * this package extends this class. The subclass's setSegment stores the value in mSegment and
 * schedules a rebind, and getSegment reads it back.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_sector_summary_segment.xml; ItemSectorSummarySegmentBindingImpl maps and binds them.
 */
public abstract class ItemSectorSummarySegmentBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setSegment; it stays null until a segment is set.
     */
    protected com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual mSegment;

    /**
     * The local field count is passed through to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    protected ItemSectorSummarySegmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value in mSegment and mark the binding dirty.
     */
    public abstract void setSegment(com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual segment);

    public com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual getSegment() {
        return mSegment;
    }

    /**
     * Uses the app-wide default binding component when the caller does not supply one.
     */
    public static ItemSectorSummarySegmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSectorSummarySegmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The library inflates the layout id and returns the binding instance it creates for it;
        // when attachToRoot is true, root must be a usable parent.
        return ViewDataBinding.<ItemSectorSummarySegmentBinding>inflateInternal(inflater, R.layout.item_sector_summary_segment, root, attachToRoot, component);
    }

    public static ItemSectorSummarySegmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds getRoot() to a
        // hierarchy.
        return ViewDataBinding.<ItemSectorSummarySegmentBinding>inflateInternal(inflater, R.layout.item_sector_summary_segment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSectorSummarySegmentBinding bind(View view) {
        // The view must come from item_sector_summary_segment, since the result is cast to this
        // type.
        return (ItemSectorSummarySegmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sector_summary_segment);
    }
}
