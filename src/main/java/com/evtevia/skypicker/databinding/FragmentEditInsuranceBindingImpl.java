/*
 * Binds the edit-insurance layout to an EditInsuranceViewModel. The passenger name, icon and
 * birthday text views and the insurance widget each follow one ObservableField on the view model's
 * state. Each of the four fields has its own dirty bit, with 0x10 for a new view model and 0x20
 * for full invalidation. onFieldChange and setViewModel set bits, and executeBindings takes and
 * clears them, re-reads only the affected fields and re-registers observers. The widget also gets
 * the view model's onInsuranceSelect callback, which is read only when the widget is refreshed.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentEditInsuranceBindingImpl extends FragmentEditInsuranceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.provided_by_text_view, 5);
    }

    public FragmentEditInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot view array from root for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: slots 0 to 3 for newInsuranceType, passengerName, passengerIcon
        // and passengerBirthday, as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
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
        // Marks everything dirty so the first executeBindings reads every field and registers
        // every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough because each refresh mask (0x31, 0x32, 0x34 and
                // 0x38) includes it.
                mDirtyFlags = 0x20L;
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
            // Bit 0x10 is in every refresh mask, so a new view model re-reads all four state
            // fields and the select callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each slot maps to its own dirty
        // bit, 0x1 to 0x8, and unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateNewInsuranceType((androidx.databinding.ObservableField<com.draviria.android.insurance.model.logic.InsuranceType>) object, fieldId);
            case 1 :
                return onChangeViewModelStatePassengerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatePassengerIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatePassengerBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateNewInsuranceType(androidx.databinding.ObservableField<com.draviria.android.insurance.model.logic.InsuranceType> ViewModelStateNewInsuranceType, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports; true schedules a
        // rebind, and other ids are dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerName(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePassengerBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePassengerBirthday, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes arriving mid-bind set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerName = null;
        java.lang.String viewModelStatePassengerNameGet = null;
        com.draviria.android.insurance.model.logic.InsuranceType viewModelStateNewInsuranceTypeGet = null;
        java.lang.String viewModelStatePassengerBirthdayGet = null;
        kotlin.jvm.functions.Function1<? super com.draviria.android.insurance.model.logic.InsuranceType, kotlin.Unit> viewModelOnInsuranceSelect = null;
        com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.draviria.android.insurance.model.logic.InsuranceType> viewModelStateNewInsuranceType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePassengerBirthday = null;
        java.lang.String viewModelStatePassengerIconGet = null;

        // 0x3f covers all six bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The callback is read only when the widget will be refreshed: mask 0x31 is
                // newInsuranceType (0x1), view model (0x10) and full invalidation (0x20).
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.onInsuranceSelect
                    viewModelOnInsuranceSelect = viewModel.getOnInsuranceSelect();
                }
                com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel.State viewModelState = null;
                // state is read whenever any bit is set, because each field block below needs it;
                // a null view model leaves every value null.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel.State) viewModel.getState();
                }
                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.newInsuranceType
                            viewModelStateNewInsuranceType = viewModelState.getNewInsuranceType();
                        }
                        // Moves the slot 0 observer to the current field and drops any earlier
                        // one; null just unregisters.
                        updateRegistration(0, viewModelStateNewInsuranceType);


                        if (viewModelStateNewInsuranceType != null) {
                            // read viewModel.state.newInsuranceType.get()
                            viewModelStateNewInsuranceTypeGet = viewModelStateNewInsuranceType.get();
                        }
                }
                // Example: when passengerName changes, dirtyFlags is 0x2; 0x2 & 0x32 is 2, so only
                // this block and the name text view run, while 0x2 & 0x31, 0x34 and 0x38 are all
                // 0.
                if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerName
                            viewModelStatePassengerName = viewModelState.getPassengerName();
                        }
                        updateRegistration(1, viewModelStatePassengerName);


                        if (viewModelStatePassengerName != null) {
                            // read viewModel.state.passengerName.get()
                            viewModelStatePassengerNameGet = viewModelStatePassengerName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerIcon
                            viewModelStatePassengerIcon = viewModelState.getPassengerIcon();
                        }
                        updateRegistration(2, viewModelStatePassengerIcon);


                        if (viewModelStatePassengerIcon != null) {
                            // read viewModel.state.passengerIcon.get()
                            viewModelStatePassengerIconGet = viewModelStatePassengerIcon.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.passengerBirthday
                            viewModelStatePassengerBirthday = viewModelState.getPassengerBirthday();
                        }
                        updateRegistration(3, viewModelStatePassengerBirthday);


                        if (viewModelStatePassengerBirthday != null) {
                            // read viewModel.state.passengerBirthday.get()
                            viewModelStatePassengerBirthdayGet = viewModelStatePassengerBirthday.get();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The widget gets the current insurance type, the fixed arguments true and false, and
            // the select callback; with no view model, both the type and the callback are null.
            com.draviria.android.insurance.widget.InsuranceWidgetKt.setUpWidget(this.insuranceRadioButton, viewModelStateNewInsuranceTypeGet, true, false, viewModelOnInsuranceSelect);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Each text view is written only when its own bit, the view model bit or the
            // full-invalidation bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerBirthdayTextView, viewModelStatePassengerBirthdayGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerIconTextView, viewModelStatePassengerIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerNameTextView, viewModelStatePassengerNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.newInsuranceType
        flag 1 (0x2L): viewModel.state.passengerName
        flag 2 (0x4L): viewModel.state.passengerIcon
        flag 3 (0x8L): viewModel.state.passengerBirthday
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
