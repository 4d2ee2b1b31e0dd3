/*
 * Does the same work as ActivitySplashBindingImpl, with the same view slots, LiveData indexes and
 * rebind flow, but shows the description differently. The description resource id is unboxed to an
 * int and handed straight to TextView.setText(int), which looks it up as a string resource. There
 * is no root-context lookup and no empty-string fallback. Change bits, rebind requests and the
 * read-then-clear pass follow the same masks, so a change to the view model's fields touches both
 * classes.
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

public class ActivitySplashBindingSw720dpImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are views located by id only; no expression writes to them.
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
    // 0x10 invalidate all, 0x20/0x40 viewState not/is InitializationError
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root container at 0, the five bound views at 1 to 5, and the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData fields are observed, matching the three query indexes below.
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
        // Clears each bound view's lookup tag after mapping; setRootTag then links the root to
        // this binding.
        this.illustrationImageView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.messageTextView.setTag(null);
        this.offlineProgressBar.setTag(null);
        this.splashContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, which every mask includes, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    /**
     * Slots in the base class's observed-field table, shared by updateLiveDataRegistration and
     * onFieldChange.
     */
    private static final int QUERY_SPLASHVIEWMODEL_DESCRIPTIONRESOURCEID = 0;
    private static final int QUERY_SPLASHVIEWMODEL_ILLUSTRATIONRESOURCEID = 1;
    private static final int QUERY_SPLASHVIEWMODEL_VIEWSTATE = 2;
    /**
     * Overwrites the flags with 0x10; since 0x10 appears in 0x19, 0x1a and 0x1c, no pending group
     * is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for executeBindings.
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
        // Only id 97 is accepted; setViewModel reports changes under the same id.
        if (97 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setting a model adds 0x8. Then 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all
     * nonzero, so each LiveData is fetched again from the new model and re-registered.
     */
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Routes a LiveData emission by its local index to the handler that sets that LiveData's bit;
     * unknown indexes return false.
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
     * Only fieldId 0, a change of the whole value, marks the description dirty and asks for a
     * rebind.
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
        // Taking and zeroing the flags together under the lock means an emission during the pass
        // sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads are declared at method scope and stay null or 0 unless their group runs. Views
        // are written under the same masks, so stale defaults never reach a view whose group was
        // skipped.
        LiveData<ViewState> viewModelViewState = null;
        int viewModelGetDescriptionResourceIdGetValueUnbox = 0;
        boolean viewModelViewStateGetValueTypeInitializationError = false;
        Integer viewModelIllustrationResourceIdGetValue = null;
        ViewState viewModelViewStateGetValue = null;
        String titleTextViewResourcesString = null;
        LiveData<Integer> viewModelIllustrationResourceId = null;
        // One read of the model for the whole pass.
        SplashViewModel viewModel = mViewModel;
        boolean viewModelViewStateGetValueTypeLoading = false;
        int viewModelGetIllustrationResourceIdGetValueUnbox = 0;
        LiveData<Integer> viewModelDescriptionResourceId = null;
        Integer viewModelDescriptionResourceIdGetValue = null;


        // Any of the five input bits makes at least one group below run.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: flags 0x1 from a description emission. 0x1 & 0x19 is nonzero, but 0x1a
                // and 0x1c give 0, so only the message is refreshed.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.descriptionResourceId
                            viewModelDescriptionResourceId = viewModel.getDescriptionResourceId();
                        }
                        // Points the observer at the current LiveData, or clears the slot when
                        // there is none, so the previous model's LiveData is not watched.
                        updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_DESCRIPTIONRESOURCEID, viewModelDescriptionResourceId);
                        // A missing LiveData or value leaves the Integer null, and safeUnbox turns
                        // it into 0.
                        if (viewModelDescriptionResourceId != null) {
                            // read viewModel.descriptionResourceId.getValue()
                            viewModelDescriptionResourceIdGetValue = viewModelDescriptionResourceId.getValue();
                        }

                        // read safeUnbox(viewModel.descriptionResourceId.getValue())
                        viewModelGetDescriptionResourceIdGetValueUnbox = ViewDataBinding.safeUnbox(viewModelDescriptionResourceIdGetValue);
                }


                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.illustrationResourceId
                            viewModelIllustrationResourceId = viewModel.getIllustrationResourceId();
                        }
                        // Same observer swap for the illustration LiveData.
                        updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_ILLUSTRATIONRESOURCEID, viewModelIllustrationResourceId);
                        if (viewModelIllustrationResourceId != null) {
                            // read viewModel.illustrationResourceId.getValue()
                            viewModelIllustrationResourceIdGetValue = viewModelIllustrationResourceId.getValue();
                        }

                        // read safeUnbox(viewModel.illustrationResourceId.getValue())
                        viewModelGetIllustrationResourceIdGetValueUnbox = ViewDataBinding.safeUnbox(viewModelIllustrationResourceIdGetValue);
                }


                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.viewState
                            viewModelViewState = viewModel.getViewState();
                        }
                        // Same observer swap for the view-state LiveData; the state is then
                        // compared by identity with the singleton INSTANCE values.
                        updateLiveDataRegistration(QUERY_SPLASHVIEWMODEL_VIEWSTATE, viewModelViewState);
                        if (viewModelViewState != null) {
                            // read viewModel.viewState.getValue()
                            viewModelViewStateGetValue = viewModelViewState.getValue();
                        }

                        // read viewModel.viewState.getValue() == SplashViewModel.SplashViewState.InitializationError.INSTANCE
                        viewModelViewStateGetValueTypeInitializationError = viewModelViewStateGetValue == SplashViewModel.SplashViewState.InitializationError.INSTANCE;
                        // read viewModel.viewState.getValue() == SplashViewModel.SplashViewState.Loading.INSTANCE
                        viewModelViewStateGetValueTypeLoading = viewModelViewStateGetValue == SplashViewModel.SplashViewState.Loading.INSTANCE;
                        // Local bits: 0x40 for InitializationError, 0x20 otherwise. Only
                        // InitializationError selects the offline heading; Loading, null and any
                        // other state select the loading heading.
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelViewStateGetValueTypeInitializationError) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read viewModel.viewState.getValue() == SplashViewModel.SplashViewState.InitializationError.INSTANCE ? offline heading : loading heading
                        titleTextViewResourcesString = titleTextView.getResources().getString(viewModelViewStateGetValueTypeInitializationError ? R.string.mobile_onboarding_offline_heading : R.string.mobile_onboarding_loading_heading);
                }
        }
        // Illustration id, 0 when absent, is passed to the image adapter only when its group ran.
        if ((dirtyFlags & 0x1aL) != 0) {
            DataBindingAdapter.setImageResource(this.illustrationImageView, viewModelGetIllustrationResourceIdGetValueUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: a null state leaves both flags false, so both progress bars get false while
            // the title shows the loading heading.
            ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateGetValueTypeLoading);
            ViewExtensionsKt.setVisibility(this.offlineProgressBar, viewModelViewStateGetValueTypeInitializationError);
            TextViewBindingAdapter.setText(this.titleTextView, titleTextViewResourcesString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setText(int) resolves the id through the view's resources. A missing description
            // arrives here as 0, since nothing maps it to an empty string.
            this.messageTextView.setText(viewModelGetDescriptionResourceIdGetValueUnbox);
        }
    }
}
