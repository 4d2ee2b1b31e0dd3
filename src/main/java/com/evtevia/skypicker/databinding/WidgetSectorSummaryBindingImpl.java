/*
 * Fills a sector summary card from a SectorSummaryVisual: city names, flag and arrow drawables, a
 * colour strip, and two included segment summaries for the outbound and return flights. setVisual
 * stores the visual and sets bit 0x4. executeBindings then reads every property at once, turns two
 * booleans into visibilities, and pushes all values into the views before running the included
 * bindings. The two child bindings are kept in step with the parent through invalidateAll,
 * hasPendingBindings and setLifecycleOwner.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.skypicker.main.R;

public class WidgetSectorSummaryBindingImpl extends WidgetSectorSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The two segment layouts are included inside view 2 (the flight
        // container) and land at slots 9 (outbound) and 10 (inbound).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"item_sector_summary_segment", "item_sector_summary_segment"},
            new int[] {9, 10},
            new int[] {R.layout.item_sector_summary_segment,
                R.layout.item_sector_summary_segment});
        sViewsWithIds = new android.util.SparseIntArray();
        // The destinations container has no expression and is mapped by id only, into slot 11.
        sViewsWithIds.put(R.id.destinations_container, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView arrowImageView;
    /**
     * Hidden when the visual is the last sector and shown otherwise.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WidgetSectorSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetSectorSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is outboundContainer and 1 is inboundContainer, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding) bindings[10]
            , (com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding) bindings[9]
            , (android.view.View) bindings[1]
            );
        this.arrivalFlagIconImageView.setTag(null);
        this.arrivalPlaceTextView.setTag(null);
        this.departureFlagIconImageView.setTag(null);
        this.departurePlaceTextView.setTag(null);
        this.flightContainer.setTag(null);
        // Links the included binding to this parent binding.
        setContainedBinding(this.inboundContainer);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowImageView = (android.widget.ImageView) bindings[5];
        this.arrowImageView.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.outboundContainer);
        this.verticalDecorationView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which lies inside the 0xc mask, so the first bind reads the whole
        // visual.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full invalidation also invalidates both included bindings, so they redraw as well.
        outboundContainer.invalidateAll();
        inboundContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (outboundContainer.hasPendingBindings()) {
            return true;
        }
        if (inboundContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 99 is accepted, the same id that setVisual notifies; any other id returns false.
        if (99 == variableId) {
            setVisual((com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next bind re-read every property of the new visual.
     */
    public void setVisual(@Nullable com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outboundContainer.setLifecycleOwner(lifecycleOwner);
        inboundContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutboundContainer((com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding) object, fieldId);
            case 1 :
                return onChangeInboundContainer((com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutboundContainer(com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding OutboundContainer, int fieldId) {
        // Bit 0x1, like 0x2 below, lies outside the 0xc mask. A change reported for a segment
        // binding updates none of this layout's own views; executeBindingsOn at the end still runs
        // that child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInboundContainer(com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBinding InboundContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visualArrivalCity = null;
        android.graphics.drawable.Drawable visualDepartureFlag = null;
        java.lang.String visualDepartureCity = null;
        int visualIsReturnVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.Integer visualSectorColorInteger = null;
        boolean visualIsLast = false;
        android.graphics.drawable.Drawable visualArrow = null;
        boolean visualIsReturnVisible = false;
        android.graphics.drawable.Drawable visualArrivalFlag = null;
        int visualSectorColor = 0;
        int visualIsLastAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual visualReturnFlightsSummary = null;
        com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual visual = mVisual;
        com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual visualFlightsSummary = null;

        // 0xc is the visual bit (0x4) plus the full-bind bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null visual, every value keeps its default: the texts, drawables and
                // segments are null, the colour is 0, and isReturnVisible and isLast are false.
                if (visual != null) {
                    // read visual.departureFlag
                    visualDepartureFlag = visual.getDepartureFlag();
                    // read visual.isReturnVisible
                    visualIsReturnVisible = visual.isReturnVisible();
                    // read visual.arrow
                    visualArrow = visual.getArrow();
                    // read visual.returnFlightsSummary
                    visualReturnFlightsSummary = visual.getReturnFlightsSummary();
                    // read visual.departureCity
                    visualDepartureCity = visual.getDepartureCity();
                    // read visual.flightsSummary
                    visualFlightsSummary = visual.getFlightsSummary();
                    // read visual.arrivalFlag
                    visualArrivalFlag = visual.getArrivalFlag();
                    // read visual.isLast
                    visualIsLast = visual.isLast();
                    // read visual.arrivalCity
                    visualArrivalCity = visual.getArrivalCity();
                    // read visual.sectorColor
                    visualSectorColorInteger = visual.getSectorColor();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if (visualIsReturnVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (visualIsLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // safeUnbox turns a null colour Integer into 0. For example, getSectorColor
                // returning null passes 0 to setBackgroundDrawable.
                visualSectorColor = androidx.databinding.ViewDataBinding.safeUnbox(visualSectorColorInteger);
            // For example, isReturnVisible true gives View.VISIBLE and false gives View.GONE for
            // the inbound segment's root.
            if ((dirtyFlags & 0xcL) != 0) {
                // read visual.isReturnVisible ? View.VISIBLE : View.GONE
                visualIsReturnVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = ((visualIsReturnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mapping is inverted here: the last sector hides mboundView8, and every other
            // sector shows it.
            if ((dirtyFlags & 0xcL) != 0) {
                // read visual.isLast ? View.GONE : View.VISIBLE
                visualIsLastAndroidViewViewGONEAndroidViewViewVISIBLE = ((visualIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.arrivalFlagIconImageView, visualArrivalFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalPlaceTextView, visualArrivalCity);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.departureFlagIconImageView, visualDepartureFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departurePlaceTextView, visualDepartureCity);
            // The inbound segment receives the return summary and a visibility. This code sets no
            // visibility on the outbound segment.
            this.inboundContainer.setSegment(visualReturnFlightsSummary);
            this.inboundContainer.getRoot().setVisibility(visualIsReturnVisibleAndroidViewViewVISIBLEAndroidViewViewGONE);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageDrawable(this.arrowImageView, visualArrow);
            this.mboundView8.setVisibility(visualIsLastAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.outboundContainer.setSegment(visualFlightsSummary);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setBackgroundDrawable(this.verticalDecorationView, visualSectorColor);
        }
        // Runs each included binding's pending work after its segment has been set, so both render
        // in this same pass; outbound runs first, then inbound.
        executeBindingsOn(outboundContainer);
        executeBindingsOn(inboundContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outboundContainer
        flag 1 (0x2L): inboundContainer
        flag 2 (0x4L): visual
        flag 3 (0x8L): null
        flag 4 (0x10L): visual.isLast ? View.GONE : View.VISIBLE
        flag 5 (0x20L): visual.isLast ? View.GONE : View.VISIBLE
        flag 6 (0x40L): visual.isReturnVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): visual.isReturnVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
