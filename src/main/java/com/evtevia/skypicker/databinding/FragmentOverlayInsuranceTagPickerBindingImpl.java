/*
 * Binds the insurance tag picker overlay layout to an InsuranceTagPickerViewModel. The constructor
 * maps the inflated view tree into typed view fields, builds five click listeners that all route
 * back into _internalCallbackOnClick by source id, and marks the binding dirty. Setting the view
 * model, or a change in one of the two observed state fields, sets bits in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * whose inputs changed. The save button's visibility follows state.isSaveButtonVisible, while the
 * description text and the dot view's visibility follow state.currentDescription; every access to
 * mDirtyFlags synchronizes on this binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentOverlayInsuranceTagPickerBindingImpl extends FragmentOverlayInsuranceTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by resource id and placed in fixed slots 8
        // to 14 of the bindings array. Slots 0 to 7 hold the views that carry expressions or
        // listeners, which is why the constructor resets those views' tags to null after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.basic_insurance_icon_text_view, 9);
        sViewsWithIds.put(R.id.basic_insurance_radio, 10);
        sViewsWithIds.put(R.id.zero_excess_insurance_icon_text_view, 11);
        sViewsWithIds.put(R.id.zero_excess_insurance_radio, 12);
        sViewsWithIds.put(R.id.inclusive_insurance_icon_text_view, 13);
        sViewsWithIds.put(R.id.inclusive_insurance_radio, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Each listener field holds one click callback that is created once in the constructor and
     * attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener zeroExcessClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener inclusiveClickListener;
    @Nullable
    private final android.view.View.OnClickListener basicClickListener;

    /**
     * Public entry point. It maps the view tree first, then delegates to the private constructor
     * that unpacks the resulting array.
     */
    public FragmentOverlayInsuranceTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 must cover the highest slot used, 14 (inclusive_insurance_radio), or the
        // id-mapped views could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayInsuranceTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding registers, matching registration
        // slots 0 and 1 in executeBindings and onFieldChange. The casts must follow the parameter
        // order of the parent constructor, so reordering either side silently hands the wrong view
        // to a field.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            );
        // Views reached through their layout tag get the tag cleared once mapped, so the tag does
        // not linger on the view.
        this.basicInsuranceContainer.setTag(null);
        this.closeButton.setTag(null);
        this.inclusiveInsuranceContainer.setTag(null);
        this.insuranceDescriptionDotTextView.setTag(null);
        this.insuranceDescriptionTextView.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, kept only in this class rather than
        // exposed by the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.zeroExcessInsuranceContainer.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        closeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        zeroExcessClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        saveClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        inclusiveClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        basicClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so the listeners and initial state reach the views.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8 is enough for a full rebind, because every mask tested in
     * executeBindings (0xf, 0xd, 0xe, 0x8) contains it. For example, 0x8 & 0xd = 0x8, which is
     * nonzero, so the save visibility branch runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier pending bits are dropped, but 0x8
                // already covers every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, meaning a change has been recorded
     * that executeBindings has not yet applied.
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

    /**
     * Only variable id 97, the view model, is accepted. Any other id returns false so the caller
     * can tell the variable is unknown, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 matches both 0xd and 0xe, so after a swap both observed fields are read again from
     * the new view model's state and registered anew.
     */
    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 97 changed before the rebind is
        // requested.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the save visibility flag and 1 is
     * the description. Returning true marks the change as relevant, which leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateCurrentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the save visibility handler, but it sets bit 0x2 for the description field.
     */
    private boolean onChangeViewModelStateCurrentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelStateCurrentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives while views are
     * being updated sets fresh bits and is applied on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisible = false;
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible = null;
        java.lang.String viewModelStateCurrentDescriptionGet = null;
        com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateCurrentDescription = null;
        com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateCurrentDescriptionIsEmptyViewModelStateCurrentDescription = false;

        // 0xf is the union of all four bits, so the view model's state is read whenever anything
        // at all is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read viewModel.state
                    viewModelState = (viewModel != null) ? viewModel.getState() : null;

                    // Mask 0xd is bits 0, 2 and 3: the save flag changed, the view model was
                    // replaced, or a full invalidate occurred. A description-only change (0x2)
                    // gives 0x2 & 0xd = 0, so this block is skipped.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModelState != null) {
                                // read viewModel.state.isSaveButtonVisible
                                viewModelStateIsSaveButtonVisible = viewModelState.isSaveButtonVisible();
                            }
                        // Registration happens on every pass through this block, so a new state
                        // object's observable replaces the one that was listened to before.
                        updateRegistration(0, viewModelStateIsSaveButtonVisible);


                        if (viewModelStateIsSaveButtonVisible != null) {
                            // read viewModel.state.isSaveButtonVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisible = viewModelStateIsSaveButtonVisible.get();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisible);
                    }
                    // Mask 0xe is bits 1, 2 and 3: the description changed, the view model was
                    // replaced, or a full invalidate occurred.
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModelState != null) {
                                // read viewModel.state.currentDescription
                                viewModelStateCurrentDescription = viewModelState.getCurrentDescription();
                            }
                        updateRegistration(1, viewModelStateCurrentDescription);


                        if (viewModelStateCurrentDescription != null) {
                            // read viewModel.state.currentDescription.get()
                            viewModelStateCurrentDescriptionGet = viewModelStateCurrentDescription.get();
                        }


                            // The resulting flag is the negation of isEmpty: "abc" gives true, so
                            // the dot view is shown, and "" gives false.
                            if (viewModelStateCurrentDescriptionGet != null) {
                                // read viewModel.state.currentDescription.get().isEmpty()
                                androidxDatabindingViewDataBindingSafeUnboxViewModelStateCurrentDescriptionIsEmptyViewModelStateCurrentDescription = viewModelStateCurrentDescriptionGet.isEmpty();
                            }


                            // read !(viewModel.state.currentDescription.get().isEmpty())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelStateCurrentDescriptionIsEmptyViewModelStateCurrentDescription = !androidxDatabindingViewDataBindingSafeUnboxViewModelStateCurrentDescriptionIsEmptyViewModelStateCurrentDescription;
                    }
            }
        // Bit 0x8 is set only by invalidateAll, so listeners are attached on full invalidations
        // and not on view-model swaps. That is enough because the callbacks read mViewModel when
        // the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.basicInsuranceContainer.setOnClickListener(basicClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.inclusiveInsuranceContainer.setOnClickListener(inclusiveClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.zeroExcessInsuranceContainer.setOnClickListener(zeroExcessClickListener);
        }
        // The dot's visibility and the description text are updated together, since both come from
        // the same description value.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.insuranceDescriptionDotTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelStateCurrentDescriptionIsEmptyViewModelStateCurrentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceDescriptionTextView, viewModelStateCurrentDescriptionGet);
        }
        // Save button visibility is pushed only when its own inputs are dirty, so description
        // changes never touch it.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onInsuranceSelected
        com.draviria.android.search.cars.network.Vehicle.InsuranceType viewModelOnInsuranceSelectedInsuranceType = null;
        // viewModel
        com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onInsuranceSelected
        com.draviria.android.search.cars.network.Vehicle.InsuranceType viewModelOnInsuranceSelectedInsuranceType1 = null;
        // viewModel != null
        boolean viewModelOnInsuranceSelectedJavaLangObjectNull = false;
        // viewModel.onInsuranceSelected
        com.draviria.android.search.cars.network.Vehicle.InsuranceType viewModelOnInsuranceSelectedInsuranceType2 = null;

        // mViewModel was read once into a local above, so each case sees a single view model. If
        // that view model is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onInsuranceSelected(Vehicle.InsuranceType.BASIC)
                viewModelOnInsuranceSelectedInsuranceType = com.draviria.android.search.cars.network.Vehicle.InsuranceType.BASIC;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Sources 1 to 3 all call onInsuranceSelected and differ only in the type
                    // passed: BASIC, ZERO_EXCESS or INCLUSIVE.
                    viewModel.onInsuranceSelected(viewModelOnInsuranceSelectedInsuranceType);
                }
                break;
            }
            case 2: {
                // viewModel.onInsuranceSelected(Vehicle.InsuranceType.ZERO_EXCESS)
                viewModelOnInsuranceSelectedInsuranceType1 = com.draviria.android.search.cars.network.Vehicle.InsuranceType.ZERO_EXCESS;
                // viewModel != null
                viewModelOnInsuranceSelectedJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelOnInsuranceSelectedJavaLangObjectNull) {



                    viewModel.onInsuranceSelected(viewModelOnInsuranceSelectedInsuranceType1);
                }
                break;
            }
            case 3: {
                // viewModel.onInsuranceSelected(Vehicle.InsuranceType.INCLUSIVE)
                viewModelOnInsuranceSelectedInsuranceType2 = com.draviria.android.search.cars.network.Vehicle.InsuranceType.INCLUSIVE;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInsuranceSelected(viewModelOnInsuranceSelectedInsuranceType2);
                }
                break;
            }
            case 4: {
                // viewModel.onClose()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source 4, the close button, calls onClose.
                    viewModel.onClose();
                }
                break;
            }
            case 5: {
                // viewModel.onSave()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source 5, the save button, calls onSave.
                    viewModel.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isSaveButtonVisible
        flag 1 (0x2L): viewModel.state.currentDescription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
