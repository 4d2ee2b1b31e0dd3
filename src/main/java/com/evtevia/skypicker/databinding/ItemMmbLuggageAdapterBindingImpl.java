/*
 * Binds one MmbLuggageVisual to a luggage row made of a ConstraintLayout container, an icon and
 * three text views (count, name and parameters). setLuggage, directly or through setVariable,
 * stores the model, sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under the lock, reads the model once
 * and writes every view when either bit is set. mDirtyFlags is the only state the setters and the
 * binding pass share, so it is only touched inside synchronized blocks.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ItemMmbLuggageAdapterBindingImpl extends ItemMmbLuggageAdapterBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMmbLuggageAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into five slots, and the casts below fix their types: slot 0 is
        // the ConstraintLayout, slot 1 the ImageView and slots 2 to 4 are TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMmbLuggageAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        this.luggageCount.setTag(null);
        this.luggageIcon.setTag(null);
        this.luggageName.setTag(null);
        this.luggageParameters.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 even if setLuggage is never called. With a null model
        // the texts are null, the icon resource is 0 and the count is hidden, while the parameters
        // view stays shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. That has no
                // effect on the output, because 0x2 alone passes the 0x3 masks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 54: luggage
        if (54 == variableId) {
            // A value that is not an MmbLuggageVisual fails this cast with ClassCastException. Any
            // other id returns false and changes nothing.
            setLuggage((MmbLuggageVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views do not change here: this only stores the model, sets bit 0x1, notifies property 54 and
     * schedules a pass of executeBindings.
     */
    public void setLuggage(MmbLuggageVisual Luggage) {
        this.mLuggage = Luggage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter called during the pass
        // then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String luggageCountLuggageCountString = null;
        // The model is read once into a local, so a setLuggage call in mid-pass cannot mix values
        // from two models.
        MmbLuggageVisual luggage = mLuggage;
        boolean luggageParametersVisible = false;
        int luggageCountInt = 0;
        String luggageParametersDescription = null;
        String luggageNameTypeName = null;
        int luggageIconIconDrawable = 0;
        boolean luggageCountBooleanTrue = false;
        boolean luggageParametersDescEmptyBoolean = false;

        // Mask 0x3 covers both the model bit and the invalidate bit, and every output depends on
        // the model, so either bit recomputes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default. For example, count 0 gives 0 >
                // 1 false, and a null description counts as not empty, so the parameters view
                // stays visible with null text.
                if (luggage != null) {
                    // read luggage.countString
                    luggageCountLuggageCountString = luggage.getCountString();
                    // read luggage.iconDrawable
                    luggageIconIconDrawable = luggage.getIconDrawable();
                    // read luggage.count
                    luggageCountInt = luggage.getCount();
                    // read luggage.description
                    luggageParametersDescription = luggage.getDescription();
                    // read luggage.typeName
                    luggageNameTypeName = luggage.getTypeName();
                }


                // read luggage.description.empty
                luggageParametersDescEmptyBoolean = ((luggageParametersDescription != null) ? luggageParametersDescription.isEmpty() : false);
                // read luggage.count > 1
                luggageCountBooleanTrue = (luggageCountInt) > (1);

                // parameters are shown unless the description is empty
                luggageParametersVisible = !luggageParametersDescEmptyBoolean;
        }
        // This uses the same mask as the block above, so views are only written on a pass where
        // their values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.luggageCount, luggageCountLuggageCountString);
            // The count label shows only for more than one item: count 2 shows it, count 1 or 0
            // hides it.
            ViewExtensionsKt.setVisibility(this.luggageCount, luggageCountBooleanTrue);
            // Passes the model's drawable id through unchanged, or 0 when there is no model.
            DataBindingAdapter.setImageResource(this.luggageIcon, luggageIconIconDrawable);
            TextViewBindingAdapter.setText(this.luggageName, luggageNameTypeName);
            TextViewBindingAdapter.setText(this.luggageParameters, luggageParametersDescription);
            ViewExtensionsKt.setVisibility(this.luggageParameters, luggageParametersVisible);
            // The type name also becomes the icon's content description for accessibility
            // services. It is only applied when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.luggageIcon.setContentDescription(luggageNameTypeName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luggage
        flag 1 (0x2L): null
    flag mapping end*/
}
