/*
 * Binds a return-trip form layout to two variables, a click listener and a visual state object,
 * and pushes the visual's values into the views. The constructor maps the inflated view tree into
 * a fourteen-slot array and hands the typed views to the superclass. It also creates five click
 * adapters that call back into _internalCallbackOnClick with ids 1 to 5. Each setter records its
 * variable as a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits and refreshes only the views that the set bits cover. Clicks read the current
 * listener and visual when they happen, so the listeners never need rebinding after a variable
 * changes.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each click adapter built in the constructor reports
 * back here with its own source id.
 */
public class ContentReturnBindingImpl extends ContentReturnBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that are found by resource id rather than by binding; each one is placed in
     * a fixed slot of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four icon views go to slots 10 to 13, which the constructor only passes on to the
        // superclass; nothing in this class binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.from_icon_text_view, 10);
        sViewsWithIds.put(R.id.to_icon_text_view, 11);
        sViewsWithIds.put(R.id.departure_icon_text_view, 12);
        sViewsWithIds.put(R.id.return_icon_text_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener departureClickListener;
    /**
     * Each listener field is created once in the constructor with a fixed source id (from 1, to 2,
     * swap 3, departure 4, return 5) and is attached to its view only on an invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener fromClickListener;
    @Nullable
    private final android.view.View.OnClickListener switchDestinationClickListener;
    @Nullable
    private final android.view.View.OnClickListener toClickListener;
    @Nullable
    private final android.view.View.OnClickListener returnClickListener;

    /**
     * Builds a 14-slot view array (0 to 13): slot 0 is the root layout, slots 1 to 9 hold the
     * bound containers, text views and swap button, and slots 10 to 13 hold the icon views from
     * sViewsWithIds.
     */
    public ContentReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because neither variable's inner values are observed,
     * which is why onFieldChange has nothing to handle. Each cast assumes the view in that slot
     * has that type, and a different type throws ClassCastException here.
     */
    private ContentReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag of each bound view once it has been mapped into its field.
        this.departureContainer.setTag(null);
        this.departureTextView.setTag(null);
        this.fromContainer.setTag(null);
        this.fromTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnContainer.setTag(null);
        this.returnTextView.setTag(null);
        this.switchDestinationButton.setTag(null);
        this.toContainer.setTag(null);
        this.toTextView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        departureClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        fromClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        switchDestinationClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        toClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        returnClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        // Starts with only the invalidate-all bit set. Because 0x4 also falls inside the 0x6 mask,
        // the first executeBindings attaches the listeners and writes the visual's values, which
        // are defaults if no visual has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bits. Nothing is lost,
                // because 0x4 satisfies both masks tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings takes its snapshot and zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id: 75 sets the listener and 76 sets the visual. Any
     * other id changes nothing and returns false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setReturnTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener) variable);
        }
        else if (76 == variableId) {
            setReturnTravelVisual((com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReturnTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener ReturnTravelListener) {
        // Bit 0x1 is in neither mask that executeBindings tests, because clicks read this field
        // directly. A new listener therefore takes effect on the very next click, even before any
        // rebind runs.
        this.mReturnTravelListener = ReturnTravelListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 75, that setVariable accepts for this variable.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setReturnTravelVisual(@Nullable com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual ReturnTravelVisual) {
        // Bit 0x2 lies in the 0x6 mask, so the next pass rereads every text, color and visibility
        // from this object. Passing null resets the texts to null, the colors to 0 and the
        // swap-button visibility flag to false.
        this.mReturnTravelVisual = ReturnTravelVisual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered (the local field count is 0), so no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use. A setter that runs
        // during this pass then sets a fresh bit and causes another pass, rather than being
        // overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String returnTravelVisualReturnStatus = null;
        boolean returnTravelVisualSwitchButtonVisible = false;
        com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual returnTravelVisual = mReturnTravelVisual;
        int returnTravelVisualDepartureColor = 0;
        java.lang.String returnTravelVisualTo = null;
        java.lang.String returnTravelVisualFrom = null;
        int returnTravelVisualToColor = 0;
        java.lang.String returnTravelVisualDepartureStatus = null;
        int returnTravelVisualReturnColor = 0;
        // Mask 0x6 means a new visual (0x2) or invalidate-all (0x4). For example, after only
        // setReturnTravelVisual, dirtyFlags is 0x2: values are read and written, but the listeners
        // are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // All eight values are read together here, so the writes below use one consistent
                // set of values from the visual.
                if (returnTravelVisual != null) {
                    // read returnTravelVisual.returnStatus
                    returnTravelVisualReturnStatus = returnTravelVisual.getReturnStatus();
                    // read returnTravelVisual.switchButtonVisible
                    returnTravelVisualSwitchButtonVisible = returnTravelVisual.isSwitchButtonVisible();
                    // read returnTravelVisual.departureColor
                    returnTravelVisualDepartureColor = returnTravelVisual.getDepartureColor();
                    // read returnTravelVisual.to
                    returnTravelVisualTo = returnTravelVisual.getTo();
                    // read returnTravelVisual.from
                    returnTravelVisualFrom = returnTravelVisual.getFrom();
                    // read returnTravelVisual.toColor
                    returnTravelVisualToColor = returnTravelVisual.getToColor();
                    // read returnTravelVisual.departureStatus
                    returnTravelVisualDepartureStatus = returnTravelVisual.getDepartureStatus();
                    // read returnTravelVisual.returnColor
                    returnTravelVisualReturnColor = returnTravelVisual.getReturnColor();
                }
        }
        // Listeners are attached only on invalidate-all. They never need reattaching because they
        // look up the current variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.departureContainer.setOnClickListener(departureClickListener);
            this.fromContainer.setOnClickListener(fromClickListener);
            this.returnContainer.setOnClickListener(returnClickListener);
            this.switchDestinationButton.setOnClickListener(switchDestinationClickListener);
            this.toContainer.setOnClickListener(toClickListener);
        }
        // Uses the same 0x6 mask as the read block, so views are written only with values that
        // were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTextView, returnTravelVisualDepartureStatus);
            this.departureTextView.setTextColor(returnTravelVisualDepartureColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTextView, returnTravelVisualFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnTextView, returnTravelVisualReturnStatus);
            this.returnTextView.setTextColor(returnTravelVisualReturnColor);
            // Visibility is driven by a boolean that stays false when the visual is null.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.switchDestinationButton, returnTravelVisualSwitchButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, returnTravelVisualTo);
            this.toTextView.setTextColor(returnTravelVisualToColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // returnTravelListener != null
        boolean returnTravelListenerJavaLangObjectNull = false;
        // returnTravelListener
        com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener returnTravelListener = null;
        // returnTravelVisual
        com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual returnTravelVisual = null;



        // sourceId is the id given to the adapter in the constructor. Each case reads the listener
        // and visual fields at tap time and forwards the visual, possibly null, to the matching
        // listener method. A null listener makes the tap a no-op, and an unknown id falls through
        // the switch untouched.
        switch(sourceId) {
            case 1: {
                // returnTravelListener
                returnTravelListener = mReturnTravelListener;
                // returnTravelVisual
                returnTravelVisual = mReturnTravelVisual;

                // returnTravelListener != null
                returnTravelListenerJavaLangObjectNull = (returnTravelListener) != (null);
                if (returnTravelListenerJavaLangObjectNull) {
                    returnTravelListener.onFromContainerClicked(returnTravelVisual);
                }
                break;
            }
            case 2: {
                // returnTravelListener
                returnTravelListener = mReturnTravelListener;
                // returnTravelVisual
                returnTravelVisual = mReturnTravelVisual;

                // returnTravelListener != null
                returnTravelListenerJavaLangObjectNull = (returnTravelListener) != (null);
                if (returnTravelListenerJavaLangObjectNull) {
                    returnTravelListener.onToContainerClicked(returnTravelVisual);
                }
                break;
            }
            case 3: {
                // returnTravelListener
                returnTravelListener = mReturnTravelListener;
                // returnTravelVisual
                returnTravelVisual = mReturnTravelVisual;

                // returnTravelListener != null
                returnTravelListenerJavaLangObjectNull = (returnTravelListener) != (null);
                if (returnTravelListenerJavaLangObjectNull) {
                    returnTravelListener.onDestinationsSwapClicked(returnTravelVisual);
                }
                break;
            }
            case 4: {
                // returnTravelListener
                returnTravelListener = mReturnTravelListener;
                // returnTravelVisual
                returnTravelVisual = mReturnTravelVisual;

                // returnTravelListener != null
                returnTravelListenerJavaLangObjectNull = (returnTravelListener) != (null);
                if (returnTravelListenerJavaLangObjectNull) {
                    returnTravelListener.onDepartureContainerClicked(returnTravelVisual);
                }
                break;
            }
            case 5: {
                // returnTravelListener
                returnTravelListener = mReturnTravelListener;
                // returnTravelVisual
                returnTravelVisual = mReturnTravelVisual;

                // returnTravelListener != null
                returnTravelListenerJavaLangObjectNull = (returnTravelListener) != (null);
                if (returnTravelListenerJavaLangObjectNull) {
                    returnTravelListener.onReturnContainerClicked(returnTravelVisual);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): returnTravelListener
        flag 1 (0x2L): returnTravelVisual
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
