/*
 * Binds the rating fragment, whose root ViewAnimator holds three included page layouts, each with
 * its own binding. Bits 0x1, 0x2 and 0x4 mark changes reported by the enjoy, rating and help
 * bindings, 0x8 a new view model and 0x10 a full refresh. Each pass hands the view model to all
 * three pages when 0x8 or 0x10 is set, then flushes every page's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the pages in the order enjoy, rating,
 * help.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentRateBindingImpl extends FragmentRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // All three layouts are included directly in slot 0, the ViewAnimator root, and their
        // bindings land in slots 1, 2 and 3 of the four-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"page_rate_enjoy", "page_rate_rating", "page_rate_help"},
            new int[] {1, 2, 3},
            new int[] {R.layout.page_rate_enjoy, R.layout.page_rate_rating, R.layout.page_rate_help});
        // No views are looked up by id alone; every slot is filled by the root or an include.
        sViewsWithIds = null;
    }
    private long mDirtyFlags;

    public FragmentRateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, slots 0 to 2, watch the enjoy, rating and help bindings in that
        // order, matching the cases in onFieldChange; the casts pick slots 1, 3, 0 and 2 to follow
        // the constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.evtevia.skypicker.databinding.PageRateEnjoyBinding) bindings[1]
            , (com.evtevia.skypicker.databinding.PageRateHelpBinding) bindings[3]
            , (android.widget.ViewAnimator) bindings[0]
            , (com.evtevia.skypicker.databinding.PageRateRatingBinding) bindings[2]
            );
        this.mDirtyFlags = -1;
        // Each page is registered as a child binding so its rebinds go through this one.
        setContainedBinding(this.enjoy);
        setContainedBinding(this.help);
        this.pages.setTag(null);
        setContainedBinding(this.rating);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps the 0x18 mask, so the first pass gives every page the view model;
                // each page is also invalidated so its own views are bound in full.
                mDirtyFlags = 0x10L;
        }
        enjoy.invalidateAll();
        rating.invalidateAll();
        help.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any page with pending work makes this binding pending too, because executeBindings
        // flushes all three.
        if (enjoy.hasPendingBindings()) {
            return true;
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (help.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.rate.viewmodel.RateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.rate.viewmodel.RateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask, so the next pass re-sends the view model to all
            // three pages.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each page gets the same lifecycle owner, so LiveData observed inside the pages follows
        // this binding's lifecycle.
        enjoy.setLifecycleOwner(lifecycleOwner);
        rating.setLifecycleOwner(lifecycleOwner);
        help.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnjoy((com.evtevia.skypicker.databinding.PageRateEnjoyBinding) object, fieldId);
            case 1 :
                return onChangeRating((com.evtevia.skypicker.databinding.PageRateRatingBinding) object, fieldId);
            case 2 :
                return onChangeHelp((com.evtevia.skypicker.databinding.PageRateHelpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnjoy(com.evtevia.skypicker.databinding.PageRateEnjoyBinding Enjoy, int fieldId) {
        // For each page, only fieldId 0 sets that page's bit and returns true to ask for a rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRating(com.evtevia.skypicker.databinding.PageRateRatingBinding Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelp(com.evtevia.skypicker.databinding.PageRateHelpBinding Help, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        com.draviria.android.rate.viewmodel.RateViewModel viewModel = mViewModel;
        // 0x18 = 0x8 | 0x10; a pass with only a page's bit set, for example 0x2 from rating, skips
        // the hand-down and only reaches the flushes below.
        if ((dirtyFlags & 0x18L) != 0) {

            this.enjoy.setViewModel(viewModel);
            this.help.setViewModel(viewModel);
            this.rating.setViewModel(viewModel);
        }
        // These run on every pass whatever the flags, so each page's own dirty views are updated
        // in the same pass.
        executeBindingsOn(enjoy);
        executeBindingsOn(rating);
        executeBindingsOn(help);
    }
    /* flag mapping
        flag 0 (0x1L): enjoy
        flag 1 (0x2L): rating
        flag 2 (0x4L): help
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
