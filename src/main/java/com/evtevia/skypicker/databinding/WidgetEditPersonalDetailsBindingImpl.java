/*
 * Connects a personal-details editing widget's views to an EditPersonalDetailsViewModel in both
 * directions. Form-field values, titles, errors and LiveData colours, flags and positions flow
 * into text, error, visibility and spinner setters. Typing, focus changes and clicks flow back
 * into the view model. Changes are tracked in a 39-bit dirty mask: setViewModel, invalidateAll and
 * observer callbacks arriving through onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots that mask, re-reads only the values whose bits are set and
 * pushes them to the matching views. Click and focus events pass through six small callback
 * objects tagged with ids 1 to 6, which call back into _internalCallbackOnClick or
 * _internalCallbackOnFocusChange.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class WidgetEditPersonalDetailsBindingImpl extends WidgetEditPersonalDetailsBinding implements com.evtevia.skypicker.generated.callback.OnFocusChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so the included-layout table handed to mapBindings is
     * null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no bound
     * expression. The 27 bound views occupy slots 0 to 26, so the two id-only views come after
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor: bindings[27] is
        // cast to Guideline and bindings[28] to TextView. Changing one side alone gives a wrong
        // cast or a null view.
        sViewsWithIds.put(R.id.guideline_middle_vertical, 27);
        sViewsWithIds.put(R.id.header, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback104;
    /**
     * These listener fields, together with mCallback104 above, are built once in the constructor
     * and attached only during a full-refresh pass of executeBindings. Each carries a numeric id
     * that the callback object hands back to this class, where _internalCallbackOnFocusChange or
     * _internalCallbackOnClick switches on it.
     */
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnFocusChangeListener mCallback105;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnFocusChangeListener mCallback103;
    /**
     * Two-way path for the given-name field. It runs when the text watcher installed in
     * executeBindings reports a change, reads the EditText's current text as a String and writes
     * it into viewModel.form.name. It walks viewModel, form and name one link at a time, so if any
     * link is null the typed text is dropped without an exception.
     */
    private androidx.databinding.InverseBindingListener givenNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.name.value
            //         is viewModel.form.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(givenNameEditText);
            // localize variables for thread safety
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.name != null
            boolean viewModelFormNameJavaLangObjectNull = false;
            // viewModel.form.name
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormName = null;
            // viewModel.form.name.setValue((java.lang.String) callbackArg_0)
            boolean viewModelFormNameSetValueJavaLangStringCallbackArg_0 = false;
            // viewModel.form
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel.FormWrapper viewModelForm = null;
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;



            // True only when the view model copy is non-null; form is fetched only inside this
            // branch.
            viewModelFormJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFormJavaLangObjectNull) {


                // The form is fetched afresh on every text change rather than cached, so a form
                // swapped inside the view model is picked up on the next edit.
                viewModelForm = viewModel.getForm();

                // Guards the getName call; a view model whose form is null keeps the typed text
                // only in the EditText.
                viewModelFormNameJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormNameJavaLangObjectNull) {


                    viewModelFormName = viewModelForm.getName();
                    viewModelFormNameSetValueJavaLangStringCallbackArg_0 = (viewModelFormName) != (null);
                    if (viewModelFormNameSetValueJavaLangStringCallbackArg_0) {
                        // Writes the raw text, which is an empty string when the field has been
                        // cleared. If the field notifies observers, onFieldChange for local field
                        // 4 marks the name flags and the next executeBindings calls setText with
                        // the same text. TextViewBindingAdapter.setText skips unchanged text, so
                        // typing does not loop back or move the cursor.
                        viewModelFormName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path as the given-name listener, but from the middle-name EditText into
     * viewModel.form.middleName. A null view model, form or middle-name field leaves the edit
     * unstored.
     */
    private androidx.databinding.InverseBindingListener middleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.middleName.value
            //         is viewModel.form.middleName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(middleEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.middleName.setValue((java.lang.String) callbackArg_0)
            boolean viewModelFormMiddleNameSetValueJavaLangStringCallbackArg_0 = false;
            // viewModel.form.middleName != null
            boolean viewModelFormMiddleNameJavaLangObjectNull = false;
            // viewModel.form.middleName
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormMiddleName = null;



            // All three null checks must pass before setValue runs; each one guards the next
            // dereference.
            viewModelFormJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFormJavaLangObjectNull) {


                // Read at call time, not from the value captured at the last rebind.
                viewModelForm = viewModel.getForm();

                viewModelFormMiddleNameJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormMiddleNameJavaLangObjectNull) {


                    // Targets whichever middleName field the form holds now, which may differ from
                    // the one registered as local field 10 during the last executeBindings.
                    viewModelFormMiddleName = viewModelForm.getMiddleName();
                    viewModelFormMiddleNameSetValueJavaLangStringCallbackArg_0 = (viewModelFormMiddleName) != (null);
                    if (viewModelFormMiddleNameSetValueJavaLangStringCallbackArg_0) {
                        // The EditText is refreshed from this field under mask 0x6000001400. That
                        // mask covers a whole-field notification (bit 10), a new view model (bit
                        // 12), property id 95 (bit 37) or invalidateAll (bit 38).
                        viewModelFormMiddleName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Write-back for the surname EditText into viewModel.form.surname, with the same null-chain
     * behaviour as the other two text fields.
     */
    private androidx.databinding.InverseBindingListener surnameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.surname.value
            //         is viewModel.form.surname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameEditText);
            // localize variables for thread safety
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.surname != null
            boolean viewModelFormSurnameJavaLangObjectNull = false;
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.form
            com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.surname.setValue((java.lang.String) callbackArg_0)
            boolean viewModelFormSurnameSetValueJavaLangStringCallbackArg_0 = false;
            // viewModel.form.surname
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormSurname = null;



            // Stops at the first null link, so no surname edit reaches a missing view model.
            viewModelFormJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFormJavaLangObjectNull) {


                // Fetched per change, so a replaced form receives the next keystroke.
                viewModelForm = viewModel.getForm();

                viewModelFormSurnameJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormSurnameJavaLangObjectNull) {


                    // The surname field fetched here is observed as local field 5 once
                    // executeBindings has registered it.
                    viewModelFormSurname = viewModelForm.getSurname();
                    viewModelFormSurnameSetValueJavaLangStringCallbackArg_0 = (viewModelFormSurname) != (null);
                    if (viewModelFormSurnameSetValueJavaLangStringCallbackArg_0) {
                        // Stores the text as typed, with no trimming or validation here. If the
                        // field notifies, onChangeViewModelFormSurname marks the surname bits and
                        // the echo back into the EditText is skipped when the text is equal.
                        viewModelFormSurname.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Public constructor: mapBindings walks root and fills a 29-slot array. It has one slot per
     * bound view (0 to 26) plus the two id-only views listed in sViewsWithIds.
     */
    public WidgetEditPersonalDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and passes each view to the superclass in the order its
     * constructor expects. Every cast index must match the slot mapBindings assigned, otherwise a
     * ClassCastException or the wrong view results.
     */
    private WidgetEditPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observable local fields this binding tracks. It matches indices 0 to
        // 11 handled in onFieldChange and registered in executeBindings; a new observed property
        // needs this count, a new case and a new registration together.
        super(bindingComponent, root, 12
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (com.evtevia.skypicker.widget.MonitoredSpinner) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears each bound view's tag once the view has been located, so the tags no longer hold
        // layout markers. The same is done for the root ConstraintLayout below.
        this.dateOfBirthContainer.setTag(null);
        this.dateOfBirthErrorIcon.setTag(null);
        this.dateOfBirthTextView.setTag(null);
        this.dateOfBirthTitle.setTag(null);
        this.description.setTag(null);
        this.genderError.setTag(null);
        this.genderErrorIcon.setTag(null);
        this.genderFemale.setTag(null);
        this.genderMale.setTag(null);
        this.genderTitle.setTag(null);
        this.givenNameContainer.setTag(null);
        this.givenNameEditText.setTag(null);
        this.givenNameErrorIcon.setTag(null);
        this.givenNameTitle.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held by this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleEditText.setTag(null);
        this.middleErrorIcon.setTag(null);
        this.middleNameContainer.setTag(null);
        this.middleTitle.setTag(null);
        this.nationalityContainer.setTag(null);
        this.nationalityErrorIcon.setTag(null);
        this.nationalitySpinner.setTag(null);
        this.nationalityTitle.setTag(null);
        this.surnameContainer.setTag(null);
        this.surnameEditText.setTag(null);
        this.surnameErrorIcon.setTag(null);
        this.surnameTitle.setTag(null);
        // Associates root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback104 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 2);
        // Callback ids: 1 given-name focus, 2 middle-name focus, 3 surname focus, 4 male click, 5
        // female click, 6 date-of-birth click. These must match the cases in the two
        // _internalCallback methods, or events are silently dropped.
        mCallback108 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback105 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 3);
        mCallback106 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback107 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback103 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 1);
        // Runs last, so every field above is assigned before a rebind is requested. Its single bit
        // makes the first pass read and push every value and attach the listeners.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 38 rather than ORing it in. Every read mask and write mask
     * in executeBindings contains 0x4000000000, so this one bit forces a full refresh. For
     * example, 0x4000009001 & 0x4000000000 is non-zero, so the gender error text is rebound even
     * when bits 0, 12 and 15 are clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000000L;
        }
        // Only asks for a rebind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that every setter and change handler uses, so a bit
        // set on another thread is seen. Pending work here means nothing more than a non-zero
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 97 is accepted and routed to setViewModel. Any other id returns false so
     * the caller can tell the variable does not belong to this layout; a null value with id 97
     * still counts as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 12 (0x1000), which every read mask in executeBindings
     * includes. It then notifies listeners of property 97 and requests a rebind. The old view
     * model's observables are not unregistered here; the next executeBindings swaps each of the 12
     * registrations to the new objects, or to null when the view model is null.
     */
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 alone re-reads everything reachable from the view model, but it does not
            // re-attach the click and focus listeners, which only bit 38 does.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by local field index, the same index given to updateRegistration
     * or updateLiveDataRegistration in executeBindings. The indices are: 0 gender, 1
     * showDescription, 2 female text colour, 3 male background, 4 name, 5 surname, 6 male text
     * colour, 7 female background, 8 form nationality, 9 date of birth, 10 middle name, 11
     * nationality LiveData. A true result tells the superclass a bit was set and a rebind is
     * wanted. An unknown index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormGender((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.Gender>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGenderFemaleTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelGenderMaleBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelFormName((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormSurname((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGenderMaleTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelGenderFemaleBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelFormNationality((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFormDateOfBirth((com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime>) object, fieldId);
            case 10 :
                return onChangeViewModelFormMiddleName((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelNationality((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map onto this field's flags. 0 marks the whole field (bit 0), 91 the title (bit
     * 13), 85 showError (bit 14) and 25 errorMessage (bit 15), while 95 sets all three at once
     * (0xe000). None of these ids sets bit 16, the value flag. Any other id returns false and
     * nothing is rebound.
     */
    private boolean onChangeViewModelFormGender(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.Gender> ViewModelFormGender, int fieldId) {
        // Id 0 stands for a change to the whole object; bit 0 appears in every gender read mask,
        // so title, error and showError are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0xe000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change arrives with field id 0 and sets bit 1; any other id is ignored.
     */
    private boolean onChangeViewModelShowDescription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives only the female button's text colour, via mask 0x4000001004.
     */
    private boolean onChangeViewModelGenderFemaleTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGenderFemaleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives only the male button's background, via mask 0x4000001008.
     */
    private boolean onChangeViewModelGenderMaleBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGenderMaleBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme as gender, on bits 17 to 20: 91 title, 85 showError, 25 errorMessage. Here 95
     * sets 0x1e0000, which also covers the value bit 20, so the given-name EditText text is
     * refreshed as well.
     */
    private boolean onChangeViewModelFormName(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormName, int fieldId) {
        // A whole-field change sets bit 4, which every name read mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x1e0000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Surname flags are bits 21 to 24. The ids are tested in a different order from the other
     * fields, but each id maps to one constant, so the order has no effect.
     */
    private boolean onChangeViewModelFormSurname(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 95 sets 0x1e00000, bits 21 to 24: title, showError, errorMessage and value.
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x1e00000L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds only genderMale.setTextColor.
     */
    private boolean onChangeViewModelGenderMaleTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGenderMaleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 feeds only the female button's background drawable.
     */
    private boolean onChangeViewModelGenderFemaleBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGenderFemaleBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses whole-field bit 8 plus bits 25 to 27. Here 95 sets 0xe000000, which, as for gender,
     * leaves the value bit 28 clear.
     */
    private boolean onChangeViewModelFormNationality(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormNationality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0xe000000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides the shared ids, property 26 sets bit 32, the formatted value shown in
     * dateOfBirthTextView. 95 sets 0x1e0000000, bits 29 to 32, so it refreshes title, showError,
     * errorMessage and that text together.
     */
    private boolean onChangeViewModelFormDateOfBirth(com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime> ViewModelFormDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x1e0000000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // Id 26 is handled only for this field; the other form fields return false for it.
        if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 95 sets 0x3c00000000, bits 34 to 37, covering title, showError, errorMessage and value. The
     * middle-name row's visibility has no bit of its own. It is re-read only under 0x4000001400,
     * that is, after a whole-field change, a new view model or a full refresh.
     */
    private boolean onChangeViewModelFormMiddleName(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormMiddleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c00000000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds only the spinner's selected position.
     */
    private boolean onChangeViewModelNationality(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNationality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask in one locked step. Any bit set while this pass runs survives for
     * the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.showDescription
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDescription = null;
        // viewModel.form.name
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormName = null;
        // viewModel.genderFemaleTextColor
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGenderFemaleTextColor = null;
        // viewModel.form.middleName
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormMiddleName = null;
        // viewModel.genderMaleBackground
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGenderMaleBackground = null;
        // viewModel.form.name != null
        boolean viewModelFormNameJavaLangObjectNull = false;
        // viewModel.form.middleName != null
        boolean viewModelFormMiddleNameJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;
        // viewModel.form.nationality
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormNationality = null;
        // viewModel.genderMaleTextColor
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGenderMaleTextColor = null;
        // viewModel.nationality.getValue()
        int viewModelNationalityValue = 0;
        // viewModel.form.surname != null
        boolean viewModelFormSurnameJavaLangObjectNull = false;
        // viewModel.form.gender.getValue()
        com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.Gender viewModelFormGenderValue = null;
        // viewModel.form.nationality != null
        boolean viewModelFormNationalityJavaLangObjectNull = false;
        // viewModel.form.gender != null
        boolean viewModelFormGenderJavaLangObjectNull = false;
        // viewModel.form.dateOfBirth != null
        boolean viewModelFormDateOfBirthJavaLangObjectNull = false;
        // viewModel.genderFemaleBackground
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGenderFemaleBackground = null;
        // viewModel.form.surname
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormSurname = null;
        // viewModel.form
        com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel.FormWrapper viewModelForm = null;
        // viewModel.showDescription.getValue()
        boolean viewModelShowDescriptionGetValue = false;
        // viewModel.genderMaleTextColor.getValue()
        int viewModelGenderMaleTextColorGetValue = 0;
        // viewModel.genderFemaleBackground.getValue()
        int viewModelGenderFemaleBackgroundGetValue = 0;
        // viewModel.form.dateOfBirth.formattedValue
        java.lang.String viewModelFormDateOfBirthFormattedValue = null;
        // viewModel.genderFemaleTextColor.getValue()
        int viewModelGenderFemaleTextColorGetValue = 0;
        // viewModel.form.dateOfBirth
        com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime> viewModelFormDateOfBirth = null;
        // viewModel.form.dateOfBirth.value
        org.joda.time.DateTime viewModelFormDateOfBirthValue = null;
        // viewModel.nationality
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNationality = null;
        // viewModel.form.gender
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.Gender> viewModelFormGender = null;
        // viewModel.genderMaleBackground.getValue()
        int viewModelGenderMaleBackgroundGetValue = 0;
        // viewModel.form.nationality.errorMessage
        java.lang.String viewModelFormNationalityErrorMessage = null;
        // viewModel.form.nationality.value
        java.lang.String viewModelFormNationalityValue = null;
        // viewModel.form.gender.errorMessage
        java.lang.String viewModelFormGenderErrorMessage = null;
        // viewModel.form.dateOfBirth.errorMessage
        java.lang.String viewModelFormDateOfBirthErrorMessage = null;
        // viewModel.form.gender.title
        java.lang.CharSequence viewModelFormGenderTitle = null;
        // viewModel.form.middleName.showError
        boolean viewModelFormMiddleNameShowError = false;
        // viewModel.form.dateOfBirth.showError
        boolean viewModelFormDateOfBirthShowError = false;
        // viewModel.form.surname.title
        java.lang.CharSequence viewModelFormSurnameTitle = null;
        // viewModel.form.name.title
        java.lang.CharSequence viewModelFormNameTitle = null;
        // viewModel.form.nationality.showError
        boolean viewModelFormNationalityShowError = false;
        // viewModel.form.surname.showError
        boolean viewModelFormSurnameShowError = false;
        // viewModel.form.dateOfBirth.title
        java.lang.CharSequence viewModelFormDateOfBirthTitle = null;
        // viewModel.form.middleName.title
        java.lang.CharSequence viewModelFormMiddleNameTitle = null;
        // viewModel.form.gender.showError
        boolean viewModelFormGenderShowError = false;
        // viewModel.form.nationality.title
        java.lang.CharSequence viewModelFormNationalityTitle = null;
        // viewModel.form.surname.errorMessage
        java.lang.String viewModelFormSurnameErrorMessage = null;
        // viewModel.form.name.errorMessage
        java.lang.String viewModelFormNameErrorMessage = null;
        // viewModel.form.name.value
        java.lang.String viewModelFormNameValue = null;
        // viewModel.form.middleName.errorMessage
        java.lang.String viewModelFormMiddleNameErrorMessage = null;
        // viewModel.form.middleName.value
        java.lang.String viewModelFormMiddleNameValue = null;
        // viewModel.form.surname.value
        java.lang.String viewModelFormSurnameValue = null;
        // viewModel.form.name.showError
        boolean viewModelFormNameShowError = false;
        // viewModel.form.middleName.visible
        boolean viewModelFormMiddleNameVisible = false;

        // 0x7fffffffff covers all 39 bits. Every write mask below is a subset of some read mask in
        // this block, so a view update never runs without the read that feeds it.
        if ((dirtyFlags & 0x7fffffffffL) != 0) {


            // 0x7ffffff731 is every bit except the six LiveData flags 1, 2, 3, 6, 7 and 11. A
            // change in only genderMaleBackground (0x8) therefore skips the form lookup entirely.
            if ((dirtyFlags & 0x7ffffff731L) != 0) {


                    // read viewModel.form
                    viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);


                // Gender block, entered for bit 0, bit 12, bits 13 to 16 or bit 38.
                if ((dirtyFlags & 0x400001f001L) != 0) {


                        // read viewModel.form.gender
                        viewModelFormGender = ((viewModelForm != null) ? viewModelForm.getGender() : null);
                        // Re-registers local field 0 to the current gender field, moving the
                        // observer off any replaced field. A null form registers null and stops
                        // observing gender.
                        updateRegistration(0, viewModelFormGender);
                        // read viewModel.form.gender != null
                        viewModelFormGenderJavaLangObjectNull = (viewModelFormGender) != (null);
                    if ((dirtyFlags & 0x4000011001L) != 0) {

                                // read viewModel.form.gender.getValue()
                                viewModelFormGenderValue = ((viewModelFormGenderJavaLangObjectNull) ? (viewModelFormGender.getValue()) : (null));
                    }
                    // errorMessage has its own mask, 0x4000009001. If only bit 13 (title) is set,
                    // this read is skipped and the message stays null. The genderError setText
                    // uses the same mask, so it is skipped too and the view keeps its text.
                    if ((dirtyFlags & 0x4000009001L) != 0) {

                                // read viewModel.form.gender.errorMessage
                                viewModelFormGenderErrorMessage = ((viewModelFormGenderJavaLangObjectNull) ? (viewModelFormGender.getErrorMessage()) : (null));
                    }
                    // showError defaults to false when the field is null, which later hides the
                    // gender error and its icon through setVisibility.
                    if ((dirtyFlags & 0x4000005001L) != 0) {

                                // read viewModel.form.gender.showError
                                viewModelFormGenderShowError = ((viewModelFormGenderJavaLangObjectNull) ? (viewModelFormGender.getShowError()) : (false));
                    }
                    // The title read shares mask 0x4000003001 with the genderTitle setText; with a
                    // null gender field the title becomes null and is written as such.
                    if ((dirtyFlags & 0x4000003001L) != 0) {

                                // read viewModel.form.gender.title
                                viewModelFormGenderTitle = ((viewModelFormGenderJavaLangObjectNull) ? (viewModelFormGender.getTitle()) : (null));
                    }
                }
                // Name block: bits 4, 12, 17 to 20 and 38. A null name field yields a null title,
                // value and error and a false showError, and the setters below write those to the
                // views.
                if ((dirtyFlags & 0x40001e1010L) != 0) {


                        // read viewModel.form.name
                        viewModelFormName = ((viewModelForm != null) ? viewModelForm.getName() : null);
                        // Registered as local field 4, so notifications from this field reach
                        // onChangeViewModelFormName.
                        updateRegistration(4, viewModelFormName);
                        // read viewModel.form.name != null
                        viewModelFormNameJavaLangObjectNull = (viewModelFormName) != (null);
                    if ((dirtyFlags & 0x4000021010L) != 0) {

                                // read viewModel.form.name.title
                                viewModelFormNameTitle = ((viewModelFormNameJavaLangObjectNull) ? (viewModelFormName.getTitle()) : (null));
                    }
                    if ((dirtyFlags & 0x4000041010L) != 0) {

                                // read viewModel.form.name.showError
                                viewModelFormNameShowError = ((viewModelFormNameJavaLangObjectNull) ? (viewModelFormName.getShowError()) : (false));
                    }
                    // The value read here is echoed into the EditText; this is the other half of
                    // the given-name inverse listener.
                    if ((dirtyFlags & 0x4000101010L) != 0) {

                                // read viewModel.form.name.value
                                viewModelFormNameValue = ((viewModelFormNameJavaLangObjectNull) ? (viewModelFormName.getValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4000081010L) != 0) {

                                // read viewModel.form.name.errorMessage
                                viewModelFormNameErrorMessage = ((viewModelFormNameJavaLangObjectNull) ? (viewModelFormName.getErrorMessage()) : (null));
                    }
                }
                // Surname block: bits 5, 12, 21 to 24 and 38.
                if ((dirtyFlags & 0x4001e01020L) != 0) {


                        // read viewModel.form.surname
                        viewModelFormSurname = ((viewModelForm != null) ? viewModelForm.getSurname() : null);
                        // Local field 5; replacing the surname field moves the observer to the new
                        // one.
                        updateRegistration(5, viewModelFormSurname);
                        // read viewModel.form.surname != null
                        viewModelFormSurnameJavaLangObjectNull = (viewModelFormSurname) != (null);
                    if ((dirtyFlags & 0x4000801020L) != 0) {

                                // read viewModel.form.surname.errorMessage
                                viewModelFormSurnameErrorMessage = ((viewModelFormSurnameJavaLangObjectNull) ? (viewModelFormSurname.getErrorMessage()) : (null));
                    }
                    if ((dirtyFlags & 0x4000201020L) != 0) {

                                // read viewModel.form.surname.title
                                viewModelFormSurnameTitle = ((viewModelFormSurnameJavaLangObjectNull) ? (viewModelFormSurname.getTitle()) : (null));
                    }
                    if ((dirtyFlags & 0x4001001020L) != 0) {

                                // read viewModel.form.surname.value
                                viewModelFormSurnameValue = ((viewModelFormSurnameJavaLangObjectNull) ? (viewModelFormSurname.getValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4000401020L) != 0) {

                                // read viewModel.form.surname.showError
                                viewModelFormSurnameShowError = ((viewModelFormSurnameJavaLangObjectNull) ? (viewModelFormSurname.getShowError()) : (false));
                    }
                }
                // Nationality form-field block: bits 8, 12, 25 to 28 and 38. The spinner position
                // comes from the separate nationality LiveData, not from this field.
                if ((dirtyFlags & 0x401e001100L) != 0) {


                        // read viewModel.form.nationality
                        viewModelFormNationality = ((viewModelForm != null) ? viewModelForm.getNationality() : null);
                        // Local field 8; the nationality LiveData is registered separately as
                        // field 11.
                        updateRegistration(8, viewModelFormNationality);
                        // read viewModel.form.nationality != null
                        viewModelFormNationalityJavaLangObjectNull = (viewModelFormNationality) != (null);
                    if ((dirtyFlags & 0x4010001100L) != 0) {

                                // read viewModel.form.nationality.value
                                viewModelFormNationalityValue = ((viewModelFormNationalityJavaLangObjectNull) ? (viewModelFormNationality.getValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4002001100L) != 0) {

                                // read viewModel.form.nationality.title
                                viewModelFormNationalityTitle = ((viewModelFormNationalityJavaLangObjectNull) ? (viewModelFormNationality.getTitle()) : (null));
                    }
                    if ((dirtyFlags & 0x4008001100L) != 0) {

                                // read viewModel.form.nationality.errorMessage
                                viewModelFormNationalityErrorMessage = ((viewModelFormNationalityJavaLangObjectNull) ? (viewModelFormNationality.getErrorMessage()) : (null));
                    }
                    if ((dirtyFlags & 0x4004001100L) != 0) {

                                // read viewModel.form.nationality.showError
                                viewModelFormNationalityShowError = ((viewModelFormNationalityJavaLangObjectNull) ? (viewModelFormNationality.getShowError()) : (false));
                    }
                }
                // Date-of-birth block: bits 9, 12, 29 to 33 and 38.
                if ((dirtyFlags & 0x43e0001200L) != 0) {


                        // read viewModel.form.dateOfBirth
                        viewModelFormDateOfBirth = ((viewModelForm != null) ? viewModelForm.getDateOfBirth() : null);
                        // Local field 9; its property ids 25, 26, 85, 91 and 95 are handled in
                        // onChangeViewModelFormDateOfBirth.
                        updateRegistration(9, viewModelFormDateOfBirth);
                        // read viewModel.form.dateOfBirth != null
                        viewModelFormDateOfBirthJavaLangObjectNull = (viewModelFormDateOfBirth) != (null);
                    // formattedValue, not the raw DateTime, is what dateOfBirthTextView shows.
                    if ((dirtyFlags & 0x4100001200L) != 0) {

                                // read viewModel.form.dateOfBirth.formattedValue
                                viewModelFormDateOfBirthFormattedValue = ((viewModelFormDateOfBirthJavaLangObjectNull) ? (viewModelFormDateOfBirth.getFormattedValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4080001200L) != 0) {

                                // read viewModel.form.dateOfBirth.errorMessage
                                viewModelFormDateOfBirthErrorMessage = ((viewModelFormDateOfBirthJavaLangObjectNull) ? (viewModelFormDateOfBirth.getErrorMessage()) : (null));
                    }
                    if ((dirtyFlags & 0x4040001200L) != 0) {

                                // read viewModel.form.dateOfBirth.showError
                                viewModelFormDateOfBirthShowError = ((viewModelFormDateOfBirthJavaLangObjectNull) ? (viewModelFormDateOfBirth.getShowError()) : (false));
                    }
                    if ((dirtyFlags & 0x4200001200L) != 0) {

                                // read viewModel.form.dateOfBirth.value
                                viewModelFormDateOfBirthValue = ((viewModelFormDateOfBirthJavaLangObjectNull) ? (viewModelFormDateOfBirth.getValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4020001200L) != 0) {

                                // read viewModel.form.dateOfBirth.title
                                viewModelFormDateOfBirthTitle = ((viewModelFormDateOfBirthJavaLangObjectNull) ? (viewModelFormDateOfBirth.getTitle()) : (null));
                    }
                }
                // Middle-name block: bits 10, 12, 34 to 38; 0x7c00001400 spans bits 34 to 38 plus
                // 10 and 12.
                if ((dirtyFlags & 0x7c00001400L) != 0) {


                        // read viewModel.form.middleName
                        viewModelFormMiddleName = ((viewModelForm != null) ? viewModelForm.getMiddleName() : null);
                        // Local field 10, matching onChangeViewModelFormMiddleName.
                        updateRegistration(10, viewModelFormMiddleName);
                        // read viewModel.form.middleName != null
                        viewModelFormMiddleNameJavaLangObjectNull = (viewModelFormMiddleName) != (null);
                    // Row visibility defaults to false when the field or form is null, and that
                    // false is passed to setVisibility for both the container and the title.
                    if ((dirtyFlags & 0x4000001400L) != 0) {

                                // read viewModel.form.middleName.visible
                                viewModelFormMiddleNameVisible = ((viewModelFormMiddleNameJavaLangObjectNull) ? (viewModelFormMiddleName.isVisible()) : (false));
                    }
                    if ((dirtyFlags & 0x4800001400L) != 0) {

                                // read viewModel.form.middleName.showError
                                viewModelFormMiddleNameShowError = ((viewModelFormMiddleNameJavaLangObjectNull) ? (viewModelFormMiddleName.getShowError()) : (false));
                    }
                    if ((dirtyFlags & 0x5000001400L) != 0) {

                                // read viewModel.form.middleName.errorMessage
                                viewModelFormMiddleNameErrorMessage = ((viewModelFormMiddleNameJavaLangObjectNull) ? (viewModelFormMiddleName.getErrorMessage()) : (null));
                    }
                    if ((dirtyFlags & 0x6000001400L) != 0) {

                                // read viewModel.form.middleName.value
                                viewModelFormMiddleNameValue = ((viewModelFormMiddleNameJavaLangObjectNull) ? (viewModelFormMiddleName.getValue()) : (null));
                    }
                    if ((dirtyFlags & 0x4400001400L) != 0) {

                                // read viewModel.form.middleName.title
                                viewModelFormMiddleNameTitle = ((viewModelFormMiddleNameJavaLangObjectNull) ? (viewModelFormMiddleName.getTitle()) : (null));
                    }
                }
            }
            // These LiveData reads sit outside the form branch because they hang off the view
            // model itself. Each is re-registered and then unboxed with safeUnbox, which turns a
            // null LiveData or a null value into false or 0.
            if ((dirtyFlags & 0x4000001002L) != 0) {

                    // read viewModel.showDescription
                    viewModelShowDescription = ((viewModel != null) ? viewModel.getShowDescription() : null);
                    // Local field 1; a change sets bit 1 through onChangeViewModelShowDescription.
                    updateLiveDataRegistration(1, viewModelShowDescription);
                    // read viewModel.showDescription.getValue()
                    viewModelShowDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowDescription != null) ? (viewModelShowDescription.getValue()) : (null));
            }
            // Female text colour. A missing value becomes 0 and goes straight to setTextColor,
            // where 0 is a fully transparent colour.
            if ((dirtyFlags & 0x4000001004L) != 0) {

                    // read viewModel.genderFemaleTextColor
                    viewModelGenderFemaleTextColor = ((viewModel != null) ? viewModel.getGenderFemaleTextColor() : null);
                    updateLiveDataRegistration(2, viewModelGenderFemaleTextColor);
                    // read viewModel.genderFemaleTextColor.getValue()
                    viewModelGenderFemaleTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGenderFemaleTextColor != null) ? (viewModelGenderFemaleTextColor.getValue()) : (null));
            }
            // Male background. The unboxed int goes to DataBindingAdapter.setBackgroundDrawable,
            // and a null LiveData gives 0.
            if ((dirtyFlags & 0x4000001008L) != 0) {

                    // read viewModel.genderMaleBackground
                    viewModelGenderMaleBackground = ((viewModel != null) ? viewModel.getGenderMaleBackground() : null);
                    updateLiveDataRegistration(3, viewModelGenderMaleBackground);
                    // read viewModel.genderMaleBackground.getValue()
                    viewModelGenderMaleBackgroundGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGenderMaleBackground != null) ? (viewModelGenderMaleBackground.getValue()) : (null));
            }
            // Local field 6; only genderMale's text colour depends on it.
            if ((dirtyFlags & 0x4000001040L) != 0) {

                    // read viewModel.genderMaleTextColor
                    viewModelGenderMaleTextColor = ((viewModel != null) ? viewModel.getGenderMaleTextColor() : null);
                    updateLiveDataRegistration(6, viewModelGenderMaleTextColor);
                    // read viewModel.genderMaleTextColor.getValue()
                    viewModelGenderMaleTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGenderMaleTextColor != null) ? (viewModelGenderMaleTextColor.getValue()) : (null));
            }
            // Local field 7; only genderFemale's background depends on it.
            if ((dirtyFlags & 0x4000001080L) != 0) {

                    // read viewModel.genderFemaleBackground
                    viewModelGenderFemaleBackground = ((viewModel != null) ? viewModel.getGenderFemaleBackground() : null);
                    updateLiveDataRegistration(7, viewModelGenderFemaleBackground);
                    // read viewModel.genderFemaleBackground.getValue()
                    viewModelGenderFemaleBackgroundGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGenderFemaleBackground != null) ? (viewModelGenderFemaleBackground.getValue()) : (null));
            }
            // Nationality position. A null LiveData or value becomes 0, so setSelectedPosition
            // receives position 0 rather than leaving the spinner untouched.
            if ((dirtyFlags & 0x4000001800L) != 0) {

                    // read viewModel.nationality
                    viewModelNationality = ((viewModel != null) ? viewModel.getNationality() : null);
                    updateLiveDataRegistration(11, viewModelNationality);
                    // read viewModel.nationality.getValue()
                    viewModelNationalityValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNationality != null) ? (viewModelNationality.getValue()) : (null));
            }
        }
        // Uses exactly the read mask for the date-of-birth errorMessage (bits 9, 12, 31, 38), so
        // the message written is always the one just read.
        if ((dirtyFlags & 0x4080001200L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.dateOfBirthContainer, viewModelFormDateOfBirthErrorMessage);
        }
        // One showError value drives both the container's error state and the icon's visibility,
        // so the two never disagree.
        if ((dirtyFlags & 0x4040001200L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.dateOfBirthContainer, viewModelFormDateOfBirthShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.dateOfBirthErrorIcon, viewModelFormDateOfBirthShowError);
        }
        // Bit 38 alone is set only by invalidateAll. Listeners and text watchers are therefore
        // attached on the first pass and after each full invalidation, never on ordinary value
        // changes.
        if ((dirtyFlags & 0x4000000000L) != 0) {

            // The three click callbacks carry ids 6, 5 and 4, which _internalCallbackOnClick maps
            // to date of birth, female and male.
            this.dateOfBirthTextView.setOnClickListener(mCallback108);
            this.genderFemale.setOnClickListener(mCallback107);
            this.genderMale.setOnClickListener(mCallback106);
            // Focus changes go through the onFocusChanged extension with the id-1, id-2 and id-3
            // callbacks for given name, middle name and surname.
            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.givenNameEditText, mCallback103);
            // Only the last argument is non-null, so this watcher's sole job is to call the
            // inverse listener, which copies the text into viewModel.form.name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.givenNameEditText, null, null, null, givenNameEditTextandroidTextAttrChanged);
            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.middleEditText, mCallback104);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middleEditText, null, null, null, middleEditTextandroidTextAttrChanged);
            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.surnameEditText, mCallback105);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameEditText, null, null, null, surnameEditTextandroidTextAttrChanged);
        }
        // Shows the formatted date. TextViewBindingAdapter.setText leaves the view alone when the
        // new text equals what it already shows.
        if ((dirtyFlags & 0x4100001200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthTextView, viewModelFormDateOfBirthFormattedValue);
        }
        if ((dirtyFlags & 0x4020001200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthTitle, viewModelFormDateOfBirthTitle);
        }
        // The description's visibility follows viewModel.showDescription, with a null value
        // treated as false.
        if ((dirtyFlags & 0x4000001002L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.description, viewModelShowDescriptionGetValue);
        }
        // Gender error text; its visibility is set separately under the showError mask.
        if ((dirtyFlags & 0x4000009001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderError, viewModelFormGenderErrorMessage);
        }
        // The gender error text and its icon share one visibility flag.
        if ((dirtyFlags & 0x4000005001L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.genderError, viewModelFormGenderShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.genderErrorIcon, viewModelFormGenderShowError);
        }
        // The female button's background and text colour come from two separate LiveData and are
        // updated independently.
        if ((dirtyFlags & 0x4000001080L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setBackgroundDrawable(this.genderFemale, viewModelGenderFemaleBackgroundGetValue);
        }
        if ((dirtyFlags & 0x4000001004L) != 0) {

            // Receives the unboxed colour int directly, so 0 from a missing value is applied as
            // given.
            this.genderFemale.setTextColor(viewModelGenderFemaleTextColorGetValue);
        }
        if ((dirtyFlags & 0x4000001008L) != 0) {

            // Male background, bit 3 only, or a new view model, or a full refresh.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setBackgroundDrawable(this.genderMale, viewModelGenderMaleBackgroundGetValue);
        }
        if ((dirtyFlags & 0x4000001040L) != 0) {

            this.genderMale.setTextColor(viewModelGenderMaleTextColorGetValue);
        }
        // A null title from a missing gender field is written to genderTitle.
        if ((dirtyFlags & 0x4000003001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderTitle, viewModelFormGenderTitle);
        }
        // Given-name error message goes to the container; the error state and icon are handled
        // just below.
        if ((dirtyFlags & 0x4000081010L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.givenNameContainer, viewModelFormNameErrorMessage);
        }
        if ((dirtyFlags & 0x4000041010L) != 0) {

            // The container state and the icon share the name showError value.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.givenNameContainer, viewModelFormNameShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.givenNameErrorIcon, viewModelFormNameShowError);
        }
        if ((dirtyFlags & 0x4000101010L) != 0) {

            // Pushes the form value into the EditText. Equal text is skipped, so the user's own
            // keystroke echoing back through the form does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenNameEditText, viewModelFormNameValue);
        }
        if ((dirtyFlags & 0x4000021010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenNameTitle, viewModelFormNameTitle);
        }
        // Mask 0x6000001400 includes bit 37, which property id 95 on the middle-name field sets.
        if ((dirtyFlags & 0x6000001400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleEditText, viewModelFormMiddleNameValue);
        }
        // The middle-name icon and container error state share one showError value.
        if ((dirtyFlags & 0x4800001400L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleErrorIcon, viewModelFormMiddleNameShowError);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.middleNameContainer, viewModelFormMiddleNameShowError);
        }
        if ((dirtyFlags & 0x4000001400L) != 0) {

            // The container and the title are shown or hidden together from the middle-name
            // visible flag.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleNameContainer, viewModelFormMiddleNameVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleTitle, viewModelFormMiddleNameVisible);
        }
        if ((dirtyFlags & 0x5000001400L) != 0) {

            // The error message is written even when the row is not visible.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.middleNameContainer, viewModelFormMiddleNameErrorMessage);
        }
        if ((dirtyFlags & 0x4400001400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleTitle, viewModelFormMiddleNameTitle);
        }
        // Nationality error text on the container.
        if ((dirtyFlags & 0x4008001100L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.nationalityContainer, viewModelFormNationalityErrorMessage);
        }
        // Both the nationality error state and its icon follow the form field's showError.
        if ((dirtyFlags & 0x4004001100L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.nationalityContainer, viewModelFormNationalityShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.nationalityErrorIcon, viewModelFormNationalityShowError);
        }
        if ((dirtyFlags & 0x4000001800L) != 0) {

            // Selects the spinner item at the position from the nationality LiveData. Updates from
            // the form field's own value never reach the spinner here.
            com.draviria.android.savedtravelers.extension.MonitoredSpinnerExtensionsKt.setSelectedPosition(this.nationalitySpinner, viewModelNationalityValue);
        }
        if ((dirtyFlags & 0x4002001100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityTitle, viewModelFormNationalityTitle);
        }
        // Surname error text on the container.
        if ((dirtyFlags & 0x4000801020L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.surnameContainer, viewModelFormSurnameErrorMessage);
        }
        // Surname error state and icon share one flag.
        if ((dirtyFlags & 0x4000401020L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.surnameContainer, viewModelFormSurnameShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.surnameErrorIcon, viewModelFormSurnameShowError);
        }
        if ((dirtyFlags & 0x4001001020L) != 0) {

            // Echo of the surname value, paired with the surname inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameEditText, viewModelFormSurnameValue);
        }
        // The surname title is updated under its own mask, 0x4000201020.
        if ((dirtyFlags & 0x4000201020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameTitle, viewModelFormSurnameTitle);
        }
    }
    /**
     * Target of the three focus callbacks. sourceId is the id given to each callback in the
     * constructor, and callbackArg_1 is the new focus state. Ids 1, 2 and 3 route to
     * onNameFocusChanged, onMiddleNameFocusChanged and onSurnameFocusChanged. An unknown id or a
     * null view model does nothing, and the view argument is ignored.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;



        // Each case ends in break, so one event reaches exactly one handler; case order does not
        // matter.
        switch(sourceId) {
            // Id 2 belongs to the middle-name EditText's focus callback.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onMiddleNameFocusChanged(Boolean)
                    viewModel.onMiddleNameFocusChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSurnameFocusChanged(Boolean)
                    viewModel.onSurnameFocusChanged(callbackArg_1);
                }
                break;
            }
            // Id 1 belongs to the given-name EditText.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onNameFocusChanged(Boolean)
                    viewModel.onNameFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Target of the three click callbacks: 6 calls onDateOfBirthClick, 5 onFemaleClicked and 4
     * onMaleClicked. Clicks that arrive while no view model is set are dropped, and the clicked
     * view is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Id 6 is attached to dateOfBirthTextView, so tapping the date text opens whatever the
            // view model does on a date-of-birth click.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDateOfBirthClick()
                    viewModel.onDateOfBirthClick();
                }
                break;
            }
            // Id 5 is attached to the genderFemale view.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onFemaleClicked()
                    viewModel.onFemaleClicked();
                }
                break;
            }
            // Id 4 is attached to the genderMale view.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onMaleClicked()
                    viewModel.onMaleClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.gender
        flag 1 (0x2L): viewModel.showDescription
        flag 2 (0x4L): viewModel.genderFemaleTextColor
        flag 3 (0x8L): viewModel.genderMaleBackground
        flag 4 (0x10L): viewModel.form.name
        flag 5 (0x20L): viewModel.form.surname
        flag 6 (0x40L): viewModel.genderMaleTextColor
        flag 7 (0x80L): viewModel.genderFemaleBackground
        flag 8 (0x100L): viewModel.form.nationality
        flag 9 (0x200L): viewModel.form.dateOfBirth
        flag 10 (0x400L): viewModel.form.middleName
        flag 11 (0x800L): viewModel.nationality
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.form.gender.title
        flag 14 (0x4000L): viewModel.form.gender.showError
        flag 15 (0x8000L): viewModel.form.gender.errorMessage
        flag 16 (0x10000L): viewModel.form.gender.value
        flag 17 (0x20000L): viewModel.form.name.title
        flag 18 (0x40000L): viewModel.form.name.showError
        flag 19 (0x80000L): viewModel.form.name.errorMessage
        flag 20 (0x100000L): viewModel.form.name.value
        flag 21 (0x200000L): viewModel.form.surname.title
        flag 22 (0x400000L): viewModel.form.surname.showError
        flag 23 (0x800000L): viewModel.form.surname.errorMessage
        flag 24 (0x1000000L): viewModel.form.surname.value
        flag 25 (0x2000000L): viewModel.form.nationality.title
        flag 26 (0x4000000L): viewModel.form.nationality.showError
        flag 27 (0x8000000L): viewModel.form.nationality.errorMessage
        flag 28 (0x10000000L): viewModel.form.nationality.value
        flag 29 (0x20000000L): viewModel.form.dateOfBirth.title
        flag 30 (0x40000000L): viewModel.form.dateOfBirth.showError
        flag 31 (0x80000000L): viewModel.form.dateOfBirth.errorMessage
        flag 32 (0x100000000L): viewModel.form.dateOfBirth.formattedValue
        flag 33 (0x200000000L): viewModel.form.dateOfBirth.value
        flag 34 (0x400000000L): viewModel.form.middleName.title
        flag 35 (0x800000000L): viewModel.form.middleName.showError
        flag 36 (0x1000000000L): viewModel.form.middleName.errorMessage
        flag 37 (0x2000000000L): viewModel.form.middleName.value
        flag 38 (0x4000000000L): null
      flag mapping end*/
}
