/*
 * Binds a contact-info card to a ContactInfoViewModel. Two spinners report selections to the view
 * model, and two text fields report focus changes to it. The email and phone number fields are
 * kept in two-way sync with the view model's visual ObservableFields. Setting the view model, a
 * watched field changing, or invalidateAll each set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. User edits travel the other way through the two InverseBindingListeners, which write the
 * typed text back into the same fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class WidgetBookingContactInfoBindingImpl extends WidgetBookingContactInfoBinding implements com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener.Listener, com.evtevia.skypicker.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slot in the bindings
        // array; slot 0 is the root card and slots 1 to 4 hold the bound spinners and text fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.icon, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.header_text, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.contact_person_label, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.email_label, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.phone_label, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    /**
     * The four callbacks carry source ids 1 to 4: 1 and 3 are spinner selections, 2 and 4 are
     * focus changes. The id picks the branch in the _internalCallback methods, which read
     * mViewModel when they fire, so they keep working after the view model is replaced.
     */
    @Nullable
    private final com.evtevia.skypicker.utils.SimpleOnItemSelectedListener mCallback1;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback2;
    @Nullable
    private final com.evtevia.skypicker.utils.SimpleOnItemSelectedListener mCallback3;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email text changes and copies it into viewModel.visual.email, walking view
        // model, visual and field in turn; if any link is null the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.visual.email.get()
            //         is viewModel.visual.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel.visual.email
            androidx.databinding.ObservableField<java.lang.String> viewModelVisualEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visual
            com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisual viewModelVisual = null;
            // viewModel.visual.email != null
            boolean viewModelVisualEmailJavaLangObjectNull = false;
            // viewModel.visual != null
            boolean viewModelVisualJavaLangObjectNull = false;
            // viewModel
            com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisual = viewModel.getVisual();

                viewModelVisualJavaLangObjectNull = (viewModelVisual) != (null);
                if (viewModelVisualJavaLangObjectNull) {


                    viewModelVisualEmail = viewModelVisual.getEmail();

                    viewModelVisualEmailJavaLangObjectNull = (viewModelVisualEmail) != (null);
                    if (viewModelVisualEmailJavaLangObjectNull) {




                        // Once executeBindings has registered this field, a changed value notifies
                        // onChangeViewModelVisualEmail, which marks bit 0x1 so the next pass
                        // writes the value back into the EditText.
                        viewModelVisualEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the phone number text and viewModel.visual.phoneNumber;
     * a null view model, visual or field drops the edit.
     */
    private androidx.databinding.InverseBindingListener phoneNumberTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visual.phoneNumber.get()
            //         is viewModel.visual.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel viewModel = mViewModel;
            // viewModel.visual.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelVisualPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visual
            com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisual viewModelVisual = null;
            // viewModel.visual.phoneNumber != null
            boolean viewModelVisualPhoneNumberJavaLangObjectNull = false;
            // viewModel.visual != null
            boolean viewModelVisualJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisual = viewModel.getVisual();

                viewModelVisualJavaLangObjectNull = (viewModelVisual) != (null);
                if (viewModelVisualJavaLangObjectNull) {


                    viewModelVisualPhoneNumber = viewModelVisual.getPhoneNumber();

                    viewModelVisualPhoneNumberJavaLangObjectNull = (viewModelVisualPhoneNumber) != (null);
                    if (viewModelVisualPhoneNumberJavaLangObjectNull) {




                        viewModelVisualPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 email field changed, 0x2 phone number field changed, 0x4 view model
     * replaced, 0x8 full rebind. The start value of -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public WidgetBookingContactInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root card, 1 to 4 the bound views, and 5 to 9 the ids listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetBookingContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the email field and slot 1 for
        // the phone number field, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.evtevia.skypicker.widget.MonitoredSpinner) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.evtevia.skypicker.widget.MonitoredSpinner) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            );
        this.contactPersonSpinner.setTag(null);
        this.emailEditText.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.phoneCodeSpinner.setTag(null);
        this.phoneNumberEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener(this, 1);
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 2);
        mCallback3 = new com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener(this, 3);
        mCallback4 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 4);
        // Schedules the first binding pass, which attaches all listeners and fills both text
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 lies inside both the 0xd and 0xe masks, so a
                // full pass still refreshes email and phone and re-attaches every listener.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read visual and both fields, and move the field
            // observers onto the new view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 for email and 1 for phone
        // number; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisualEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisualPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisualEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelVisualEmail, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; other property ids
        // return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisualPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelVisualPhoneNumber, int fieldId) {
        // Same rule as for email, marking bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while the views are
            // updated sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisualPhoneNumberGet = null;
        java.lang.String viewModelVisualEmailGet = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel viewModel = mViewModel;
        com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisual viewModelVisual = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisualPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisualEmail = null;

        // 0xf covers every bit, so any pending change re-reads viewModel.visual; with no view
        // model, visual, both fields and both strings stay null.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }


                // 0xd is bits 0x8, 0x4 and 0x1, so the email part runs on a full rebind, a new
                // view model or an email change. Example: flags 0x2 (phone changed only) give 0x2
                // & 0xd = 0, so email is neither re-read nor reset.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelVisual != null) {
                            // read viewModel.visual.email
                            viewModelVisualEmail = viewModelVisual.getEmail();
                        }
                        // Moves observation in slot 0 to the current email field; passing null
                        // stops observing any previous field.
                        updateRegistration(0, viewModelVisualEmail);


                        if (viewModelVisualEmail != null) {
                            // read viewModel.visual.email.get()
                            viewModelVisualEmailGet = viewModelVisualEmail.get();
                        }
                }
                // 0xe is bits 0x8, 0x4 and 0x2, the phone number counterpart of the email mask.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelVisual != null) {
                            // read viewModel.visual.phoneNumber
                            viewModelVisualPhoneNumber = viewModelVisual.getPhoneNumber();
                        }
                        updateRegistration(1, viewModelVisualPhoneNumber);


                        if (viewModelVisualPhoneNumber != null) {
                            // read viewModel.visual.phoneNumber.get()
                            viewModelVisualPhoneNumberGet = viewModelVisualPhoneNumber.get();
                        }
                }
        }
        // Listeners and text watchers are attached only on a full rebind (bit 0x8); setViewModel
        // sets only 0x4, so replacing the view model does not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.onItemSelected(this.contactPersonSpinner, mCallback1);
            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.emailEditText, mCallback2);
            // Only the inverse listener is supplied; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextAttrChanged);
            com.evtevia.skypicker.adapter.DataBindingAdapter.onItemSelected(this.phoneCodeSpinner, mCallback3);
            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.phoneNumberEditText, mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, null, null, null, phoneNumberTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null string, from a missing view model, visual or field, is passed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelVisualEmailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelVisualPhoneNumberGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is the contact person spinner and 3 is the phone code spinner, as given to
        // mCallback1 and mCallback3; other ids do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    // The spinner's items must be ContactPersonVisual or this cast throws; a null
                    // selection is passed on as null.
                    viewModel.onContactPersonSelected((com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual)callbackArg_0.getSelectedItem());
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    // Same rule for PhoneCode items on the phone code spinner.
                    viewModel.onPhoneCodeSelected((com.draviria.android.booking.model.bookflight.PhoneCode)callbackArg_0.getSelectedItem());
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 2 is the email field and 4 is the phone number field. callbackArg_1, the boolean
        // of the focus event, is passed straight to the view model.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEmailFieldFocusChanged(callbackArg_1);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPhoneNumberFieldFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }

}
