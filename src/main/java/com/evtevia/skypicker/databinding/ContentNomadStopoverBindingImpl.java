/*
 * Binds a NomadStopoverVisual and a NomadTravelListener to the stopover layout. Setters record the
 * value, mark a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock and copies the at text and color, the stay text and the add-button visibility from the
 * visual. It attaches four click listeners only on the initial 0x4 pass. Every click lands in
 * _internalCallbackOnClick, which picks remove, at, stay-for or add by source id and forwards to
 * the listener read at that moment.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ContentNomadStopoverBindingImpl extends ContentNomadStopoverBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding go to slots 7 to 9. Slots 0 to 6 hold the bound
        // views, including the add button at slot 6.
        sViewsWithIds.put(R.id.departure_destinations_container, 7);
        sViewsWithIds.put(R.id.at_icon_text_view, 8);
        sViewsWithIds.put(R.id.stay_for_icon_text_view, 9);
    }
    /**
     * Every bit is set at the start. The constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The add-stopover button is held only here, not in the base class, so its visibility and
     * click listener are managed solely by this class.
     */
    @NonNull
    private final com.draviria.android.orbit.widget.OrbitButton mboundView6;
    /**
     * Click source 3, attached to stayForContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    /**
     * Click source 1, attached to clearAllButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Click source 2, attached to atContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    /**
     * Click source 4, attached to the add button mboundView6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    public ContentNomadStopoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has 10 slots, one more than the highest index 9 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentNomadStopoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are cleared after mapBindings has placed them.
        this.atContainer.setTag(null);
        this.atTextView.setTag(null);
        this.clearAllButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.draviria.android.orbit.widget.OrbitButton) bindings[6];
        this.mboundView6.setTag(null);
        this.stayForContainer.setTag(null);
        this.stayForTextView.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback89 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        // The ids 1 to 4 are the case labels in _internalCallbackOnClick. Changing one here
        // without changing the switch would route a click to the wrong listener method.
        mCallback87 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        // Schedules the first binding pass with only the listener bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x4 still matches both the 0x6
                // text mask and the 0x4 listener mask, so a single pass updates every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 selects the listener here, as it does in ContentNomadFinalDestinationBindingImpl, and
        // 62 selects the visual. Any other id changes nothing and returns false.
        if (63 == variableId) {
            setNomadTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener) variable);
        }
        else if (62 == variableId) {
            setNomadStopoverVisual((com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual) variable);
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
            // 0x1 falls outside both masks, so a new listener alone leaves the views unchanged.
            // Clicks pick it up by reading the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setNomadStopoverVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual NomadStopoverVisual) {
        this.mNomadStopoverVisual = NomadStopoverVisual;
        synchronized(this) {
            // With flags 0x2, 0x2 & 0x6 is nonzero, so the four visual values are reapplied. 0x2 &
            // 0x4 is zero, so the listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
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
            // Copying and resetting under the lock means a setter that runs during this pass sets
            // a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        // The field is read once so that all four values come from the same object.
        com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual nomadStopoverVisual = mNomadStopoverVisual;
        // These fallbacks apply to a null visual: no text, color 0 (transparent), and false passed
        // to setVisibility for the add button.
        boolean nomadStopoverVisualAddStopoverButtonVisible = false;
        java.lang.String nomadStopoverVisualAt = null;
        java.lang.String nomadStopoverVisualStayStatus = null;
        int nomadStopoverVisualAtColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (nomadStopoverVisual != null) {
                    // read nomadStopoverVisual.addStopoverButtonVisible
                    nomadStopoverVisualAddStopoverButtonVisible = nomadStopoverVisual.isAddStopoverButtonVisible();
                    // read nomadStopoverVisual.at
                    nomadStopoverVisualAt = nomadStopoverVisual.getAt();
                    // read nomadStopoverVisual.atColor
                    nomadStopoverVisualAtColor = nomadStopoverVisual.getAtColor();
                    // read nomadStopoverVisual.stayStatus
                    nomadStopoverVisualStayStatus = nomadStopoverVisual.getStayStatus();
                }
        }
        // The listeners depend on no variable, so only the initial invalidateAll pass attaches
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.atContainer.setOnClickListener(mCallback88);
            this.clearAllButton.setOnClickListener(mCallback87);
            this.mboundView6.setOnClickListener(mCallback90);
            this.stayForContainer.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atTextView, nomadStopoverVisualAt);
            this.atTextView.setTextColor(nomadStopoverVisualAtColor);
            ViewExtensionsKt.setVisibility(this.mboundView6, nomadStopoverVisualAddStopoverButtonVisible);
            // The stay text takes no color from the visual; only the at text has its color set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stayForTextView, nomadStopoverVisualStayStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nomadStopoverVisual
        com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual nomadStopoverVisual = mNomadStopoverVisual;
        // nomadTravelListener
        com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener = mNomadTravelListener;


        // Both fields are read per click, so the handler uses whatever listener and visual are set
        // at that moment. A null listener drops the click, and a null visual is forwarded as is.
        switch(sourceId) {
            case 3: {
                // nomadTravelListener.onStopoverStayForClicked(nomadStopoverVisual) if (nomadTravelListener != null)
                if (nomadTravelListener!= null) {
                    // nomadTravelListener.onStopoverStayForClicked(nomadStopoverVisual)
                    nomadTravelListener.onStopoverStayForClicked(nomadStopoverVisual);
                }
                break;
            }
            case 1: {
                // nomadTravelListener.onStopoverRemoveClicked(nomadStopoverVisual) if (nomadTravelListener != null)
                if (nomadTravelListener!= null) {
                    // nomadTravelListener.onStopoverRemoveClicked(nomadStopoverVisual)
                    nomadTravelListener.onStopoverRemoveClicked(nomadStopoverVisual);
                }
                break;
            }
            case 2: {
                // nomadTravelListener.onStopoverAtClicked(nomadStopoverVisual) if (nomadTravelListener != null)
                if (nomadTravelListener!= null) {
                    // nomadTravelListener.onStopoverAtClicked(nomadStopoverVisual)
                    nomadTravelListener.onStopoverAtClicked(nomadStopoverVisual);
                }
                break;
            }
            // Unlike the other three cases, the add action passes no visual to the listener.
            case 4: {
                // nomadTravelListener != null
                boolean nomadTravelListenerJavaLangObjectNull = false;



                nomadTravelListenerJavaLangObjectNull = (nomadTravelListener) != (null);
                if (nomadTravelListenerJavaLangObjectNull) {

                    nomadTravelListener.onStopoverAddClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): nomadTravelListener
        flag 1 (0x2L): nomadStopoverVisual
        flag 2 (0x4L): null
    flag mapping end*/
}
