/*
 * Binds the watchdog list layout used on wide screens, rooted at a FrameLayout, to a
 * WatchdogViewModel, with the same flags and flow as the default list binding. Construction maps
 * seven views and leaves the full-refresh bit set. setViewModel and the two observable callbacks
 * each set their own bit and request a rebind. executeBindings swaps out the bits and re-reads the
 * loading and content-visibility values only when their masks match. It sends visibility to the
 * content container, cast here to LinearLayout, and sends the inverse plus the loading state to
 * the empty container.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentWatchdogBindingSw720dpImpl extends FragmentWatchdogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 to 6. Slots 0 to 2 are left for the root and the two containers whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_container, 4);
        sViewsWithIds.put(R.id.watchdogs_recycler_view, 5);
        sViewsWithIds.put(R.id.child_fragment_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWatchdogBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array, one entry per slot 0 to 6 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWatchdogBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.contentContainer.setTag(null);
        this.emptyContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all view fields are assigned. It sets the flags to 0x8 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 & 0xf, 0x8 & 0xd and 0x8 & 0xe are all non-zero, so one full pass reads both
                // values even if no view model is set yet.
                mDirtyFlags = 0x8L;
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
        // Any id but 97 returns false, reporting the variable as not set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property-change listeners hear of the new view model before the rebind is queued.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for isContentLoading, 1 for isContentVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsContentLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsContentLoading(androidx.databinding.ObservableBoolean ViewModelIsContentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(androidx.databinding.ObservableBoolean ViewModelIsContentVisible, int fieldId) {
        // Only fieldId 0 counts. Any other id leaves bit 0x2 clear and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsContentLoading = null;
        boolean viewModelIsContentLoadingGet = false;
        boolean viewModelIsContentVisibleNot = false;
        androidx.databinding.ObservableBoolean viewModelIsContentVisible = null;
        boolean viewModelIsContentVisibleGet = false;

        // 0xf is the union of all four bits, so with no bit set neither read block runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentLoading
                        viewModelIsContentLoading = viewModel.isContentLoading();
                    }
                    updateRegistration(0, viewModelIsContentLoading);


                    if (viewModelIsContentLoading != null) {
                        // read viewModel.isContentLoading.get()
                        viewModelIsContentLoadingGet = viewModelIsContentLoading.get();
                    }
            }
            // 0xe is 0x8|0x4|0x2. A loading change alone gives 0x1, and 0x1 & 0xe is 0, so
            // visibility is neither re-read nor reapplied.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible();
                    }
                    // Passing null unregisters the previous observable, so the old view model's
                    // value no longer marks this binding dirty.
                    updateRegistration(1, viewModelIsContentVisible);


                    if (viewModelIsContentVisible != null) {
                        // read viewModel.isContentVisible.get()
                        viewModelIsContentVisibleGet = viewModelIsContentVisible.get();
                    }


                    // read !viewModel.isContentVisible.get()
                    viewModelIsContentVisibleNot = !viewModelIsContentVisibleGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Default false values apply when the view model or observable is null: content gets
            // false and the empty container gets true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility((android.widget.LinearLayout) this.contentContainer, viewModelIsContentVisibleGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, viewModelIsContentVisibleNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When no loading observable is present, the empty container receives loading false.
            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyContainer, viewModelIsContentLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isContentLoading
        flag 1 (0x2L): viewModel.isContentVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
