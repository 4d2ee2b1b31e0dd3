/*
 * Binds a MessagesViewModel to the messages screen by observing four LiveData values (view state,
 * content visibility, sign-in button visibility and empty subtitle text) and pushing them into the
 * empty/loading container and the message list. Each change sets a bit in mDirtyFlags and requests
 * a rebind, which leads to executeBindings. That method takes and clears the bits, then reruns
 * only the sections whose mask matches. Bits 0x1 to 0x8 track the four LiveData, 0x10 tracks the
 * view model itself and 0x20 marks a full invalidation. Clicks on the container's button return
 * through _internalCallbackOnClick and reach the view model's sign-in handler.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id: the toolbar lands at
        // index 3 and the refresh container at index 4 of the bindings array, while indexes 0 to 2
        // are found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single click listener; the id 1 it is built with is what _internalCallbackOnClick
     * receives as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    /**
     * Public entry point. mapBindings walks the root and fills a five-slot array, one slot for
     * each index used by the private constructor.
     */
    public FragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the local field count, one slot for each LiveData that
        // executeBindings registers under ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the binding tags after the views are located keeps them from being matched
        // again. The root gets its own tag through setRootTag so the binding can later be found
        // from the view.
        this.emptyContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messagesRecyclerView.setTag(null);
        setRootTag(root);
        mCallback200 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so that every section of executeBindings runs at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing it in is enough, because every section mask in
                // executeBindings includes 0x20. The assignment also replaces the all-ones initial
                // value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags matter here; this binding has no nested bindings whose pending
        // state would also need checking.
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
        // Id 97 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows the variable was not set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.messages.ui.MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.messages.ui.MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every LiveData section read its value again, because each observed
            // LiveData comes from the view model and may now be a different instance.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that variable 97 changed, then schedules
        // executeBindings; the actual view updates are deferred to that pass.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the view state, 1 content visibility, 2 sign-in button visibility and 3 subtitle text.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSignInButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptySubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // Only fieldId 0, a whole-value change, sets bit 0x1 and returns true to request a rebind;
        // any other id is ignored. The three handlers below follow the same rule with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSignInButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSignInButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptySubtitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptySubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while
            // bindings run therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue = false;
        com.draviria.android.messages.ui.MessagesViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignInButtonVisibleGetValue = false;
        java.lang.String viewModelEmptySubtitleTextGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean viewModelViewStateGetValueViewStateLoadingINSTANCE = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible = null;
        java.lang.Boolean viewModelIsContentVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSignInButtonVisible = null;
        java.lang.Boolean viewModelIsSignInButtonVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptySubtitleText = null;
        java.lang.Boolean notViewModelIsContentVisibleGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 reruns this section on its own LiveData bit, on a new view model or on a
            // full invalidation. For example, flags 0x10 from setViewModel match because 0x10 &
            // 0x31 is nonzero.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Registering slot 0 on every pass ties change callbacks to the current
                    // LiveData. When the view model is null, the null registration leaves no view
                    // state observed.
                    updateLiveDataRegistration(0, viewModelViewState);


                    // The value is compared by reference with the Loading singleton. A null view
                    // model, null LiveData or null value all give false, so the container is not
                    // shown as loading.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelViewStateGetValueViewStateLoadingINSTANCE = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }

            boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue_ = false;
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsContentVisible);


                    // safeUnbox turns a null Boolean into false. For example, if isContentVisible
                    // holds null, content is false and its negation is true, so the empty
                    // container is flagged visible and the list hidden.
                    if (viewModelIsContentVisible != null) {
                        // read viewModel.isContentVisible.getValue()
                        viewModelIsContentVisibleGetValue = viewModelIsContentVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContentVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContentVisibleGetValue);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContentVisible.getValue())
                    notViewModelIsContentVisibleGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContentVisible.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue_ = androidx.databinding.ViewDataBinding.safeUnbox(notViewModelIsContentVisibleGetValue);
                    // The negated value is stored in a variable declared outside this block so the
                    // visibility section further down can read it.
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue = androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue_;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSignInButtonVisible
                        viewModelIsSignInButtonVisible = viewModel.isSignInButtonVisible();
                    }
                    // Slot 2 follows the same rule as slot 0: it is re-registered on every pass,
                    // and a null Boolean unboxes to false, which hides the sign-in button.
                    updateLiveDataRegistration(2, viewModelIsSignInButtonVisible);


                    if (viewModelIsSignInButtonVisible != null) {
                        // read viewModel.isSignInButtonVisible.getValue()
                        viewModelIsSignInButtonVisibleGetValue = viewModelIsSignInButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSignInButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignInButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSignInButtonVisibleGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptySubtitleText
                        viewModelEmptySubtitleText = viewModel.getEmptySubtitleText();
                    }
                    // If the subtitle LiveData or its value is null, the subtitle applied later is
                    // null.
                    updateLiveDataRegistration(3, viewModelEmptySubtitleText);


                    if (viewModelEmptySubtitleText != null) {
                        // read viewModel.emptySubtitleText.getValue()
                        viewModelEmptySubtitleTextGetValue = viewModelEmptySubtitleText.getValue();
                    }
            }
        }
        // The list and the empty container get opposite flags computed from the same value.
        if ((dirtyFlags & 0x32L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsContentVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.messagesRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue);
        }
        // The button title and click listener do not depend on the view model, so they are set
        // only on a full invalidation (bit 0x20), not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.emptyContainer.setButtonTitle(this.emptyContainer.getResources().getString(R.string.account_sign_in));
            com.draviria.android.widget.EmptyLoadingLayout.setOnButtonClickListener(this.emptyContainer, mCallback200);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.draviria.android.widget.EmptyLoadingLayout.setIsButtonVisible(this.emptyContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignInButtonVisibleGetValue);
        }
        // Mask 0x31 matches the read section above, so the loading flag applied here was computed
        // in this same pass.
        if ((dirtyFlags & 0x31L) != 0) {

            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyContainer, viewModelViewStateGetValueViewStateLoadingINSTANCE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.emptyContainer.setSubtitle(viewModelEmptySubtitleTextGetValue);
        }
    }
    /**
     * sourceId is ignored because mCallback200 is the only callback. The view model is read at
     * click time, so a click before setViewModel, or after the model is set to null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.messages.ui.MessagesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSignInButtonClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
