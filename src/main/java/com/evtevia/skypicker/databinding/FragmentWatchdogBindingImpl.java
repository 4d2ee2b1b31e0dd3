/*
 * Binds the watchdog list layout, rooted at a LinearLayout, to a WatchdogViewModel. The
 * constructor maps the views into a seven-slot array, hands them to the superclass and marks
 * everything dirty. Setting the view model sets a bit in mDirtyFlags and requests a rebind, and a
 * change in either of its two ObservableBoolean values sets a bit as well. executeBindings then
 * takes and clears those bits and re-reads only the values they cover. Content visibility drives
 * the content and empty containers with opposite values, and the loading value drives the empty
 * container's loading state.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentWatchdogBindingImpl extends FragmentWatchdogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 are found by id. Slots 0 to 2 are not listed here, and the constructor
        // clears the tags of those three views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_container, 4);
        sViewsWithIds.put(R.id.watchdogs_recycler_view, 5);
        sViewsWithIds.put(R.id.child_fragment_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWatchdogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWatchdogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching updateRegistration(0) and updateRegistration(1) in
        // executeBindings and the two cases in onFieldChange.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls inside both the 0xd and 0xe masks, so
                // it forces every branch of executeBindings.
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
        // Only id 97 is handled. Any other id returns false and changes nothing, and a value of
        // the wrong type throws on the cast.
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
            // 0x4 is in both masks, so a new view model makes both observables be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsContentLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsContentLoading(androidx.databinding.ObservableBoolean ViewModelIsContentLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(androidx.databinding.ObservableBoolean ViewModelIsContentVisible, int fieldId) {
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
            // Flags are copied and cleared under the lock and the work runs outside it. A change
            // that arrives mid-pass therefore sets fresh bits for the next pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsContentLoading = null;
        boolean viewModelIsContentLoadingGet = false;
        boolean viewModelIsContentVisibleNot = false;
        androidx.databinding.ObservableBoolean viewModelIsContentVisible = null;
        boolean viewModelIsContentVisibleGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. If only isContentVisible changed, dirtyFlags is 0x2, 0x2 & 0xd
            // is 0, and the loading value is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentLoading
                        viewModelIsContentLoading = viewModel.isContentLoading();
                    }
                    // Runs even with null, which drops the watch on any earlier observable. With
                    // no view model the loading value stays false.
                    updateRegistration(0, viewModelIsContentLoading);


                    if (viewModelIsContentLoading != null) {
                        // read viewModel.isContentLoading.get()
                        viewModelIsContentLoadingGet = viewModelIsContentLoading.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible();
                    }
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

            // The two containers get opposite values. With no view model or observable, the
            // content container gets false and the empty one gets true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility((android.widget.FrameLayout) this.contentContainer, viewModelIsContentVisibleGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, viewModelIsContentVisibleNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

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
