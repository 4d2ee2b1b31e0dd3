/*
 * Maps the inflated banner layout's views into the base class fields, with no bound variables and
 * no observed data. Construction runs mapBindings to collect the views, hands them to the base
 * constructor and then marks the binding dirty. executeBindings only clears the dirty bits, so a
 * rebind leaves every view unchanged.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetClassicBannerBindingImpl extends WidgetClassicBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is the root
        // container, which is why the numbering starts at 1.
        sViewsWithIds.put(R.id.searchImageClouds, 1);
        sViewsWithIds.put(R.id.searchImageSwitcher, 2);
        sViewsWithIds.put(R.id.searchImagePager, 3);
        sViewsWithIds.put(R.id.searchImagePeople, 4);
    }

    public WidgetClassicBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root in slot 0 plus the four id-mapped views in slots 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetClassicBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the index set in sViewsWithIds, not in parameter order: the pager
        // comes from slot 3 and the switcher from slot 2. Zero observed local fields are declared.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evtevia.skypicker.widget.SensorImageView) bindings[1]
            , (com.evtevia.skypicker.widget.HackySensorViewPager) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evtevia.skypicker.widget.SensorImageSwitcher) bindings[2]
            );
        // Removes the binding tag from the root container once its view has been collected into
        // slot 0.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; this single bit is enough for
                // hasPendingBindings to report true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and reports it as set, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered here, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
