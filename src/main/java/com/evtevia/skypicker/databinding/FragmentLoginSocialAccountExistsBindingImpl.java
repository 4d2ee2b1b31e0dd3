/*
 * Binds a login screen's view model to its title, subtitle, magic-link text and loading button,
 * and sends that button's clicks back to the view model. A long of dirty flags records what
 * changed. Setting the view model, the loading LiveData emitting, the included progress overlay
 * changing and a full invalidation each set their own bit. executeBindings later takes and clears
 * those bits under the object's lock and refreshes only the views that depend on them. The
 * included overlay binding is kept in step because invalidation, lifecycle owner and execution are
 * all forwarded to it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentLoginSocialAccountExistsBindingImpl extends FragmentLoginSocialAccountExistsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 11 view slots; slot 0, the root layout, includes overlay_general_progress,
        // and that binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_general_progress"},
            new int[] {5},
            new int[] {R.layout.overlay_general_progress});
        // Views that carry an id but no binding expression are mapped to slots 6 to 10 so
        // mapBindings can still find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.bottom_guideline, 8);
        sViewsWithIds.put(R.id.hero_image_view, 9);
        sViewsWithIds.put(R.id.socials_fragment, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree once and fills an 11-slot array, which the private
     * constructor then casts into typed fields.
     */
    public FragmentLoginSocialAccountExistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSocialAccountExistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the overlay binding and slot 1
        // the loading LiveData, matching the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) bindings[5]
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Links the overlay to this binding as its container, so a rebind the overlay asks for
        // runs through this binding's pass.
        setContainedBinding(this.overlay);
        // Clears the tags mapBindings used to locate these views.
        this.requestMagicLinkButton.setTag(null);
        this.sendMagicLinkTextView.setTag(null);
        this.socialAccountExistsViewPart.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets only the setup bit 0x8, which lies inside the 0xe and 0xc masks too, so the first
        // pass attaches the listener, hides the overlay and reads whatever view model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the setup bit, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        // The overlay keeps its own dirty flags, so it has to be invalidated separately.
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in either this binding or the overlay counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 97 is the id setViewModel also reports through notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not taken.
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginSocialsExistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x4 and schedules a rebind; with null the next pass reads
     * nothing from it and the button's loading state becomes false.
     */
    public void setViewModel(com.draviria.android.login.ui.LoginSocialsExistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the overlay's LiveData observers follow the same lifecycle as this
        // binding's.
        overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the overlay and 1 the loading LiveData; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOverlay((com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRequestMagicLinkButtonLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole object, marks bit 0x1; that bit is in none of executeBindings'
     * masks, so its only effect is the executeBindingsOn(overlay) call.
     */
    private boolean onChangeOverlay(com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding Overlay, int fieldId) {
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
    /**
     * A LiveData emission arrives as field id 0 and marks bit 0x2, which leads executeBindings to
     * refresh only the loading state.
     */
    private boolean onChangeViewModelRequestMagicLinkButtonLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestMagicLinkButtonLoading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a change flagged while
            // views are updating lands in fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelRequestMagicLinkText = null;
        int viewModelSubtitle = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRequestMagicLinkButtonLoading = null;
        com.draviria.android.login.ui.LoginSocialsExistViewModel viewModel = mViewModel;
        boolean viewModelRequestMagicLinkButtonLoadingGetValue = false;
        int viewModelTitle = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRequestMagicLinkButtonLoadingViewModelIsRequestMagicLinkButtonLoading = null;

        // Example: a LiveData emission alone gives 0x2, which passes this test but fails the 0xc
        // test below, so the texts are skipped and only the loading value is reread.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.requestMagicLinkText
                    viewModelRequestMagicLinkText = viewModel.getRequestMagicLinkText();
                }

                // The LiveData is looked up again on every pass through this branch, so a view
                // model that returns a different instance is picked up.
                if (viewModel != null) {
                    // read viewModel.isRequestMagicLinkButtonLoading()
                    viewModelRequestMagicLinkButtonLoadingViewModelIsRequestMagicLinkButtonLoading = viewModel.isRequestMagicLinkButtonLoading();
                }

            // Moves the observer on local field 1 to the current LiveData; null drops any earlier
            // registration, as happens when there is no view model.
            updateLiveDataRegistration(1, viewModelRequestMagicLinkButtonLoadingViewModelIsRequestMagicLinkButtonLoading);

                if (viewModelRequestMagicLinkButtonLoadingViewModelIsRequestMagicLinkButtonLoading != null) {
                    // read viewModel.isRequestMagicLinkButtonLoading().getValue()
                    viewModelRequestMagicLinkButtonLoading = viewModelRequestMagicLinkButtonLoadingViewModelIsRequestMagicLinkButtonLoading;
                    // safeUnbox turns a null LiveData value into false, so the button shows as not
                    // loading until a value arrives.
                    viewModelRequestMagicLinkButtonLoadingGetValue = safeUnbox(viewModelRequestMagicLinkButtonLoading.getValue());
                }
        }
        // Runs on setup only: the overlay starts hidden and the click listener is attached once
        // per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                // read overlay.visible = false
                overlay.setVisible(false);
                // read requestMagicLinkButton.setOnClickListener(mCallback1)
                this.requestMagicLinkButton.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the read above, so a missing view model or LiveData resets the
        // button to not loading.
        if ((dirtyFlags & 0xeL) != 0) {

                // read requestMagicLinkButton.loading = viewModel.isRequestMagicLinkButtonLoading().getValue()
                com.evtevia.skypicker.widget.LoadingButton.setLoading(this.requestMagicLinkButton, viewModelRequestMagicLinkButtonLoadingGetValue);
        }
        // Texts change only with the view model or on setup, not on a loading emission.
        if ((dirtyFlags & 0xcL) != 0) {

                // read sendMagicLinkTextView.text = viewModel.requestMagicLinkText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMagicLinkTextView, viewModelRequestMagicLinkText);
                // read subtitleTextView.setText(viewModel.subtitle)
                this.subtitleTextView.setText(viewModelSubtitle);
                // read titleTextView.setText(viewModel.title)
                this.titleTextView.setText(viewModelTitle);
        }
        // Runs the overlay's pending bindings after this binding's own, including the visibility
        // set above.
        executeBindingsOn(overlay);
    }
    /**
     * The field is read once into a local so the null test and the call use the same view model; a
     * tap with no view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.login.ui.LoginSocialsExistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSocialAccountExistsRequestMagicLinkButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overlay
        flag 1 (0x2L): viewModel.isRequestMagicLinkButtonLoading()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
