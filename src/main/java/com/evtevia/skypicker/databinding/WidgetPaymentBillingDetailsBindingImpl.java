/*
 * Connects a payment billing-details view model to a card that holds a toggle switch, an add
 * button, an included summary binding and a CPF text field. Changes from the view model's CPF
 * field object, its visual LiveData and its CPF-visibility LiveData set bits in mDirtyFlags.
 * executeBindings takes those bits, re-registers observers, refreshes only the matching views and
 * finally binds the included summary. User input flows back three ways: typing in cpfEditText
 * writes the CPF field value, toggling the switch calls the visual's onToggleClick, and tapping
 * the add button calls onAddClick while the visual is Opened.Empty.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetPaymentBillingDetailsBindingImpl extends WidgetPaymentBillingDetailsBinding implements com.evtevia.skypicker.generated.callback.OnCheckedChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4, the CardView container, includes the item_billing_details_list_adapter layout,
        // whose binding lands in slot 9. With 11 slots in total, slot 10 is left for the title.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"item_billing_details_list_adapter"},
            new int[] {9},
            new int[] {R.layout.item_billing_details_list_adapter});
        sViewsWithIds = new android.util.SparseIntArray();
        // title is found by its view id rather than by a binding tag, so this map tells
        // mapBindings to place it in slot 10.
        sViewsWithIds.put(com.skypicker.main.R.id.title, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback17;
    /**
     * Both listeners forward to this class's _internalCallback methods. The source ids 1 and 2 are
     * passed along, but each callback method serves one view and does not read them.
     */
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cpfEditTextInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each change to cpfEditText's text and writes that text into the current view
        // model's CPF field. It does nothing when the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.cpfIdField.value
            //         is viewModel.cpfIdField.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cpfEditText);
            // localize variables for thread safety
            // viewModel.cpfIdField != null
            boolean viewModelCpfIdFieldJavaLangObjectNull = false;
            // viewModel
            com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel viewModel = mViewModel;
            // viewModel.cpfIdField
            com.draviria.android.payment.model.view.CpfIdField viewModelCpfIdField = null;



            viewModelCpfIdFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCpfIdFieldJavaLangObjectNull) {




                // The field is fetched at change time rather than taken from the last bind, so
                // edits go to whichever view model is set now.
                viewModelCpfIdField = viewModel.getCpfIdField();

                viewModelCpfIdFieldJavaLangObjectNull = (viewModelCpfIdField) != (null);
                if (viewModelCpfIdFieldJavaLangObjectNull) {




                    viewModelCpfIdField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public WidgetPaymentBillingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetPaymentBillingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (ids 0–3). These are the ids used by the
        // registration calls in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[1]
            , (com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterBinding) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.addBillingDetailsButton.setTag(null);
        this.applySwitch.setTag(null);
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.billingDetailsInfo);
        this.billingDetailsInfoContainer.setTag(null);
        this.cpfContainer.setTag(null);
        this.cpfEditText.setTag(null);
        this.cpfErrorIcon.setTag(null);
        this.cpfTitle.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 1);
        // The listeners are created before invalidateAll because the first bind, under flag 9,
        // attaches them to the button and the switch.
        mCallback18 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) is in every update mask below and alone gates the listener
                // wiring, so this one bit refreshes everything. The included binding is
                // invalidated too because it keeps its own flags.
                mDirtyFlags = 0x200L;
        }
        billingDetailsInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the included binding has unbound changes,
        // since executeBindings ends by binding it.
        if (billingDetailsInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; other ids return false so a caller can tell this layout
        // has no such variable.
        if (97 == variableId) {
            setViewModel((com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) appears in every data mask (0x3f2, 0x218 and 0x214). A new view model
            // therefore re-reads the CPF field, CPF visibility and visual, and moves all three
            // registrations to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        this.billingDetailsInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 for the included binding, 1 for the CPF field object, 2 for the visual
        // LiveData and 3 for the CPF-visibility LiveData. These must match the ids passed to the
        // registration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeBillingDetailsInfo((com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCpfIdField((com.draviria.android.payment.model.view.CpfIdField) object, fieldId);
            case 2 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.BillingDetailsVisual>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCpfVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBillingDetailsInfo(com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterBinding BillingDetailsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCpfIdField(com.draviria.android.payment.model.view.CpfIdField ViewModelCpfIdField, int fieldId) {
        // fieldId 0 means the whole CPF field object changed. Flag 1 (0x2) is in all four CPF
        // masks, so title, value, error state and error message are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // fieldId 95 marks flags 5 to 8 (title, showError, errorMessage and value) together,
            // while 91, 85 and 25 each mark one flag: the title, showError and errorMessage
            // respectively. For example, an id-25 change sets 0x80, which only mask 0x292
            // contains, so only the container's error text is redone.
            synchronized(this) {
                    mDirtyFlags |= 0x1e0L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.BillingDetailsVisual> ViewModelVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCpfVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCpfVisible, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCpfIdFieldErrorMessage = null;
        java.lang.String viewModelCpfIdFieldValue = null;
        boolean viewModelCpfIdFieldShowError = false;
        com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel viewModel = mViewModel;
        boolean viewModelCpfVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.BillingDetailsVisual> viewModelVisual = null;
        com.draviria.android.payment.model.view.BillingDetailsVisual viewModelVisualGetValue = null;
        java.lang.CharSequence viewModelCpfIdFieldTitle = null;
        boolean viewModelVisualOnToggleClickNotNull = false;
        boolean viewModelVisualIsOpened = false;
        boolean viewModelVisualIsOpenedEmpty = false;
        boolean viewModelVisualIsOpenedSelected = false;
        com.draviria.android.payment.model.view.CpfIdField viewModelCpfIdField = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCpfVisible = null;
        com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual viewModelVisualSelectedBillingDetailsVisual = null;
        com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual billingDetailsInfoVisual = null;
        boolean errorVisible = false;

        // 0x3fe covers flags 1 to 9. Flag 0 and the local branch flags 10–13 fall outside it, so
        // no reads happen when only those are set.
        if ((dirtyFlags & 0x3feL) != 0) {


                // Each CPF mask below adds its own property flag to flags 1, 4 and 9. For example,
                // 0x312 = 0x200 | 0x100 | 0x10 | 0x2 selects the value.
                if ((dirtyFlags & 0x3f2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.cpfIdField
                            viewModelCpfIdField = viewModel.getCpfIdField();
                        }
                        // Registering slot 1 even with null unhooks the previous CPF field, so an
                        // old field stops triggering rebinds. Property changes from the field
                        // arrive through onChangeViewModelCpfIdField.
                        updateRegistration(1, viewModelCpfIdField);


                    if ((dirtyFlags & 0x312L) != 0) {

                        if (viewModelCpfIdField != null) {
                            // read viewModel.cpfIdField.value
                            viewModelCpfIdFieldValue = viewModelCpfIdField.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x232L) != 0) {

                        if (viewModelCpfIdField != null) {
                            // read viewModel.cpfIdField.title
                            viewModelCpfIdFieldTitle = viewModelCpfIdField.getTitle();
                        }
                    }
                    if ((dirtyFlags & 0x252L) != 0) {

                        if (viewModelCpfIdField != null) {
                            // read viewModel.cpfIdField.showError
                            viewModelCpfIdFieldShowError = viewModelCpfIdField.getShowError();
                        }
                    }
                    if ((dirtyFlags & 0x292L) != 0) {

                        if (viewModelCpfIdField != null) {
                            // read viewModel.cpfIdField.errorMessage
                            viewModelCpfIdFieldErrorMessage = viewModelCpfIdField.getErrorMessage();
                        }
                    }
                }
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCpfVisible
                        viewModelIsCpfVisible = viewModel.isCpfVisible();
                    }
                    // Slot 3 observes the CPF-visibility LiveData. safeUnbox turns a null LiveData
                    // or a null value into false, which hides the CPF container and title.
                    updateLiveDataRegistration(3, viewModelIsCpfVisible);


                        // read viewModel.isCpfVisible.getValue()
                        viewModelCpfVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCpfVisible != null ? viewModelIsCpfVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visual
                        viewModelVisual = viewModel.getVisual();
                    }
                    // Slot 2 observes the visual LiveData. Its current value is classified once
                    // here, so later blocks test booleans instead of repeating instanceof checks.
                    updateLiveDataRegistration(2, viewModelVisual);


                        // read viewModel.visual.value
                        viewModelVisualGetValue = viewModelVisual != null ? viewModelVisual.getValue() : null;

                        // read viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
                        viewModelVisualIsOpenedEmpty = viewModelVisualGetValue instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty;
                        // read viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected
                        viewModelVisualIsOpenedSelected = viewModelVisualGetValue instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected;
                        // read viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened
                        viewModelVisualIsOpened = viewModelVisualGetValue instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened;

                    // The bits 0x400 to 0x2000 go only into the local dirtyFlags copy, never into
                    // mDirtyFlags, and they choose which cast blocks below run. Example: a
                    // Selected value sets 0x400 (not Empty) and 0x2000 (Selected), so the Selected
                    // block runs and the Empty block does not. A null value sets 0x400 and 0x1000,
                    // so both blocks are skipped.
                    if (viewModelVisualIsOpenedEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    if (viewModelVisualIsOpenedSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                        // read viewModel.visual.value.onToggleClick != null
                        viewModelVisualOnToggleClickNotNull = (viewModelVisualGetValue != null ? viewModelVisualGetValue.getOnToggleClick() : null) != (null);
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read (viewModel.visual.value as com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected).billingDetailsVisual
                com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected viewModelVisualSelected = viewModelVisualGetValue != null ? (com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected) viewModelVisualGetValue : null;
                // The cast holds because 0x2000 is set only when this pass found the value to be
                // an Opened.Selected.
                viewModelVisualSelectedBillingDetailsVisual = viewModelVisualSelected != null ? viewModelVisualSelected.getBillingDetailsVisual() : null;
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read !(viewModel.visual.value as com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty).isValid
                com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty viewModelVisualEmpty = viewModelVisualGetValue != null ? (com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty) viewModelVisualGetValue : null;
                // For an Opened.Empty value, errorVisible is the negation of isValid, so an
                // invalid empty form yields true. instanceof is false for null, so the null branch
                // cannot be reached here.
                errorVisible = !(viewModelVisualEmpty != null ? viewModelVisualEmpty.isValid() : false);
        }
        if ((dirtyFlags & 0x214L) != 0) {

                // the error is shown only for an invalid empty form, the summary only for a selected entry
                if (!viewModelVisualIsOpenedEmpty) {
                    errorVisible = false;
                }
                // The included summary gets a visual only for a Selected value; in every other
                // state it receives null.
                billingDetailsInfoVisual = viewModelVisualIsOpenedSelected ? viewModelVisualSelectedBillingDetailsVisual : null;
        }
        else {
                // When the visual is not dirty, errorVisible stays false, but it is not applied
                // because the visual view block below is skipped as well.
                errorVisible = false;
        }
        // Only flag 9 reaches this block, so the listeners and the CPF text watcher are attached
        // on a full invalidation, not on each data change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addBillingDetailsButton.setOnClickListener(mCallback18);
            // The null inverse listener makes the switch's checked state one-way. The view model
            // sets it through setChecked, and user toggles reach the view model only through
            // mCallback17.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.applySwitch, mCallback17, (androidx.databinding.InverseBindingListener)null);
            // Only the inverse listener is installed, so every edit of cpfEditText runs
            // cpfEditTextInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cpfEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cpfEditTextInverseListener);
        }
        // Example: an invalid Opened.Empty value shows the add button and the error text and hides
        // the summary container. A null value hides the button, the container and the error and
        // leaves the switch unchecked.
        if ((dirtyFlags & 0x214L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addBillingDetailsButton, viewModelVisualIsOpenedEmpty);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applySwitch, viewModelVisualIsOpened);
            // The switch's soft visibility follows whether the current visual has an
            // onToggleClick, the same callback a toggle invokes.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.applySwitch, viewModelVisualOnToggleClickNotNull);
            this.billingDetailsInfo.setVisual(billingDetailsInfoVisual);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.billingDetailsInfoContainer, viewModelVisualIsOpenedSelected);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.error, errorVisible);
        }
        // Each CPF block runs when its own property flag or flag 1, 4 or 9 is set. A
        // showError-only change, for example, leaves the text and title untouched.
        if ((dirtyFlags & 0x292L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.cpfContainer, viewModelCpfIdFieldErrorMessage);
        }
        if ((dirtyFlags & 0x252L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.cpfContainer, viewModelCpfIdFieldShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cpfErrorIcon, viewModelCpfIdFieldShowError);
        }
        if ((dirtyFlags & 0x312L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpfEditText, viewModelCpfIdFieldValue);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // Container and title read the same boolean, so they appear and hide together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cpfContainer, viewModelCpfVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cpfTitle, viewModelCpfVisible);
        }
        if ((dirtyFlags & 0x232L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpfTitle, viewModelCpfIdFieldTitle);
        }
        // This runs last so the included binding binds with the visual that was just passed to
        // setVisual.
        executeBindingsOn(billingDetailsInfo);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.visual
        androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.BillingDetailsVisual> viewModelVisual = null;
        // viewModel.visual != null
        boolean viewModelVisualJavaLangObjectNull = false;
        // viewModel.visual.value
        com.draviria.android.payment.model.view.BillingDetailsVisual viewModelVisualValue = null;
        // viewModel.visual.value != null
        boolean viewModelVisualValueJavaLangObjectNull = false;
        // viewModel.visual.value.onToggleClick != null
        boolean viewModelVisualOnToggleClickJavaLangObjectNull = false;
        // viewModel.visual.value.onToggleClick
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelVisualOnToggleClick = null;



        // Each link of viewModel.visual.value.onToggleClick is read at toggle time and
        // null-checked; a null anywhere drops the toggle. callbackArg_1 is the switch's new
        // checked state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.visual
            viewModelVisual = viewModel.getVisual();

            viewModelVisualJavaLangObjectNull = (viewModelVisual) != (null);
            if (viewModelVisualJavaLangObjectNull) {


                // read viewModel.visual.value
                viewModelVisualValue = viewModelVisual.getValue();

                viewModelVisualValueJavaLangObjectNull = (viewModelVisualValue) != (null);
                if (viewModelVisualValueJavaLangObjectNull) {


                    // read viewModel.visual.value.onToggleClick
                    viewModelVisualOnToggleClick = viewModelVisualValue.getOnToggleClick();

                    viewModelVisualOnToggleClickJavaLangObjectNull = (viewModelVisualOnToggleClick) != (null);
                    if (viewModelVisualOnToggleClickJavaLangObjectNull) {



                        viewModelVisualOnToggleClick.invoke(callbackArg_1);
                    }
                }
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.visual
        androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.BillingDetailsVisual> viewModelVisual = null;
        // viewModel.visual != null
        boolean viewModelVisualJavaLangObjectNull = false;
        // viewModel.visual.value
        com.draviria.android.payment.model.view.BillingDetailsVisual viewModelVisualValue = null;
        // viewModel.visual.value.onAddClick != null
        boolean viewModelVisualOnAddClickJavaLangObjectNull = false;
        // viewModel.visual.value.onAddClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelVisualOnAddClick = null;
        // viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
        boolean viewModelVisualValueInstanceOfComKiwiAndroidPaymentModelViewBillingDetailsVisualOpenedEmpty = false;



        // The click acts only when the current visual value is Opened.Empty with a non-null
        // onAddClick; in every other state, including null, it is ignored. executeBindings shows
        // the add button only in that same Empty state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.visual
            viewModelVisual = viewModel.getVisual();

            viewModelVisualJavaLangObjectNull = (viewModelVisual) != (null);
            if (viewModelVisualJavaLangObjectNull) {


                // read viewModel.visual.value
                viewModelVisualValue = viewModelVisual.getValue();

                // read viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
                viewModelVisualValueInstanceOfComKiwiAndroidPaymentModelViewBillingDetailsVisualOpenedEmpty = viewModelVisualValue instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty;
                if (viewModelVisualValueInstanceOfComKiwiAndroidPaymentModelViewBillingDetailsVisualOpenedEmpty) {
                    // read viewModel.visual.value as com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
                    com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty viewModelVisualValueAsComKiwiAndroidPaymentModelViewBillingDetailsVisualOpenedEmpty = (com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty) viewModelVisualValue;

                    // read (viewModel.visual.value as com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty).onAddClick
                    viewModelVisualOnAddClick = viewModelVisualValueAsComKiwiAndroidPaymentModelViewBillingDetailsVisualOpenedEmpty.getOnAddClick();

                    viewModelVisualOnAddClickJavaLangObjectNull = (viewModelVisualOnAddClick) != (null);
                    if (viewModelVisualOnAddClickJavaLangObjectNull) {



                        viewModelVisualOnAddClick.invoke();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billingDetailsInfo
        flag 1 (0x2L): viewModel.cpfIdField
        flag 2 (0x4L): viewModel.visual
        flag 3 (0x8L): viewModel.isCpfVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.cpfIdField.title
        flag 6 (0x40L): viewModel.cpfIdField.showError
        flag 7 (0x80L): viewModel.cpfIdField.errorMessage
        flag 8 (0x100L): viewModel.cpfIdField.value
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.visual.value is not com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
        flag 11 (0x800L): viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Empty
        flag 12 (0x1000L): viewModel.visual.value is not com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected
        flag 13 (0x2000L): viewModel.visual.value instanceof com.draviria.android.payment.model.view.BillingDetailsVisual.Opened.Selected
    flag mapping end*/
}
