/*
 * Binds one multicity trip segment row: it fills the title, from, to and departure texts, the
 * to-text color and the add and delete button visibility from a MulticitySegmentVisual, and sends
 * clicks on five views to a MulticityTravelListener with the row's adapter position. Each setter
 * stores its input, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits and writes only what those bits call for. The five click wrappers are built
 * once in the constructor and attached on the first full pass. _internalCallbackOnClick reads the
 * listener, view holder and visual when a click arrives, so changing the listener or view holder
 * needs no view update.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ContentMulticitySegmentBindingImpl extends ContentMulticitySegmentBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds places four views found by id into slots 10 to
     * 13 of the bindings array; no expression in this binding writes to them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segment_header_container, 10);
        sViewsWithIds.put(R.id.from_icon_text_view, 11);
        sViewsWithIds.put(R.id.to_icon_text_view, 12);
        sViewsWithIds.put(R.id.departure_icon_text_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Each wrapper gets a source id that _internalCallbackOnClick switches on: 1 delete, 2 from, 3
     * to, 4 departure, 5 add. The number in each field name does not match its id.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks root and fills a 14-slot array, indices 0 to 13, which the private
     * constructor then casts and hands to the base class.
     */
    public ContentMulticitySegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentMulticitySegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order; a wrong index would
        // hand over the wrong view or throw ClassCastException at the cast.
        super(bindingComponent, root, 0
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tag each view carried for mapBindings, now that its slot has been read.
        this.addSegmentButton.setTag(null);
        this.deleteSegmentButton.setTag(null);
        this.departureContainer.setTag(null);
        this.departureTextView.setTag(null);
        this.fromContainer.setTag(null);
        this.fromTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.segmentTitleTextView.setTag(null);
        this.toContainer.setTag(null);
        this.toTextView.setTag(null);
        // setRootTag links root to this binding, so the library can later look up the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // This must run after the wrappers exist, because the pass it requests attaches them. It
        // also replaces the all-ones start value of mDirtyFlags with 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x8 by itself drives both the listener attachment and the
        // value writes (0x8 is inside mask 0x9), so the variable bits are not needed for a full
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 and 0x4. executeBindings never turns those two
            // bits into a view change, so a pending rebind can have no visible effect.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // multicitySegmentVisual
        if (57 == variableId) {
            setMulticitySegmentVisual((com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual) variable);
        }
        // multicityTravelListener
        else if (58 == variableId) {
            setMulticityTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.MulticityTravelListener) variable);
        }
        // viewHolder
        else if (96 == variableId) {
            setViewHolder((com.draviria.android.search.travelform.adapter.TravelAdapter.MulticitySegmentViewHolder) variable);
        }
        else {
            // Any other id changes nothing and returns false. A known id given a value of the
            // wrong type throws at the cast instead of returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMulticitySegmentVisual(@Nullable com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual MulticitySegmentVisual) {
        this.mMulticitySegmentVisual = MulticitySegmentVisual;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x9, so the next executeBindings rewrites every text, color
            // and visibility. 0x8 stays clear, so the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setMulticityTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.MulticityTravelListener MulticityTravelListener) {
        this.mMulticityTravelListener = MulticityTravelListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks, 0x9 and 0x8, so this only marks the binding as
            // pending. The new listener takes effect through the field read in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.MulticitySegmentViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Like the listener bit, 0x4 changes no view; the holder is only consulted when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so the switch has no
        // cases and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock the setters use, so a setter that
            // runs during this pass sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual multicitySegmentVisual = mMulticitySegmentVisual;
        java.lang.String multicitySegmentVisualDepartureStatus = null;
        boolean multicitySegmentVisualAddItemButtonVisible = false;
        java.lang.String multicitySegmentVisualRank = null;
        boolean multicitySegmentVisualDeleteItemButtonVisible = false;
        int multicitySegmentVisualToColor = 0;
        java.lang.String multicitySegmentVisualFrom = null;
        java.lang.String multicitySegmentVisualTo = null;
        java.lang.String segmentTitleTextViewStringMobileSearchSearchFormMulticityTripNumber = null;

        // Example: after only setMulticitySegmentVisual, dirtyFlags is 0x1. 0x1 & 0x9 is 1, so the
        // values are read here, while 0x1 & 0x8 is 0, so the listener block below is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null visual, every value keeps its default: texts null, both visibility flags
            // false, and toColor 0, which setTextColor treats as a fully transparent color. The
            // title string is still formatted, with a null rank.
            if (multicitySegmentVisual != null) {
                // read multicitySegmentVisual.departureStatus
                multicitySegmentVisualDepartureStatus = multicitySegmentVisual.getDepartureStatus();
                // read multicitySegmentVisual.addItemButtonVisible
                multicitySegmentVisualAddItemButtonVisible = multicitySegmentVisual.isAddItemButtonVisible();
                // read multicitySegmentVisual.rank
                multicitySegmentVisualRank = multicitySegmentVisual.getRank();
                // read multicitySegmentVisual.deleteItemButtonVisible
                multicitySegmentVisualDeleteItemButtonVisible = multicitySegmentVisual.isDeleteItemButtonVisible();
                // read multicitySegmentVisual.toColor
                multicitySegmentVisualToColor = multicitySegmentVisual.getToColor();
                // read multicitySegmentVisual.from
                multicitySegmentVisualFrom = multicitySegmentVisual.getFrom();
                // read multicitySegmentVisual.to
                multicitySegmentVisualTo = multicitySegmentVisual.getTo();
            }


                // read @string/mobile_search_search_form_multicity_trip_number
                segmentTitleTextViewStringMobileSearchSearchFormMulticityTripNumber = this.segmentTitleTextView.getResources().getString(R.string.mobile_search_search_form_multicity_trip_number, multicitySegmentVisualRank);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full pass. The wrappers are final and never replaced, so
            // attaching them once is enough.
            this.addSegmentButton.setOnClickListener(mCallback37);
            this.deleteSegmentButton.setOnClickListener(mCallback33);
            this.departureContainer.setOnClickListener(mCallback36);
            this.fromContainer.setOnClickListener(mCallback34);
            this.toContainer.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This uses the same 0x9 test as the read block, so values are written only on a pass
            // that just read them, and the defaults never overwrite views on other passes.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addSegmentButton, multicitySegmentVisualAddItemButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.deleteSegmentButton, multicitySegmentVisualDeleteItemButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTextView, multicitySegmentVisualDepartureStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTextView, multicitySegmentVisualFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentTitleTextView, segmentTitleTextViewStringMobileSearchSearchFormMulticityTripNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, multicitySegmentVisualTo);
            this.toTextView.setTextColor(multicitySegmentVisualToColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        com.draviria.android.search.travelform.adapter.TravelAdapter.MulticitySegmentViewHolder viewHolder = mViewHolder;
        // multicityTravelListener
        com.draviria.android.search.travelform.adapter.TravelAdapter.MulticityTravelListener multicityTravelListener = mMulticityTravelListener;
        // multicitySegmentVisual
        com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual multicitySegmentVisual = mMulticitySegmentVisual;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // multicityTravelListener != null
        boolean multicityTravelListenerJavaLangObjectNull = false;



        // Each case checks the holder and the listener for null at click time and drops the click
        // if either is missing; a null visual is still passed on. The position comes from
        // getAdapterPosition when the click happens, not when the row was bound.
        switch(sourceId) {
            // Add (id 5) passes only the position; the other four cases also pass the visual.
            case 5: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // multicityTravelListener != null
                multicityTravelListenerJavaLangObjectNull = (multicityTravelListener) != (null);



                if(viewHolderJavaLangObjectNull && multicityTravelListenerJavaLangObjectNull) {


                    // multicityTravelListener.onAddSegmentClicked
                    multicityTravelListener.onAddSegmentClicked((viewHolder).getAdapterPosition());
                }
                break;
            }
            case 3: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // multicityTravelListener != null
                multicityTravelListenerJavaLangObjectNull = (multicityTravelListener) != (null);



                if(viewHolderJavaLangObjectNull && multicityTravelListenerJavaLangObjectNull) {




                    // multicityTravelListener.onToContainerClicked
                    multicityTravelListener.onToContainerClicked((viewHolder).getAdapterPosition(), multicitySegmentVisual);
                }
                break;
            }
            case 1: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // multicityTravelListener != null
                multicityTravelListenerJavaLangObjectNull = (multicityTravelListener) != (null);



                if(viewHolderJavaLangObjectNull && multicityTravelListenerJavaLangObjectNull) {


                    // multicityTravelListener.onDeleteSegmentClicked
                    multicityTravelListener.onDeleteSegmentClicked((viewHolder).getAdapterPosition(), multicitySegmentVisual);
                }
                break;
            }
            case 4: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // multicityTravelListener != null
                multicityTravelListenerJavaLangObjectNull = (multicityTravelListener) != (null);



                if(viewHolderJavaLangObjectNull && multicityTravelListenerJavaLangObjectNull) {




                    // multicityTravelListener.onDepartureContainerClicked
                    multicityTravelListener.onDepartureContainerClicked((viewHolder).getAdapterPosition(), multicitySegmentVisual);
                }
                break;
            }
            case 2: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // multicityTravelListener != null
                multicityTravelListenerJavaLangObjectNull = (multicityTravelListener) != (null);



                if(viewHolderJavaLangObjectNull && multicityTravelListenerJavaLangObjectNull) {




                    // multicityTravelListener.onFromContainerClicked
                    multicityTravelListener.onFromContainerClicked((viewHolder).getAdapterPosition(), multicitySegmentVisual);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): multicitySegmentVisual
        flag 1 (0x2L): multicityTravelListener
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
