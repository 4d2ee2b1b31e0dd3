/*
 * Binds a one-way trip form row to its view model and click listener. The constructor maps the
 * inflated views into a 12-slot array, hands the typed slots to the base class and builds four
 * click callbacks. Setters and invalidateAll record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, then pushes texts, colors
 * and button visibility from OneWayTravelVisual into the views. Clicks come back through
 * _internalCallbackOnClick, which forwards them to whatever listener is set at that moment.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ContentOneWayBindingImpl extends ContentOneWayBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used. sViewsWithIds gives four views fixed slots 8 to 11 so
     * mapBindings can find them by id even though no expression binds them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchButtonsContainer, 8);
        sViewsWithIds.put(R.id.from_icon_text_view, 9);
        sViewsWithIds.put(R.id.to_icon_text_view, 10);
        sViewsWithIds.put(R.id.departure_icon_text_view, 11);
    }
    /**
     * Root layout from slot 0, kept here because the base class gets no field for it.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback forwards to _internalCallbackOnClick with a fixed source id: 1 from, 2 to, 3
     * swap button, 4 departure. They are built once and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback310;
    private final android.view.View.OnClickListener mCallback311;
    private final android.view.View.OnClickListener mCallback309;
    private final android.view.View.OnClickListener mCallback308;

    /**
     * mapBindings walks the root and fills a 12-entry array indexed by slot; the array size must
     * cover the highest slot, 11.
     */
    public ContentOneWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentOneWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Each cast must match the view type at that slot in the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding markers that mapBindings used to find these views, so their tags are
        // free again.
        this.departureContainer.setTag(null);
        this.departureTextView.setTag(null);
        this.fromContainer.setTag(null);
        this.fromTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchDestinationButton.setTag(null);
        this.toContainer.setTag(null);
        this.toTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback310 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback311 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback309 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback308 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass so listeners are attached and the visual is read before first
        // display.
        invalidateAll();
    }

    /**
     * Sets only 0x4, yet a full pass follows because 0x4 lies inside the 0x6 mask that
     * executeBindings uses for the visual as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setOneWayTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener) variable);
        }
        else if (67 == variableId) {
            setOneWayTravelVisual((com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOneWayTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener OneWayTravelListener) {
        this.mOneWayTravelListener = OneWayTravelListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setOneWayTravelVisual(@Nullable com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual OneWayTravelVisual) {
        this.mOneWayTravelVisual = OneWayTravelVisual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the visual is null: texts become null, both colors become
        // 0, which as an ARGB int is fully transparent, and the swap button's visibility gets
        // false.
        int oneWayTravelVisualToColor = 0;
        int oneWayTravelVisualDepartureColor = 0;
        com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual oneWayTravelVisual = mOneWayTravelVisual;
        java.lang.String oneWayTravelVisualTo = null;
        java.lang.String oneWayTravelVisualFrom = null;
        java.lang.String oneWayTravelVisualDepartureStatus = null;
        boolean oneWayTravelVisualIsSwitchButtonVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {


                if (oneWayTravelVisual != null) {
                    // read oneWayTravelVisual.toColor
                    oneWayTravelVisualToColor = oneWayTravelVisual.getToColor();
                    // read oneWayTravelVisual.departureColor
                    oneWayTravelVisualDepartureColor = oneWayTravelVisual.getDepartureColor();
                    // read oneWayTravelVisual.isSwitchButtonVisible
                    oneWayTravelVisualIsSwitchButtonVisible = oneWayTravelVisual.isSwitchButtonVisible();
                    // read oneWayTravelVisual.to
                    oneWayTravelVisualTo = oneWayTravelVisual.getTo();
                    // read oneWayTravelVisual.from
                    oneWayTravelVisualFrom = oneWayTravelVisual.getFrom();
                    // read oneWayTravelVisual.departureStatus
                    oneWayTravelVisualDepartureStatus = oneWayTravelVisual.getDepartureStatus();
                }
        }
        // Only a full invalidation re-attaches click listeners; they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.departureContainer.setOnClickListener(mCallback311);
            this.fromContainer.setOnClickListener(mCallback308);
            this.switchDestinationButton.setOnClickListener(mCallback310);
            this.toContainer.setOnClickListener(mCallback309);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTextView, oneWayTravelVisualDepartureStatus);
            this.departureTextView.setTextColor(oneWayTravelVisualDepartureColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTextView, oneWayTravelVisualFrom);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.switchDestinationButton, oneWayTravelVisualIsSwitchButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, oneWayTravelVisualTo);
            this.toTextView.setTextColor(oneWayTravelVisualToColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener oneWayTravelListener = mOneWayTravelListener;
        com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual oneWayTravelVisual = mOneWayTravelVisual;
        // oneWayTravelListener != null
        boolean oneWayTravelListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // oneWayTravelListener != null
                oneWayTravelListenerJavaLangObjectNull = (oneWayTravelListener) != (null);
                if (oneWayTravelListenerJavaLangObjectNull) {




                    oneWayTravelListener.onFromContainerClicked(oneWayTravelVisual);
                }
                break;
            }
            case 2: {
                // oneWayTravelListener != null
                oneWayTravelListenerJavaLangObjectNull = (oneWayTravelListener) != (null);
                if (oneWayTravelListenerJavaLangObjectNull) {




                    oneWayTravelListener.onToContainerClicked(oneWayTravelVisual);
                }
                break;
            }
            case 3: {
                // oneWayTravelListener != null
                oneWayTravelListenerJavaLangObjectNull = (oneWayTravelListener) != (null);
                if (oneWayTravelListenerJavaLangObjectNull) {




                    oneWayTravelListener.onDestinationsSwapClicked(oneWayTravelVisual);
                }
                break;
            }
            case 4: {
                // oneWayTravelListener != null
                oneWayTravelListenerJavaLangObjectNull = (oneWayTravelListener) != (null);
                if (oneWayTravelListenerJavaLangObjectNull) {




                    oneWayTravelListener.onDepartureContainerClicked(oneWayTravelVisual);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneWayTravelListener
        flag 1 (0x2L): oneWayTravelVisual
        flag 2 (0x4L): all (click listeners)
    flag mapping end*/
}
