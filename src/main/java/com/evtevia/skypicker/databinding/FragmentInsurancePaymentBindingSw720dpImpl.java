/*
 * Carries the same bindings as FragmentInsurancePaymentBindingImpl over the same seven views: a
 * pay button, summary widget, terms switch and terms text driven by an InsurancePaymentViewModel.
 * setViewModel stores the model and sets a dirty bit, and each watched observable reports changes
 * through onFieldChange, which marks one more bit. executeBindings snapshots those bits and
 * refreshes only the matching views. User actions go back through the two callback listeners to
 * onPayNowClick and onTermsSwitchCheckedChanged. All access to mDirtyFlags is synchronized on this
 * object.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements both callback listener interfaces, so this object receives the click and
 * checked-change events itself and forwards them to whatever view model is current at that moment.
 */
public class FragmentInsurancePaymentBindingSw720dpImpl extends FragmentInsurancePaymentBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener, com.evtevia.skypicker.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.insurance_payment_scroll_view, 5);
        sViewsWithIds.put(R.id.child_fragment_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener payNowButtonClickListener;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener termsSwitchCheckedListener;
    // Constructor
    public FragmentInsurancePaymentBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven entries, and the constructor below reads indices 0 to 6 with fixed
        // casts, so a layout change that moves a view breaks construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInsurancePaymentBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets up five observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (com.evtevia.skypicker.widget.SummaryLayout) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payNowButton.setTag(null);
        this.summaryWidget.setTag(null);
        this.termsSwitch.setTag(null);
        // Each view located through its tag has that tag reset to null once found.
        this.termsTextView.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from there.
        setRootTag(root);
        // listeners
        payNowButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 identify the click and switch listeners; the callback methods here
        // ignore them because each listener has its own method.
        termsSwitchCheckedListener = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets the listener bit 0x40, which every mask in executeBindings includes, so the first
        // pass fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40 alone, since that bit is part of each mask
                // executeBindings tests and so triggers a complete refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some bit awaits a pass, whether from invalidateAll, setViewModel or an
            // observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is routed to setViewModel. Anything else returns false without touching the
        // binding.
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every value mask but not the listener mask, so swapping the
            // model re-reads and re-registers every value while the listeners stay attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        // Queues a pass of executeBindings; bits set before it runs are processed together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the first argument of the updateRegistration calls in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermsText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelStateIsTermsSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStateTermsError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStateIsSummaryWidgetVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStatePayButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTermsText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTermsText, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, marks the bit. Other ids
        // return false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsTermsSwitchChecked(androidx.databinding.ObservableBoolean ViewModelStateIsTermsSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateTermsError(androidx.databinding.ObservableField<java.lang.String> ViewModelStateTermsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSummaryWidgetVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSummaryWidgetVisible, int fieldId) {
        // Marks only bit 0x8, so the next pass touches just the summary widget's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePayButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePayButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the bits together under the lock keeps a change made during this
            // pass for the next one instead of losing it.
            mDirtyFlags = 0;
        }
        com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel viewModel = mViewModel;
        // Defaults are null or false. A missing view model or state therefore yields null text, an
        // unchecked switch and false visibility on the views.
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTermsText = null;
        java.lang.String viewModelStateTermsErrorGet = null;
        java.lang.CharSequence viewModelTermsTextGet = null;
        java.lang.String viewModelStatePayButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateTermsError = null;
        boolean viewModelStateIsSummaryWidgetVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsTermsSwitchChecked = null;
        boolean viewModelStateIsTermsSwitchCheckedGet = false;
        com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePayButtonText = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSummaryWidgetVisible = null;

        // If no bit from 0 to 6 is set, every read and every apply below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 (0x40 | 0x20 | 0x1) means termsText is fetched after invalidateAll, after
            // setViewModel, or when termsText itself changed. A lone 0x10 change skips it.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel viewModelJavaLangObjectViewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModelJavaLangObjectViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelTermsText = viewModelJavaLangObjectViewModel.getTermsText();
                    }


                    // Re-registering slot 0 on each pass moves the watch onto the current model's
                    // termsText; null is registered when there is no view model.
                    updateRegistration(0, viewModelTermsText);


                    if (viewModelTermsText != null) {
                        {
                                // read viewModel.termsText.get()
                                viewModelTermsTextGet = viewModelTermsText.get();
                        }
                    }
            }
            // 0x7e equals 0x62 | 0x64 | 0x68 | 0x70, so the state object is fetched once for
            // whichever state blocks follow.
            if ((dirtyFlags & 0x7eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = (com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel.State) viewModel.getState();
                    }
                    // Pattern for each state field: fetch the observable, register it in its slot,
                    // then read its value only when the observable is not null.
                    if ((dirtyFlags & 0x62L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.isTermsSwitchChecked
                            viewModelStateIsTermsSwitchChecked = viewModelState.isTermsSwitchChecked();
                        }


                        updateRegistration(1, viewModelStateIsTermsSwitchChecked);


                        if (viewModelStateIsTermsSwitchChecked != null) {
                            // read viewModel.state.isTermsSwitchChecked.get()
                            viewModelStateIsTermsSwitchCheckedGet = viewModelStateIsTermsSwitchChecked.get();
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.termsError
                            viewModelStateTermsError = viewModelState.getTermsError();
                        }


                        updateRegistration(2, viewModelStateTermsError);


                        if (viewModelStateTermsError != null) {
                            // read viewModel.state.termsError.get()
                            viewModelStateTermsErrorGet = viewModelStateTermsError.get();
                        }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.isSummaryWidgetVisible
                            viewModelStateIsSummaryWidgetVisible = viewModelState.isSummaryWidgetVisible();
                        }


                        updateRegistration(3, viewModelStateIsSummaryWidgetVisible);


                        if (viewModelStateIsSummaryWidgetVisible != null) {
                            // read viewModel.state.isSummaryWidgetVisible.get()
                            viewModelStateIsSummaryWidgetVisibleGet = viewModelStateIsSummaryWidgetVisible.get();
                        }
                    }
                    // 0x70 is 0x40 | 0x20 | 0x10, so the pay button text is re-read only on a full
                    // rebind, a new view model, or a payButtonText change.
                    if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.payButtonText
                            viewModelStatePayButtonText = viewModelState.getPayButtonText();
                        }


                        updateRegistration(4, viewModelStatePayButtonText);


                        if (viewModelStatePayButtonText != null) {
                            // read viewModel.state.payButtonText.get()
                            viewModelStatePayButtonTextGet = viewModelStatePayButtonText.get();
                        }
                    }
            }
        }
        // Only the full-rebind bit attaches the listeners. Because the callbacks read mViewModel
        // when an event fires, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.payNowButton.setOnClickListener(payNowButtonClickListener);
            // The null inverse listener means no two-way binding; toggles reach the view model
            // only through termsSwitchCheckedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsSwitch, termsSwitchCheckedListener, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payNowButton, viewModelStatePayButtonTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives false whenever the state or its observable was missing on this pass.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.summaryWidget, viewModelStateIsSummaryWidgetVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter calls setChecked only on a real change. That change fires the listener
            // attached above, which passes the value back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsSwitch, viewModelStateIsTermsSwitchCheckedGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsTextView, viewModelTermsTextGet);
        }
        // With bits 0x1 and 0x4 both set, the text is applied before the error helper runs on the
        // same TextView.
        if ((dirtyFlags & 0x64L) != 0) {

            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextViewErrorCustom(this.termsTextView, viewModelStateTermsErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reached from payNowButtonClickListener. A click with no view model set does nothing, and
        // neither sourceId nor the view is used.
        com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPayNowClick();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // Forwards the new checked value, callbackArg_1. Without a view model the switch still
        // toggles but nothing else is told.
        com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTermsSwitchCheckedChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.termsText
        flag 1 (0x2L): viewModel.state.isTermsSwitchChecked
        flag 2 (0x4L): viewModel.state.termsError
        flag 3 (0x8L): viewModel.state.isSummaryWidgetVisible
        flag 4 (0x10L): viewModel.state.payButtonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
