/*
 * Builds the skeleton loading binding by finding its views through a fixed id-to-slot table and
 * passing them to the abstract parent in constructor order. It observes nothing and binds no data:
 * the view model setter ignores its argument, and executing bindings only clears the dirty flags,
 * so the layout stays as inflated.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetBookingSkeletonLoadingBindingImpl extends WidgetBookingSkeletonLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_container_1, 1);
        sViewsWithIds.put(R.id.loading_image, 2);
        sViewsWithIds.put(R.id.loading_image_divider, 3);
        sViewsWithIds.put(R.id.loading_text_1, 4);
        sViewsWithIds.put(R.id.loading_text_2, 5);
        sViewsWithIds.put(R.id.loading_text_3, 6);
        sViewsWithIds.put(R.id.loading_text_4, 7);
        sViewsWithIds.put(R.id.loading_text_5, 8);
        sViewsWithIds.put(R.id.loading_text_6, 9);
        sViewsWithIds.put(R.id.loading_text_7, 10);
        sViewsWithIds.put(R.id.loading_text_8, 11);
        sViewsWithIds.put(R.id.loading_text_9, 12);
        sViewsWithIds.put(R.id.loading_text_10, 13);
        sViewsWithIds.put(R.id.loading_bottom_divider, 14);
        sViewsWithIds.put(R.id.loading_container_2, 15);
        sViewsWithIds.put(R.id.loading_container_3, 16);
    }

    public WidgetBookingSkeletonLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WidgetBookingSkeletonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are ever registered. Slot 0, the root,
        // becomes shimmerContainer, so the root view itself is the shimmer layout. Slots 2 and 16
        // go to parameters that the parent does not store.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Clearing the root's tag before setRootTag lets the root carry this binding in place of
        // its layout tag.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.SkeletonLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.SkeletonLoadingViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
