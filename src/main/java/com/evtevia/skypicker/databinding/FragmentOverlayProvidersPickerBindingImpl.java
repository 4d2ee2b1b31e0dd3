/*
 * Binds the providers picker overlay to a ProvidersPickerViewModel. It maps the inflated views
 * into fields and keeps a bit set of dirty flags. On each rebind it writes the selected provider's
 * name, formatted price and loyalty points text, plus two visibility values, into the views.
 * Setting the view model, or a change in either of its ObservableBoolean fields, only marks flags
 * and requests a rebind; executeBindings later reads the model and writes only the views whose
 * flags are set. An included layout binding is invalidated, given the lifecycle owner and executed
 * along with this one, and the close button's clicks call the view model's onClose.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlayProvidersPickerBindingImpl extends FragmentOverlayProvidersPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the array size passed to mapBindings. The include registered on the
        // view at index 1 puts the widget layout's binding into slot 8, which the constructor
        // hands to the base class.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"widget_powered_by_kayak"},
            new int[] {8},
            new int[] {com.skypicker.main.R.layout.widget_powered_by_kayak});
        // Views that have ids but no binding expressions are found by id and stored in slots 9 to
        // 12, after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.kiwi_provider_container, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.kiwi_provider_divider, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.options_text_view, 11);
        sViewsWithIds.put(com.skypicker.main.R.id.providers_recycler_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The text views in slots 2 and 3 receive the provider name and the formatted price; they are
     * kept only in this class and not exposed by the base binding.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback235;

    /**
     * mapBindings walks the root once and fills a 13-element array whose indices are the slots the
     * private constructor reads.
     */
    public FragmentOverlayProvidersPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayProvidersPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: slot 0 is the included layout binding, and slots 1 and 2
        // are the view model's two ObservableBoolean fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (WidgetPoweredByKayakBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed to locate views during mapBindings, so they are cleared and
        // the views carry no binding tag afterwards.
        this.closeButton.setTag(null);
        this.kiwiProviderGroup.setTag(null);
        this.kiwiProviderLoyaltyPoints.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nestedScrollView.setTag(null);
        // Makes this binding the container of the included one; the included binding is executed
        // from the end of executeBindings.
        setContainedBinding(this.poweredByKayakLayout);
        this.showMoreTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback235 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit. Every mask in executeBindings contains 0x10, so the first pass
        // writes all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x10 alone already selects
                // every branch, so any individual bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views as well.
        poweredByKayakLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if any local flag is set or the included binding still has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (poweredByKayakLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled. A non-null value of another type throws
        // ClassCastException at the cast; any other id returns false so the caller knows nothing
        // was set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x18, 0x1a and 0x1c, so a new view model re-reads the state
            // texts and both visibility fields.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told about id 97 before the rebind is scheduled; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        poweredByKayakLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration. An ObservableBoolean reports a
        // value change with fieldId 0, so each handler sets its bit only then and returns true,
        // which makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePoweredByKayakLayout((WidgetPoweredByKayakBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsKiwiProviderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowMoreVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change notice from the included binding sets 0x1. No view branch here tests
     * that bit, but the nonzero flag still makes hasPendingBindings return true.
     */
    private boolean onChangePoweredByKayakLayout(WidgetPoweredByKayakBinding PoweredByKayakLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsKiwiProviderVisible(androidx.databinding.ObservableBoolean ViewModelIsKiwiProviderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMoreVisible(androidx.databinding.ObservableBoolean ViewModelIsShowMoreVisible, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateKiwiProviderVisualProviderName = null;
        java.lang.String viewModelStateKiwiProviderVisualLoyaltyPointsMessage = null;
        boolean viewModelIsKiwiProviderVisibleGet = false;
        com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel viewModel = mViewModel;
        boolean viewModelIsShowMoreVisibleGet = false;
        java.lang.String viewModelStateKiwiProviderVisualFormattedPrice = null;
        com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel.State viewModelState = null;
        com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel.ProviderVisual viewModelStateKiwiProviderVisual = null;
        com.draviria.android.search.travelform.network.response.Provider viewModelStateKiwiProviderVisualProvider = null;
        androidx.databinding.ObservableBoolean viewModelIsKiwiProviderVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMoreVisible = null;

        // This block runs when the view model was replaced (0x8) or on a full rebind (0x10).
        // Example: dirty 0x4 gives 0x4 & 0x18 = 0, so the texts are left alone when only show-more
        // visibility changed.
        if ((dirtyFlags & 0x18L) != 0) {



                // Each link of viewModel.state.kiwiProviderVisual.provider.name is null-checked,
                // so a missing link leaves the dependent strings null instead of throwing.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = ((com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel.State) viewModel.getState());
                }


                if (viewModelState != null) {
                    // read viewModel.state.kiwiProviderVisual
                    viewModelStateKiwiProviderVisual = viewModelState.getKiwiProviderVisual();
                }


                if (viewModelStateKiwiProviderVisual != null) {
                    // read viewModel.state.kiwiProviderVisual.formattedPrice
                    viewModelStateKiwiProviderVisualFormattedPrice = viewModelStateKiwiProviderVisual.getFormattedPrice();
                    // read viewModel.state.kiwiProviderVisual.provider
                    viewModelStateKiwiProviderVisualProvider = viewModelStateKiwiProviderVisual.getProvider();
                    // read viewModel.state.kiwiProviderVisual.loyaltyPointsMessage
                    viewModelStateKiwiProviderVisualLoyaltyPointsMessage = viewModelStateKiwiProviderVisual.getLoyaltyPointsMessage();
                }


                if (viewModelStateKiwiProviderVisualProvider != null) {
                    // read viewModel.state.kiwiProviderVisual.provider.name
                    viewModelStateKiwiProviderVisualProviderName = viewModelStateKiwiProviderVisualProvider.getName();
                }
        }
        // Mask 0x1a is 0x10 | 0x8 | 0x2: the value is re-read when this ObservableBoolean fires,
        // or when a new view model may hold a different one.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isKiwiProviderVisible
                    viewModelIsKiwiProviderVisible = viewModel.isKiwiProviderVisible();
                }
                // Registering slot 1 on every such pass moves the listener to whatever
                // ObservableBoolean the current model returns. A null value drops the old
                // listener, and the boolean stays false.
                updateRegistration(1, viewModelIsKiwiProviderVisible);


                if (viewModelIsKiwiProviderVisible != null) {
                    // read viewModel.isKiwiProviderVisible.get()
                    viewModelIsKiwiProviderVisibleGet = viewModelIsKiwiProviderVisible.get();
                }
        }
        // Same pattern for show-more visibility, with bit 0x4 (mask 0x1c) and slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowMoreVisible
                    viewModelIsShowMoreVisible = viewModel.isShowMoreVisible();
                }
                updateRegistration(2, viewModelIsShowMoreVisible);


                if (viewModelIsShowMoreVisible != null) {
                    // read viewModel.isShowMoreVisible.get()
                    viewModelIsShowMoreVisibleGet = viewModelIsShowMoreVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full rebind attaches the click listener and sets the included layout visible,
            // since neither depends on the view model.
            this.closeButton.setOnClickListener(mCallback235);
            this.poweredByKayakLayout.setIsVisible(true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or field leaves the boolean false, and that false is what
            // setVisibility receives for the provider group.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.kiwiProviderGroup, viewModelIsKiwiProviderVisibleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each setText receives null when any link of the state chain was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kiwiProviderLoyaltyPoints, viewModelStateKiwiProviderVisualLoyaltyPointsMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStateKiwiProviderVisualProviderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStateKiwiProviderVisualFormattedPrice);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.showMoreTextView, viewModelIsShowMoreVisibleGet);
        }
        // The included binding runs last, after this binding's own views, whether or not any local
        // bit was set.
        executeBindingsOn(poweredByKayakLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poweredByKayakLayout
        flag 1 (0x2L): viewModel.isKiwiProviderVisible
        flag 2 (0x4L): viewModel.isShowMoreVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
