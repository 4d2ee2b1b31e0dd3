/*
 * Binds a NomadFinalDestinationVisual and a NomadTravelListener to the final-destination layout.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and updates only the views those bits cover. Text
 * and colors come from the visual. The two containers get fixed click listeners once, and these
 * call _internalCallbackOnClick with source id 1 or 2, which forwards to the listener along with
 * the current visual.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ContentNomadFinalDestinationBindingImpl extends ContentNomadFinalDestinationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in array slots 5 to 7.
        // Slots 0 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.final_destination_text_view, 5);
        sViewsWithIds.put(R.id.to_icon_text_view, 6);
        sViewsWithIds.put(R.id.on_icon_text_view, 7);
    }
    /**
     * Every bit is set at the start. The constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click source 2, attached to onContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback325;
    /**
     * Click source 1, attached to toContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback324;

    public ContentNomadFinalDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has 8 slots, one more than the highest index 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentNomadFinalDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on each bound view after mapBindings has located it.
        this.mboundView0.setTag(null);
        this.onContainer.setTag(null);
        this.onTextView.setTag(null);
        this.toContainer.setTag(null);
        this.toTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback325 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Each listener carries its source id, and the switch in _internalCallbackOnClick uses
        // that id to pick the listener method.
        mCallback324 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with only the listener-setup bit pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops bits left by earlier setters. 0x4
                // alone still refreshes everything, because 0x4 & 0x6 and 0x4 & 0x4 are both
                // nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // true again after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves both fields untouched and returns false.
        if (63 == variableId) {
            setNomadTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener) variable);
        }
        else if (61 == variableId) {
            setNomadFinalDestinationVisual((com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener NomadTravelListener) {
        this.mNomadTravelListener = NomadTravelListener;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 mask nor the 0x4 mask, so setting only the listener
            // changes no view. Clicks read the field directly instead.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding. 63 is the id that setVariable maps to the listener.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setNomadFinalDestinationVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual NomadFinalDestinationVisual) {
        this.mNomadFinalDestinationVisual = NomadFinalDestinationVisual;
        synchronized(this) {
            // Example with flags 0x2: 0x2 & 0x6 = 0x2, so text and colors refresh, while 0x2 & 0x4
            // = 0, so the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset inside the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that all four values come from the same object.
        com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual nomadFinalDestinationVisual = mNomadFinalDestinationVisual;
        java.lang.String nomadFinalDestinationVisualReturnStatus = null;
        // These defaults apply when the visual is null: null text, and color 0, which is fully
        // transparent.
        int nomadFinalDestinationVisualToColor = 0;
        int nomadFinalDestinationVisualReturnColor = 0;
        java.lang.String nomadFinalDestinationVisualTo = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (nomadFinalDestinationVisual != null) {
                    // read nomadFinalDestinationVisual.returnStatus
                    nomadFinalDestinationVisualReturnStatus = nomadFinalDestinationVisual.getReturnStatus();
                    // read nomadFinalDestinationVisual.toColor
                    nomadFinalDestinationVisualToColor = nomadFinalDestinationVisual.getToColor();
                    // read nomadFinalDestinationVisual.returnColor
                    nomadFinalDestinationVisualReturnColor = nomadFinalDestinationVisual.getReturnColor();
                    // read nomadFinalDestinationVisual.to
                    nomadFinalDestinationVisualTo = nomadFinalDestinationVisual.getTo();
                }
        }
        // Only the 0x4 bit from invalidateAll attaches the listeners, because they depend on
        // neither variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.onContainer.setOnClickListener(mCallback325);
            this.toContainer.setOnClickListener(mCallback324);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onTextView, nomadFinalDestinationVisualReturnStatus);
            this.onTextView.setTextColor(nomadFinalDestinationVisualReturnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, nomadFinalDestinationVisualTo);
            this.toTextView.setTextColor(nomadFinalDestinationVisualToColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nomadFinalDestinationVisual
        com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual nomadFinalDestinationVisual = mNomadFinalDestinationVisual;
        // nomadTravelListener
        com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener = mNomadTravelListener;


        // Both fields are read at click time, so a click reports the visual and listener set at
        // that moment rather than those of the last binding. A null listener makes the click do
        // nothing, and a null visual is passed on unchanged.
        switch(sourceId) {
            case 2: {
                // nomadTravelListener.onFinalDestinationOnClicked(nomadFinalDestinationVisual) if (nomadTravelListener != null)
                if (nomadTravelListener!= null) {
                    // nomadTravelListener.onFinalDestinationOnClicked(nomadFinalDestinationVisual)
                    nomadTravelListener.onFinalDestinationOnClicked(nomadFinalDestinationVisual);
                }
                break;
            }
            case 1: {
                // nomadTravelListener.onFinalDestinationToClicked(nomadFinalDestinationVisual) if (nomadTravelListener != null)
                if (nomadTravelListener!= null) {
                    // nomadTravelListener.onFinalDestinationToClicked(nomadFinalDestinationVisual)
                    nomadTravelListener.onFinalDestinationToClicked(nomadFinalDestinationVisual);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): nomadTravelListener
        flag 1 (0x2L): nomadFinalDestinationVisual
        flag 2 (0x4L): null
    flag mapping end*/
}
