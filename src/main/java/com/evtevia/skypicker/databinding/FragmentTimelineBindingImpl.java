/*
 * Binds a timeline screen's view model to an empty/loading wrapper layout. The constructor finds
 * the views through mapBindings, then invalidateAll schedules a first pass. Setting the view
 * model, or a change in either of its two observed LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the object lock and reads
 * only the LiveData whose bits are set. It then re-registers their observers and pushes the
 * loading state and visibility into the wrapper, while the toolbar and recycler view are exposed
 * but never bound here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentTimelineBindingImpl extends FragmentTimelineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without binding expressions are found by id, and the value is their slot in the
        // bindings array; slots 0 and 1 hold the tagged root and wrapper.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.timeline_event_recycler_view, 3);
    }

    /**
     * Bit 0x1 marks a viewState change, 0x2 an isContentVisible change, 0x4 a new view model and
     * 0x8 a full invalidation. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.draviria.android.widget.EmptyLoadingLayout mboundView1;

    public FragmentTimelineBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a 4-slot array: 0 is the root LinearLayout, 1 the wrapper, 2 the
        // toolbar and 3 the recycler view.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private FragmentTimelineBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 is the number of local observable fields, matching the LiveData registration ids 0
        // and 1 used in executeBindings.
        super(
                bindingComponent,
                root,
                2,
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.draviria.android.widget.EmptyLoadingLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 8 discards any partial bits, and bit 0x8 alone falls under both
            // masks 0xd and 0xe, so both values are re-read on the next pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.TimelineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.TimelineViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // reads the new model. Bit 0x4 lies in both masks 0xd and 0xe, so both LiveData values are
        // re-read.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration: 0 for viewState and 1
        // for isContentVisible. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1:
                return onChangeViewModelIsContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the flag; anything else
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean viewModelIsContentVisibleInvertIsContentVisibleViewVisible = false;
        boolean viewViewStateLoading = false;
        com.draviria.android.managemybooking.viewmodel.TimelineViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible = null;
        java.lang.Boolean viewModelIsContentVisibleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after setViewModel the flags are 0x4, and both 0x4 & 0xd and 0x4 & 0xe are
            // nonzero, so both branches run. An isContentVisible change alone (0x2) gives 0x2 &
            // 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Re-registering slot 0 on each pass replaces the observer, so a LiveData from
                    // a previously set view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelViewState);

                    // A null view model or a null value leaves viewModelViewStateGetValue null,
                    // and the identity comparison with Loading.INSTANCE then gives false, so
                    // loading is off.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }

                    // read viewModelViewStateGetValue is ViewState.Loading
                    viewViewStateLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsContentVisible);

                    if (viewModelIsContentVisible != null) {
                        // read viewModel.isContentVisible.getValue()
                        viewModelIsContentVisibleGetValue = viewModelIsContentVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing isContentVisible
                    // value becomes true after negation and the wrapper is shown; a true value
                    // hides it.
                    viewModelIsContentVisibleInvertIsContentVisibleViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContentVisibleGetValue)));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The wrapper's visibility is the inverse of isContentVisible, so it shows only
                // while the content is not visible.
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelIsContentVisibleInvertIsContentVisibleViewVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each view update runs only when its own mask matched, so a pass triggered by one
            // LiveData leaves the other property untouched.
            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.mboundView1, viewViewStateLoading);
        }
    }
}
