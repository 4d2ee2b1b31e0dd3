/*
 * Keeps the splash screen views in step with a splash view model. The model exposes three LiveData
 * values: a description string resource id, an illustration resource id and a view state. Each is
 * registered as an observed local field under one of the index constants. When a LiveData emits,
 * or the view model or the whole binding is invalidated, a bit is set in mDirtyFlags and a rebind
 * is requested. executeBindings later takes and clears those bits, re-reads only the affected
 * LiveData values and updates only the views that depend on them.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.draviria.android.architecture.jetpack.state.ViewState;
import com.draviria.android.initialization.viewmodel.SplashViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions go in slots 6 to 12; slots 0 to 5 hold the root
        // container and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_logo, 6);
        sViewsWithIds.put(R.id.loading_container, 7);
        sViewsWithIds.put(R.id.media_container, 8);
        sViewsWithIds.put(R.id.text_container, 9);
        sViewsWithIds.put(R.id.guideline_progress_top, 10);
        sViewsWithIds.put(R.id.guideline_progress_bottom, 11);
        sViewsWithIds.put(R.id.tutorial_fragment_container, 12);
    }
    // dirty flags: 0x1 descriptionResourceId, 0x2 illustrationResourceId, 0x4 viewState, 0x8 viewModel,
    // 0x10 invalidate all, 0x20/0x40 description value missing/present, 0x80/0x100 viewState not/is InitializationError
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 5 are the bound views found by tag, and 6 to 12 are
        // the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, one for each query index
        // below.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[11]
            , (Guideline) bindings[10]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ProgressBar) bindings[4]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[5]
            , (FrameLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[12]
            );
        // Clears the lookup tags of the bound views now that mapping is done; setRootTag attaches
        // this binding to the root.
        this.illustrationImageView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.messageTextView.setTag(null);
        this.offlineProgressBar.setTag(null);
        this.splashContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit. That bit is part of every mask executeBindings tests,
        // so the first pass evaluates all three groups.
        invalidateAll();
    }

    /**
     * Index of each observed LiveData in the base class's local field table.
     * updateLiveDataRegistration registers under it, and onFieldChange gets it back as
     * localFieldId.
     */
    private static final int QUERY_SPLASHVIEWMODEL_DESCRIPTIONRESOURCEID = 0;
    private static final int QUERY_SPLASHVIEWMODEL_ILLUSTRATIONRESOURCEID = 1;
    private static final int QUERY_SPLASHVIEWMODEL_VIEWSTATE = 2;
    /**
     * Replaces any pending bits instead of ORing, which loses nothing because 0x10 alone selects
     * every update group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until the next executeBindings clears them.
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
        // 97 is the same id that setViewModel notifies with; any other id returns false.
        if (97 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which lies in all three masks (0x19, 0x1a, 0x1c), so every LiveData is fetched
     * again from the new model. With null, the views get defaults: an empty message, illustration
     * id 0, both progress bars false and the loading heading.
     */
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners hear of the new variable first. requestRebind only schedules the pass; it does
        // not run it inside this call.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData emits; a true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case QUERY_SPLASHVIEWMODEL_DESCRIPTIONRESOURCEID :
                return onChangeViewModelDescriptionResourceId((LiveData<Integer>) object, fieldId);
            case QUERY_SPLASHVIEWMODEL_ILLUSTRATIONRESOURCEID :
                return onChangeViewModelIllustrationResourceId((LiveData<Integer>) object, fieldId);
            case QUERY_SPLASHVIEWMODEL_VIEWSTATE :
                return onChangeViewModelViewState((LiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole value; any other id is ignored and returns false, so
     * no rebind follows.
     */
    private boolean onChangeViewModelDescriptionResourceId(LiveData<Integer> ViewModelDescriptionResourceId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIllustrationResourceId(LiveData<Integer> ViewModelIllustrationResourceId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewState(LiveData<ViewState> ViewModelViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A change arriving mid-pass sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        SplashViewModel viewModel = mViewModel;
        Integer viewModelDescriptionResourceIdGetValue = null;
        boolean viewModelDescriptionResourceIdGetValueNotNull = false;
        int viewModelIllustrationResourceIdGetValueUnbox = 0;
        boolean viewModelViewStateInitializationError = false;
        boolean viewModelViewStateLoading = false;
        String titleTextViewResourcesString = null;
        String rootContextString = null;
        String messageText = null;

        // 0x1f covers all five input bits. Each mask below is 0x18 plus one LiveData bit. Example:
        // only the description emitted, so the flags are 0x1. Then 0x1 & 0x19 is nonzero while
        // 0x1a and 0x1c give 0, so only the message is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> viewModelDescriptionResourceId = null;
                if (viewModel != null) {
                    // read viewModel.descriptionResourceId
                    viewModelDescriptionResourceId = viewModel.getDescriptionResourceId();
                }
                // Moves the observer for this index to the current LiveData. When it is null the
                // slot is emptied, so the previous model's LiveData stays unobserved.
                updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_DESCRIPTIONRESOURCEID, viewModelDescriptionResourceId);
                if (viewModelDescriptionResourceId != null) {
                    // read viewModel.descriptionResourceId.getValue()
                    viewModelDescriptionResourceIdGetValue = viewModelDescriptionResourceId.getValue();
                }
                // read viewModel.descriptionResourceId.getValue() != null
                viewModelDescriptionResourceIdGetValueNotNull = (viewModelDescriptionResourceIdGetValue) != (null);
                // Local bits only: 0x40 for a non-null description, which alone enables the string
                // lookup below, and 0x20 otherwise.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelDescriptionResourceIdGetValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> viewModelIllustrationResourceId = null;
                if (viewModel != null) {
                    // read viewModel.illustrationResourceId
                    viewModelIllustrationResourceId = viewModel.getIllustrationResourceId();
                }
                // Same registration step for the illustration LiveData under its own index.
                updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_ILLUSTRATIONRESOURCEID, viewModelIllustrationResourceId);
                // A missing LiveData or value leaves this null; safeUnbox then turns it into 0 for
                // the image adapter.
                Integer viewModelIllustrationResourceIdGetValue = null;
                if (viewModelIllustrationResourceId != null) {
                    // read viewModel.illustrationResourceId.getValue()
                    viewModelIllustrationResourceIdGetValue = viewModelIllustrationResourceId.getValue();
                }
                // read safeUnbox(viewModel.illustrationResourceId.getValue())
                viewModelIllustrationResourceIdGetValueUnbox = ViewDataBinding.safeUnbox(viewModelIllustrationResourceIdGetValue);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<ViewState> viewModelViewState = null;
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_VIEWSTATE, viewModelViewState);
                // States are compared by identity with the singleton INSTANCE objects, so a null
                // or any other state matches neither and leaves both flags false.
                ViewState viewModelViewStateGetValue = null;
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }
                // read viewModel.viewState.getValue() == SplashViewModel.SplashViewState.InitializationError.INSTANCE
                viewModelViewStateInitializationError = viewModelViewStateGetValue == SplashViewModel.SplashViewState.InitializationError.INSTANCE;
                // read viewModel.viewState.getValue() == SplashViewModel.SplashViewState.Loading.INSTANCE
                viewModelViewStateLoading = viewModelViewStateGetValue == SplashViewModel.SplashViewState.Loading.INSTANCE;
                // Local bits: 0x100 for InitializationError, 0x80 for any other state.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelViewStateInitializationError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The offline heading is shown only for InitializationError; Loading, null and
                // every other state get the loading heading.
                titleTextViewResourcesString = titleTextView.getResources().getString(viewModelViewStateInitializationError ? R.string.mobile_onboarding_offline_heading : R.string.mobile_onboarding_loading_heading);
            }
        }
        // Only reached with 0x40 set, so the description is non-null here and safeUnbox passes its
        // value unchanged to getString.
        if ((dirtyFlags & 0x40L) != 0) {
            // read getRoot().getContext().getString(safeUnbox(viewModel.descriptionResourceId.getValue()))
            rootContextString = getRoot().getContext().getString(ViewDataBinding.safeUnbox(viewModelDescriptionResourceIdGetValue));
        }
        // Example: a description of null yields bit 0x20 and the message "". A resource id yields
        // bit 0x40, and the string is resolved through the root view's context.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.descriptionResourceId.getValue() != null ? getString(...) : ""
            messageText = viewModelDescriptionResourceIdGetValueNotNull ? rootContextString : "";
        }
        // All view writes come after all reads. Each one is guarded by the same mask as its
        // computation, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            DataBindingAdapter.setImageResource(this.illustrationImageView, viewModelIllustrationResourceIdGetValueUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: Loading gives the loading bar true, the offline bar false and the loading
            // heading. InitializationError gives the loading bar false, the offline bar true and
            // the offline heading.
            ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateLoading);
            ViewExtensionsKt.setVisibility(this.offlineProgressBar, viewModelViewStateInitializationError);
            TextViewBindingAdapter.setText(this.titleTextView, titleTextViewResourcesString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The message is written last; its value was settled in the 0x19 branch and the 0x40
            // lookup.
            TextViewBindingAdapter.setText(this.messageTextView, messageText);
        }
    }
}
