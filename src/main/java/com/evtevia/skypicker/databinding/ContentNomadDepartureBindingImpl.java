/*
 * Binds the nomad departure row: the from text and color, the departure status text and the
 * clear-all button's visibility come from a NomadDepartureVisual. Clicks on the from container,
 * the on container and the clear-all button go to a NomadTravelListener. Each setter stores its
 * input, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, writes view values when the visual bit or the full-pass bit is set, and attaches the three
 * click wrappers only on a full pass. _internalCallbackOnClick reads the listener and visual when
 * a click arrives, so a new listener needs no view update.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ContentNomadDepartureBindingImpl extends ContentNomadDepartureBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Slots 6 to 9 of the 10-slot array hold views found by id that no expression writes to: the
     * departure text, two icon texts and the destinations container.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.departure_text_view, 6);
        sViewsWithIds.put(R.id.from_icon_text_view, 7);
        sViewsWithIds.put(R.id.on_icon_text_view, 8);
        sViewsWithIds.put(R.id.departure_destinations_container, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback232;
    /**
     * These are the wrapper ids _internalCallbackOnClick switches on: 1 from container, 2 on
     * container, 3 clear-all. The numbers in the field names do not match those ids.
     */
    private final android.view.View.OnClickListener mCallback233;
    private final android.view.View.OnClickListener mCallback231;

    public ContentNomadDepartureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentNomadDepartureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the clear-all button, and slots 1 to 4 are the from and on containers and
        // their texts. The order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.clearAllButton.setTag(null);
        this.fromContainer.setTag(null);
        this.fromTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onContainer.setTag(null);
        this.onTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback233 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback231 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // This is called last so the wrappers already exist when the requested full pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4, replacing the all-ones start value. That bit alone triggers
                // both the value writes (mask 0x6) and the listener attachment (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which executeBindings never turns into a view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // nomadTravelListener
        if (63 == variableId) {
            setNomadTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener) variable);
        }
        // nomadDepartureVisual
        else if (60 == variableId) {
            setNomadDepartureVisual((com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual) variable);
        }
        else {
            // Ids other than the listener's and the visual's return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener NomadTravelListener) {
        this.mNomadTravelListener = NomadTravelListener;
        synchronized(this) {
            // Example: with dirty flags 0x1, 0x1 & 0x6 is 0 and 0x1 & 0x4 is 0, so the pass writes
            // no view. The new listener is used on the next click through the field read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setNomadDepartureVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual NomadDepartureVisual) {
        this.mNomadDepartureVisual = NomadDepartureVisual;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass reads the visual and rewrites the
            // texts, the color and the button visibility, but does not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock the setters hold, so a setter that runs
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual nomadDepartureVisual = mNomadDepartureVisual;
        java.lang.String nomadDepartureVisualDepartureStatus = null;
        int nomadDepartureVisualFromColor = 0;
        boolean nomadDepartureVisualIsClearAllButtonVisible = false;
        java.lang.String nomadDepartureVisualFrom = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null visual leaves every default in place: null texts, false for the button and
            // color 0, which setTextColor applies as fully transparent.
            if (nomadDepartureVisual != null) {
                // read nomadDepartureVisual.fromColor
                nomadDepartureVisualFromColor = nomadDepartureVisual.getFromColor();
                // read nomadDepartureVisual.isClearAllButtonVisible
                nomadDepartureVisualIsClearAllButtonVisible = nomadDepartureVisual.isClearAllButtonVisible();
                // read nomadDepartureVisual.departureStatus
                nomadDepartureVisualDepartureStatus = nomadDepartureVisual.getDepartureStatus();
                // read nomadDepartureVisual.from
                nomadDepartureVisualFrom = nomadDepartureVisual.getFrom();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The wrappers are final and never replaced, so attaching them once on a full pass is
            // enough.
            this.clearAllButton.setOnClickListener(mCallback233);
            this.fromContainer.setOnClickListener(mCallback231);
            this.onContainer.setOnClickListener(mCallback232);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.clearAllButton, nomadDepartureVisualIsClearAllButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTextView, nomadDepartureVisualFrom);
            this.fromTextView.setTextColor(nomadDepartureVisualFromColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onTextView, nomadDepartureVisualDepartureStatus);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nomadTravelListener != null
        boolean nomadTravelListenerJavaLangObjectNull = false;
        // nomadTravelListener
        com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener = mNomadTravelListener;
        // nomadDepartureVisual
        com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual nomadDepartureVisual = mNomadDepartureVisual;



        // Only the listener is null-checked. With no listener the click is dropped, while a null
        // visual is still passed to the two container callbacks.
        switch(sourceId) {
            case 2: {
                // nomadTravelListener != null
                nomadTravelListenerJavaLangObjectNull = (nomadTravelListener) != (null);




                if(nomadTravelListenerJavaLangObjectNull) {


                    // nomadTravelListener.onDepartureOnClicked
                    nomadTravelListener.onDepartureOnClicked(nomadDepartureVisual);
                }
                break;
            }
            // Clear-all passes no argument, so it behaves the same whether or not a visual is set.
            case 3: {
                // nomadTravelListener != null
                nomadTravelListenerJavaLangObjectNull = (nomadTravelListener) != (null);



                if(nomadTravelListenerJavaLangObjectNull) {

                    // nomadTravelListener.onStopoversClearAllClicked
                    nomadTravelListener.onStopoversClearAllClicked();
                }
                break;
            }
            case 1: {
                // nomadTravelListener != null
                nomadTravelListenerJavaLangObjectNull = (nomadTravelListener) != (null);




                if(nomadTravelListenerJavaLangObjectNull) {


                    // nomadTravelListener.onDepartureFromClicked
                    nomadTravelListener.onDepartureFromClicked(nomadDepartureVisual);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): nomadTravelListener
        flag 1 (0x2L): nomadDepartureVisual
        flag 2 (0x4L): null
    flag mapping end*/
}
