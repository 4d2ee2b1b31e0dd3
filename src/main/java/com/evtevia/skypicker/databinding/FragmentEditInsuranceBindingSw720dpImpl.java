/*
 * Binds the same views as FragmentEditInsuranceBindingImpl, but the insurance widget's value comes
 * from state.passengerData.insurance, which is read directly and not observed. Only three
 * ObservableFields (passenger name, icon and birthday) are registered, on bits 0x1, 0x2 and 0x4.
 * Bit 0x8 marks a new view model and 0x10 marks full invalidation. So the text views follow their
 * fields, while the widget is refreshed only by setViewModel or invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentEditInsuranceBindingSw720dpImpl extends FragmentEditInsuranceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.provided_by_text_view, 5);
    }

    public FragmentEditInsuranceBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditInsuranceBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slots 0 to 2 for passengerName, passengerIcon and
        // passengerBirthday.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[0]
            , (com.draviria.android.insurance.widget.InsuranceWidget) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.editInsuranceScrollView.setTag(null);
        this.insuranceRadioButton.setTag(null);
        this.passengerBirthdayTextView.setTag(null);
        this.passengerIconTextView.setTag(null);
        this.passengerNameTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass reads all fields, the passenger data and the
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because each refresh mask (0x18, 0x19, 0x1a and 0x1c)
                // includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Id 97 is routed to setViewModel; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every refresh mask, so a new view model refreshes all three text views
            // and the widget.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 2 set bits 0x1 to 0x4,
        // and unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatePassengerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatePassengerIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatePassengerBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerName(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerName, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports; true schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerBirthday, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes arriving mid-bind set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.insurance.model.logic.InsuranceType viewModelStatePassengerDataInsurance = null;
        com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel.State viewModelState = null;
        com.evtevia.skypicker.model.insurance.PassengerData viewModelStatePassengerData = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerName = null;
        java.lang.String viewModelStatePassengerNameGet = null;
        kotlin.jvm.functions.Function1<? super com.draviria.android.insurance.model.logic.InsuranceType, kotlin.Unit> viewModelOnInsuranceSelect = null;
        com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerBirthday = null;
        java.lang.String viewModelStatePassengerIconGet = null;
        java.lang.String viewModelStatePassengerBirthdayGet = null;

        // 0x1f covers all five bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Mask 0x18 is view model (0x8) plus full invalidation (0x10) only, so the
                // callback is not re-read when just a text field changes.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.onInsuranceSelect
                    viewModelOnInsuranceSelect = viewModel.getOnInsuranceSelect();
                }
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel.State) viewModel.getState();
                }
                // Example: when passengerBirthday changes, dirtyFlags is 0x4; 0x4 & 0x1c is 4, so
                // the birthday is refreshed, while 0x4 & 0x19, 0x1a and 0x18 are all 0.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerName
                            viewModelStatePassengerName = viewModelState.getPassengerName();
                        }
                        // Moves the slot 0 observer to the current field; null just unregisters.
                        updateRegistration(0, viewModelStatePassengerName);


                        if (viewModelStatePassengerName != null) {
                            // read viewModel.state.passengerName.get()
                            viewModelStatePassengerNameGet = viewModelStatePassengerName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerIcon
                            viewModelStatePassengerIcon = viewModelState.getPassengerIcon();
                        }
                        updateRegistration(1, viewModelStatePassengerIcon);


                        if (viewModelStatePassengerIcon != null) {
                            // read viewModel.state.passengerIcon.get()
                            viewModelStatePassengerIconGet = viewModelStatePassengerIcon.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerBirthday
                            viewModelStatePassengerBirthday = viewModelState.getPassengerBirthday();
                        }
                        updateRegistration(2, viewModelStatePassengerBirthday);


                        if (viewModelStatePassengerBirthday != null) {
                            // read viewModel.state.passengerBirthday.get()
                            viewModelStatePassengerBirthdayGet = viewModelStatePassengerBirthday.get();
                        }
                }


                // passengerData has no registration, so a change to it reaches the widget only
                // after setViewModel or invalidateAll sets bit 0x8 or 0x10.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.passengerData
                            viewModelStatePassengerData = viewModelState.getPassengerData();
                        }


                        // A null passengerData leaves the insurance value null for the widget.
                        if (viewModelStatePassengerData != null) {
                            // read viewModel.state.passengerData.insurance
                            viewModelStatePassengerDataInsurance = viewModelStatePassengerData.getInsurance();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The widget gets the insurance value, the fixed arguments true and false, and the
            // select callback; with no view model, both values are null.
            com.draviria.android.insurance.widget.InsuranceWidgetKt.setUpWidget(this.insuranceRadioButton, viewModelStatePassengerDataInsurance, true, false, viewModelOnInsuranceSelect);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerBirthdayTextView, viewModelStatePassengerBirthdayGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerIconTextView, viewModelStatePassengerIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerNameTextView, viewModelStatePassengerNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.passengerName
        flag 1 (0x2L): viewModel.state.passengerIcon
        flag 2 (0x4L): viewModel.state.passengerBirthday
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
