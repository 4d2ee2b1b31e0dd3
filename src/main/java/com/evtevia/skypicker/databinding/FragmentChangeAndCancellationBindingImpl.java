/*
 * Binds the change-and-cancellation screen's views to a ChangeAndCancellationViewModel by
 * observing four of its LiveData values: view state, plus refund, cancel and change button
 * visibility. A LiveData change or a new view model sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the values whose bits
 * are set, and pushes booleans into ViewExtensionsKt.setVisibility. Button clicks go through
 * callbacks carrying ids 1 to 3 into _internalCallbackOnClick, which reads the current view model
 * at click time and calls its matching handler.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class FragmentChangeAndCancellationBindingImpl extends FragmentChangeAndCancellationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions take the slots after the bound views: toolbar
     * at 7 and scroll view at 8, which is why mapBindings is asked for 9 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These containers have no base-class field, so they are kept here for executeBindings to
     * toggle alongside their buttons.
     */
    @NonNull
    private final android.view.View changeItineraryContainer;
    @NonNull
    private final android.view.View refundFormContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener refundClickCallback;
    /**
     * Each callback carries a source id (change 1, refund 2, cancel 3) that
     * _internalCallbackOnClick switches on; one shared handler serves all three buttons.
     */
    private final android.view.View.OnClickListener cancelClickCallback;
    private final android.view.View.OnClickListener changeClickCallback;

    // bits 0x1-0x8: viewModel LiveData fields, 0x10: viewModel, 0x20: click listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 9-slot array by view index, which the
     * private constructor then casts into the typed fields.
     */
    public FragmentChangeAndCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChangeAndCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observed LiveData slots, matching localFieldIds 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.evtevia.skypicker.widget.IconButton) bindings[5]
            , (com.evtevia.skypicker.widget.IconButton) bindings[1]
            , (com.evtevia.skypicker.widget.IconButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clearing the tags removes the markers the layout used to let mapBindings find these
        // views, leaving the tag free for other uses.
        this.mmbCancelBookingButton.setTag(null);
        this.mmbChangeItineraryButton.setTag(null);
        this.mmbRefundFormButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeItineraryContainer = (android.view.View) bindings[2];
        this.changeItineraryContainer.setTag(null);
        this.refundFormContainer = (android.view.View) bindings[4];
        this.refundFormContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        refundClickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        cancelClickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        changeClickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Must run last, after every view and callback field is assigned, because the rebind it
        // schedules touches all of them.
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38,
     * 0x20), so this single bit forces a full pass that re-reads all four values and reattaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, since 0x20 already covers every
                // branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including leftovers from a change that arrived while
     * executeBindings was running.
     */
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
        // 97: viewModel variable id
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; a null view model makes the next pass read no LiveData and unregister the old
     * observers.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so swapping the view model re-reads
            // and re-registers all four LiveData sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot number given to
     * updateLiveDataRegistration. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefundButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCancelButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsChangeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 is the id used for a LiveData value change; only that sets the slot's dirty
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefundButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefundButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCancelButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCancelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChangeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChangeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each branch checks a mask combining its own bit with 0x10 (new view model) and 0x20 (full
     * refresh), so a single LiveData emission updates only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean viewModelIsLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefundButtonVisible = null;
        boolean viewModelIsRefundButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCancelButtonVisible = null;
        boolean viewModelIsCancelButtonVisibleGetValue = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChangeButtonVisible = null;
        java.lang.Boolean viewModelIsRefundButtonVisibleGetValueGetValue = null;
        boolean viewModelIsChangeButtonVisibleGetValue = false;
        java.lang.Boolean viewModelIsCancelButtonVisibleGetValueGetValue = null;
        java.lang.Boolean viewModelIsChangeButtonVisibleGetValueGetValue = null;

        // 0x3f covers every value-reading branch; when only listener work is pending this block is
        // skipped entirely.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Loading is true only when the current state is the same object as
                // ViewState.Loading.INSTANCE; any other state, or a null value, yields false.
                if ((dirtyFlags & 0x31L) != 0) {

                        // With no view model the LiveData stays null, the registration below drops
                        // any previous observer, and the value reads as null.
                        if (viewModel != null) {
                            // read viewModel.viewState
                            viewModelViewState = viewModel.getViewState();
                        }
                        // Registers this binding as observer of slot 0, replacing any observer
                        // left on a different LiveData from an earlier view model.
                        updateLiveDataRegistration(0, viewModelViewState);

                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = (viewModelViewState != null) ? viewModelViewState.getValue() : null;

                        // read viewModel.viewState.getValue() == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE)
                        viewModelIsLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
                }
                // Example: the refund LiveData emits, onFieldChange(1, ..., 0) sets 0x2, and this
                // pass sees dirtyFlags 0x2. Only the 0x32 branch reads a value, and only the
                // refund container and button change visibility.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefundButtonVisible
                            viewModelIsRefundButtonVisible = viewModel.isRefundButtonVisible();
                        }
                        updateLiveDataRegistration(1, viewModelIsRefundButtonVisible);

                        // read viewModel.isRefundButtonVisible.getValue()
                        viewModelIsRefundButtonVisibleGetValueGetValue = (viewModelIsRefundButtonVisible != null) ? viewModelIsRefundButtonVisible.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefundButtonVisible.getValue())
                        viewModelIsRefundButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefundButtonVisibleGetValueGetValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCancelButtonVisible
                            viewModelIsCancelButtonVisible = viewModel.isCancelButtonVisible();
                        }
                        updateLiveDataRegistration(2, viewModelIsCancelButtonVisible);

                        // read viewModel.isCancelButtonVisible.getValue()
                        viewModelIsCancelButtonVisibleGetValueGetValue = (viewModelIsCancelButtonVisible != null) ? viewModelIsCancelButtonVisible.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCancelButtonVisible.getValue())
                        viewModelIsCancelButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCancelButtonVisibleGetValueGetValue);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isChangeButtonVisible
                            viewModelIsChangeButtonVisible = viewModel.isChangeButtonVisible();
                        }
                        updateLiveDataRegistration(3, viewModelIsChangeButtonVisible);

                        // read viewModel.isChangeButtonVisible.getValue()
                        viewModelIsChangeButtonVisibleGetValueGetValue = (viewModelIsChangeButtonVisible != null) ? viewModelIsChangeButtonVisible.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChangeButtonVisible.getValue())
                        viewModelIsChangeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChangeButtonVisibleGetValueGetValue);
                }
        }
        // Change container and button share one visibility value so they always switch together.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewExtensionsKt.setVisibility(this.changeItineraryContainer, viewModelIsChangeButtonVisibleGetValue);
            ViewExtensionsKt.setVisibility(this.mmbChangeItineraryButton, viewModelIsChangeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewExtensionsKt.setVisibility(this.refundFormContainer, viewModelIsRefundButtonVisibleGetValue);
            ViewExtensionsKt.setVisibility(this.mmbRefundFormButton, viewModelIsRefundButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The progress bar follows the loading flag derived from the view state.
            ViewExtensionsKt.setVisibility(this.progressBar, viewModelIsLoading);
        }
        // Listeners are attached only on a full refresh, since the callback objects are final and
        // resolve the view model only when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mmbCancelBookingButton.setOnClickListener(cancelClickCallback);
            this.mmbChangeItineraryButton.setOnClickListener(changeClickCallback);
            this.mmbRefundFormButton.setOnClickListener(refundClickCallback);
        }
        // Cancel has no separate container; only the button's visibility follows its flag.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewExtensionsKt.setVisibility(this.mmbCancelBookingButton, viewModelIsCancelButtonVisibleGetValue);
        }
    }

    /**
     * Reads mViewModel when the click happens, so a click before a view model is set, or after it
     * is cleared, does nothing. Unknown source ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRefundApplicationFormClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelBookingClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeItineraryClicked();
                }
                break;
            }
        }
    }
}
