/*
 * Keeps a form screen and a view model in step in both directions. Observable form fields and
 * LiveData values flow into text, error, visibility and selection setters on the views. Text
 * watchers, spinner selections and clicks flow back into the form fields and view model methods.
 * Each change notification arrives through onFieldChange, which ORs bits into the shared
 * mDirtyFlags word and asks for a rebind. executeBindings later takes and clears that word under
 * the lock, re-reads only what the set bits cover, and pushes the results to the views. The
 * constructor's invalidateAll sets the one bit that every block tests, so the first pass fills
 * every view and attaches every listener.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback listener interfaces so that the six listener objects built in the
 * constructor call back here with an integer source id. Ids 1, 2, 5 and 6 arrive at
 * _internalCallbackOnClick, and ids 3 and 4 arrive at _internalCallbackOnItemSelected. Thirteen
 * observable slots, local field ids 0 to 12, are declared to the parent, and each slot matches one
 * case of onFieldChange and one registration call in executeBindings.
 */
public class FragmentBillingDetailsEditBindingImpl extends FragmentBillingDetailsEditBinding implements com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout. The same object is handed to mapBindings, so the included
     * view comes back as a binding of its own at index 47 instead of as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no bound view here is found by id alone; every view this class uses is taken
     * from the bindings array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 48 matches the 48 indexed views that mapBindings is told to expect in
        // the public constructor, so indices 0 to 47 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // The view at index 2, later kept as mboundView2, hosts the included layout, and that
        // layout's binding is stored at index 47. The private constructor casts index 47 to
        // WidgetBillingDetailsDeleteBinding, so the layout name, the index and the resource id
        // given here must stay consistent with that cast.
        sIncludes.setIncludes(2, 
            new String[] {"widget_billing_details_delete"},
            new int[] {47},
            new int[] { com.skypicker.main.R.layout.widget_billing_details_delete});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * The root LinearLayout at index 0; it contains every other indexed view and is the view
     * passed to setRootTag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included delete widget. This class forwards invalidation, pending-binding
     * checks, the lifecycle owner and the view model to it, and flushes it at the end of its own
     * executeBindings pass, so the widget updates in the same pass as the rest of the screen.
     */
    @Nullable
    private final com.evtevia.skypicker.databinding.WidgetBillingDetailsDeleteBinding mboundView21;
    // listeners
    @Nullable
    private final com.evtevia.skypicker.utils.SimpleOnItemSelectedListener mCallback112;
    /**
     * Click listener with source id 1, set on typePersonal; it ends in
     * viewModel.onPersonalTypeClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * Click listener with source id 2, set on typeCompany; it ends in onCompanyTypeClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    /**
     * Item-selected listener with source id 3 for nationalitySpinner. When it fires, the selected
     * item is cast to String and passed to onCountrySelected.
     */
    @Nullable
    private final com.evtevia.skypicker.utils.SimpleOnItemSelectedListener mCallback111;
    /**
     * Click listener with source id 5, set on buttonClose; it ends in onClose().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    /**
     * Click listener with source id 6, set on buttonUpdate; it ends in onSave().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cityEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that the full-refresh block of executeBindings attaches to
        // cityEditText, once after each text change. It reads the current text and walks
        // viewModel, form and form.city, checking each one for null. A missing link drops the edit
        // quietly instead of throwing. This is the reverse half of the city two-way binding, and
        // the forward half is the setText call on cityEditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.city.value
            //         is viewModel.form.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.city != null
            boolean viewModelFormCityJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.city
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCity = null;



            // A null view model here means setViewModel has not run yet. The typed text then stays
            // only in the view and reaches no form field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The form is cast to FormWrapper, so the view model's getForm() must return that
                // type. A form of any other type makes this cast throw ClassCastException on the
                // first keystroke.
                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // The field object is fetched on every keystroke, so the write goes to
                    // whatever city field the form returns at that moment, even if the form has
                    // replaced it since the last pass.
                    viewModelFormCity = viewModelForm.getCity();

                    viewModelFormCityJavaLangObjectNull = (viewModelFormCity) != (null);
                    if (viewModelFormCityJavaLangObjectNull) {




                        // If the field then reports a change with property id 95,
                        // onChangeViewModelFormCity marks all four city property bits, and the
                        // next pass sets the same text back on cityEditText. The library's setText
                        // returns early when the text already matches, which stops the value from
                        // bouncing back and disturbing the cursor.
                        viewModelFormCity.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from companyIdNameEditText into form.companyId, with the same null-checked
     * walk as the city listener. The watcher stays attached whether or not the companyId inputs
     * are visible; their visibility depends only on companyId.enabled.
     */
    private androidx.databinding.InverseBindingListener companyIdNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.companyId.value
            //         is viewModel.form.companyId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyIdNameEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.companyId != null
            boolean viewModelFormCompanyIdJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.companyId
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCompanyId = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // Reached only when both the view model and its form exist; a null companyId
                    // field stops the walk at the next check.
                    viewModelFormCompanyId = viewModelForm.getCompanyId();

                    viewModelFormCompanyIdJavaLangObjectNull = (viewModelFormCompanyId) != (null);
                    if (viewModelFormCompanyIdJavaLangObjectNull) {




                        // The raw string read from the view is stored without trimming or
                        // validation. When the box is cleared, that string is empty.
                        viewModelFormCompanyId.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from companyNameEditText into form.companyName. Like the other seven text
     * listeners, it is attached once by setTextWatcher in the full-refresh block and is not
     * attached again when the view model changes. Because it reads mViewModel at call time, it
     * still follows a newly set view model.
     */
    private androidx.databinding.InverseBindingListener companyNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.companyName.value
            //         is viewModel.form.companyName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.companyName != null
            boolean viewModelFormCompanyNameJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.companyName
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCompanyName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // The companyName field comes from the same FormWrapper cast as in the other
                    // listeners, so the same type requirement applies.
                    viewModelFormCompanyName = viewModelForm.getCompanyName();

                    viewModelFormCompanyNameJavaLangObjectNull = (viewModelFormCompanyName) != (null);
                    if (viewModelFormCompanyNameJavaLangObjectNull) {




                        viewModelFormCompanyName.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from givenNameEditText into form.givenName. The text from getTextString is the
     * view's current content converted to a String, and it is passed to setValue unchanged.
     */
    private androidx.databinding.InverseBindingListener givenNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.givenName.value
            //         is viewModel.form.givenName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(givenNameEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.givenName != null
            boolean viewModelFormGivenNameJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.givenName
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormGivenName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // Each keystroke repeats this whole lookup; no field reference is cached
                    // between calls.
                    viewModelFormGivenName = viewModelForm.getGivenName();

                    viewModelFormGivenNameJavaLangObjectNull = (viewModelFormGivenName) != (null);
                    if (viewModelFormGivenNameJavaLangObjectNull) {




                        viewModelFormGivenName.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from postalCodeEditText into form.postalCode. The same full-refresh block also
     * passes postalCodeEditText to openOnSoftTouch together with nationalitySpinner. That call and
     * this watcher are set up separately.
     */
    private androidx.databinding.InverseBindingListener postalCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.postalCode.value
            //         is viewModel.form.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.postalCode != null
            boolean viewModelFormPostalCodeJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.postalCode
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormPostalCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // The postalCode field is looked up fresh, so a form that swaps its postalCode
                    // object between keystrokes still receives the text.
                    viewModelFormPostalCode = viewModelForm.getPostalCode();

                    viewModelFormPostalCodeJavaLangObjectNull = (viewModelFormPostalCode) != (null);
                    if (viewModelFormPostalCodeJavaLangObjectNull) {




                        viewModelFormPostalCode.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from streetAddressEditText into form.streetAddress. Its locals are declared in
     * a different order than in the other listeners, but the null-check chain and the single
     * setValue call work the same way.
     */
    private androidx.databinding.InverseBindingListener streetAddressEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.streetAddress.value
            //         is viewModel.form.streetAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetAddressEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.streetAddress
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormStreetAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.streetAddress != null
            boolean viewModelFormStreetAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // The streetAddress field is fetched only after both the view model and the
                    // form are known to be non-null.
                    viewModelFormStreetAddress = viewModelForm.getStreetAddress();

                    viewModelFormStreetAddressJavaLangObjectNull = (viewModelFormStreetAddress) != (null);
                    if (viewModelFormStreetAddressJavaLangObjectNull) {




                        viewModelFormStreetAddress.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from surnameEditText into form.surname. Trace: the user types "Li", the
     * watcher calls onChange, and getTextString returns "Li". With the view model, form and
     * surname field all present, surname.setValue("Li") runs exactly once.
     */
    private androidx.databinding.InverseBindingListener surnameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.surname.value
            //         is viewModel.form.surname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel.form.surname
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormSurname = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.surname != null
            boolean viewModelFormSurnameJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // The getSurname() result is checked for null before it is used, just as the
                    // view model and form were.
                    viewModelFormSurname = viewModelForm.getSurname();

                    viewModelFormSurnameJavaLangObjectNull = (viewModelFormSurname) != (null);
                    if (viewModelFormSurnameJavaLangObjectNull) {




                        viewModelFormSurname.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reverse write from taxIdNameEditText into form.taxId, the last of the eight text listeners.
     * Each listener reaches its EditText only through a setTextWatcher call in the full-refresh
     * block. A new text field therefore needs both a listener like this one and a matching
     * setTextWatcher call there.
     */
    private androidx.databinding.InverseBindingListener taxIdNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.taxId.value
            //         is viewModel.form.taxId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxIdNameEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.taxId != null
            boolean viewModelFormTaxIdJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
            // viewModel.form.taxId
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormTaxId = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = (com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper) viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormTaxId = viewModelForm.getTaxId();

                    viewModelFormTaxIdJavaLangObjectNull = (viewModelFormTaxId) != (null);
                    if (viewModelFormTaxIdJavaLangObjectNull) {




                        // Runs only when the view model, the form and the taxId field are all
                        // non-null; otherwise the typed text is not stored.
                        viewModelFormTaxId.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * One bit for each thing that may need re-reading, always changed under synchronized(this).
     * Bits 0x1 to 0x1000 are the thirteen observable slots in local field id order, and 0x2000 is
     * the view model variable. Bits 0x4000 up to 0x20000000000000 are four property bits per form
     * field, for ten fields: title, showError, errorMessage and value, in that order.
     * 0x40000000000000 is the full-refresh bit. The constructor's invalidateAll replaces the
     * starting value of -1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used with a root view that is already inflated. mapBindings walks the hierarchy and returns
     * the 48 indexed objects, including the included binding at 47, and the private constructor
     * then unpacks them.
     */
    public FragmentBillingDetailsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks what mapBindings produced. It hands 45 typed views to the parent, keeps the three
     * objects the parent does not hold (indices 0, 2 and 47), clears the lookup tags and builds
     * the six listeners before the first rebind is requested.
     */
    private FragmentBillingDetailsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 13 is the number of observable slots this class uses, local field ids 0 to 12. The
        // views follow the parent's parameter order, not index order. Within each field the
        // indices run title, error icon, container, input; for example city is 29, 30, 31, 32,
        // while the arguments list container, input, icon, title. A wrong index or order here
        // binds a field's values to another field's views.
        super(bindingComponent, root, 13
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[45]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[46]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (com.evtevia.skypicker.widget.MonitoredSpinner) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (com.evtevia.skypicker.widget.MonitoredSpinner) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared now that each view has
        // been captured. This runs for each view the parent stores and for indices 0 and 2 below.
        this.buttonClose.setTag(null);
        this.buttonUpdate.setTag(null);
        this.cityContainer.setTag(null);
        this.cityEditText.setTag(null);
        this.cityErrorIcon.setTag(null);
        this.cityTitle.setTag(null);
        this.companyIdNameContainer.setTag(null);
        this.companyIdNameEditText.setTag(null);
        this.companyIdNameErrorIcon.setTag(null);
        this.companyIdNameTitle.setTag(null);
        this.companyNameContainer.setTag(null);
        this.companyNameEditText.setTag(null);
        this.companyNameErrorIcon.setTag(null);
        this.companyNameTitle.setTag(null);
        this.givenNameContainer.setTag(null);
        this.givenNameEditText.setTag(null);
        this.givenNameErrorIcon.setTag(null);
        this.givenNameTitle.setTag(null);
        this.header.setTag(null);
        // Index 0 is the root itself, and the parent does not keep it, so it is held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Index 47 holds the included layout's binding object rather than a view, which is why it
        // is cast to a binding type.
        this.mboundView21 = (com.evtevia.skypicker.databinding.WidgetBillingDetailsDeleteBinding) bindings[47];
        // setContainedBinding links the child binding to this one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.mboundView21);
        this.nationalityContainer.setTag(null);
        this.nationalityErrorIcon.setTag(null);
        this.nationalitySpinner.setTag(null);
        this.nationalityTitle.setTag(null);
        this.postalCodeContainer.setTag(null);
        this.postalCodeEditText.setTag(null);
        this.postalCodeErrorIcon.setTag(null);
        this.postalCodeTitle.setTag(null);
        this.stateContainer.setTag(null);
        this.stateErrorIcon.setTag(null);
        this.stateSpinner.setTag(null);
        this.stateTitle.setTag(null);
        this.streetAddressContainer.setTag(null);
        this.streetAddressEditText.setTag(null);
        this.streetAddressErrorIcon.setTag(null);
        this.streetAddressTitle.setTag(null);
        this.surnameContainer.setTag(null);
        this.surnameEditText.setTag(null);
        this.surnameErrorIcon.setTag(null);
        this.surnameTitle.setTag(null);
        this.taxIdNameContainer.setTag(null);
        this.taxIdNameEditText.setTag(null);
        this.taxIdNameErrorIcon.setTag(null);
        this.taxIdNameTitle.setTag(null);
        this.typeCompany.setTag(null);
        this.typePersonal.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback112 = new com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener(this, 4);
        // Each listener is created with this binding and its own source id. The id is the only
        // thing that tells the shared callback methods which view fired, so ids must stay unique
        // and each must match a case in the callback switches below.
        mCallback113 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback109 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback110 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.evtevia.skypicker.generated.callback.SimpleOnItemSelectedListener(this, 3);
        mCallback114 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        // The listeners are built before this call, so they already exist when the first pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing them in. Bit
                // 0x40000000000000 appears in every mask that executeBindings tests, so setting
                // only this bit still makes every read and every setter run, including the
                // listener block that tests nothing else.
                mDirtyFlags = 0x40000000000000l;
        }
        // The included binding is invalidated as well, so the executeBindingsOn call at the end of
        // the next pass redraws it fully.
        mboundView21.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer uses, so a bit set by a change
        // notification on another thread is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included widget also counts, since this binding's pass is what
        // flushes it.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 97 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing. Because of the cast, an object of another type passed under id 97
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x2000, which every mask in executeBindings
     * contains. The next pass therefore re-reads the form, every field object and every LiveData,
     * and moves each observer slot onto the new objects. The full-refresh bit is not set, so the
     * listeners and watchers from the first pass stay in place and read mViewModel whenever they
     * fire.
     */
    public void setViewModel(@Nullable com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 97 changed. It does
        // not redraw any view; requestRebind does that.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent keeps the owner that the LiveData slots 0, 10 and 11 observe through. Until
        // an owner is set, those LiveData values are read during a pass, but their later changes
        // do not trigger a new one.
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observations share this screen's
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every observed change enters here. The library passes the slot that fired, the observable
     * object and the property id it reported. Each case forwards to a handler that ORs the
     * matching bits into mDirtyFlags and returns true. The library then schedules a pass, while
     * false means nothing is redrawn. Slot numbers must match the first argument of the
     * registration calls in executeBindings; for example, slot 12 is registered with
     * form.companyId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTypeCompany((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                // Slot 1 holds form.state, whose value type is CountryStates.State; every other
                // form-field slot holds a String-valued field.
                return onChangeViewModelFormState((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.evtevia.skypicker.helper.CountryStates.State>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPostalCode((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormStreetAddress((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormSurname((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormCompanyName((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFormCity((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFormGivenName((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormCountry((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFormTaxId((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 10 :
                // Slots 0, 10 and 11 hold LiveData, which only ever report property id 0; the
                // other ten slots hold CompoundFormField objects.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 11 :
                return onChangeViewModelIsUpdateButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelFormCompanyId((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
        }
        // An unknown slot gives false, so the library does not schedule a pass.
        return false;
    }
    /**
     * Any property id other than 0 is ignored. Bit 0x1 is tested only by the block that reads
     * isTypeCompany and sets the selected state of typeCompany and typePersonal. The form block
     * leaves this bit out, so this change re-reads no form field.
     */
    private boolean onChangeViewModelIsTypeCompany(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTypeCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormState(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.evtevia.skypicker.helper.CountryStates.State> ViewModelFormState, int fieldId) {
        // Property ids map onto the state field's bits. Id 0 marks the field bit 0x2, which sits
        // in every state mask and so re-reads all five state properties, enabled included. Ids 91,
        // 85 and 25 each mark a single bit: title, showError and errorMessage. Id 95 marks all
        // four property bits. The value bit has no id of its own, so a state value change is
        // picked up only through id 95, id 0, a new view model or a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // 0x3c000 is 0x4000 + 0x8000 + 0x10000 + 0x20000, the title, showError, errorMessage
            // and value bits of state.
            synchronized(this) {
                    mDirtyFlags |= 0x3c000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same mapping as the state handler, shifted to postalCode's bits. Id 0 sets 0x4, and id 95
     * sets 0x3c0000: title 0x40000, showError 0x80000, errorMessage 0x100000 and value 0x200000.
     * Ids 91, 85 and 25 each set one of the first three. This field has no enabled read, so it
     * needs no extra bit for one.
     */
    private boolean onChangeViewModelFormPostalCode(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c0000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x8, with property bits 0x400000 title, 0x800000 showError, 0x1000000 errorMessage
     * and 0x2000000 value. Example: a notification with id 85 sets 0x800000. The next pass then
     * runs only the street address showError read, plus the setErrorState and error-icon calls
     * that depend on it, along with anything else that was already dirty.
     */
    private boolean onChangeViewModelFormStreetAddress(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormStreetAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c00000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x10, with property bits 0x4000000 through 0x20000000. surname.enabled has no
     * property bit; it is re-read only when id 0 is reported, the view model changes or a full
     * refresh runs.
     */
    private boolean onChangeViewModelFormSurname(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x20, with property bits starting at 0x40000000 and passing the 32-bit range at
     * 0x100000000 and 0x200000000. That is why the flags are a long and every mask carries the L
     * suffix. As with surname, enabled is re-read only through id 0, a new view model or a full
     * refresh.
     */
    private boolean onChangeViewModelFormCompanyName(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c0000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x40, with property bits 0x400000000 through 0x2000000000. Example: id 95 ORs in
     * 0x3c00000000. In the next pass the city group mask 0x40003c00002040 matches, and all four
     * city properties are re-read and pushed to cityTitle, cityContainer, cityErrorIcon and
     * cityEditText.
     */
    private boolean onChangeViewModelFormCity(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c00000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x80, with property bits 0x4000000000 through 0x20000000000. Here id 91 is tested
     * before 95, unlike in some other handlers. Each id sets a fixed group of bits, so the order
     * of the tests does not change the result.
     */
    private boolean onChangeViewModelFormGivenName(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c000000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x100 for the field behind nationalitySpinner, with property bits 0x40000000000
     * through 0x200000000000. The value bit drives setSelection on nationalitySpinner, so a
     * country value change reaches the spinner only through id 95, id 0, a new view model or a
     * full refresh.
     */
    private boolean onChangeViewModelFormCountry(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c0000000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x200, with property bits 0x400000000000 title, 0x800000000000 showError,
     * 0x1000000000000 errorMessage and 0x2000000000000 value.
     */
    private boolean onChangeViewModelFormTaxId(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormTaxId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c00000000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData in slot 10. Id 0 sets 0x400, which gates only the isLoading call on buttonUpdate.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData in slot 11. Its bit 0x800 gates only the visibility of buttonUpdate.
     */
    private boolean onChangeViewModelIsUpdateButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUpdateButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field bit 0x1000, the last slot. Its property bits 0x4000000000000 through 0x20000000000000
     * are the highest in use and sit just below the full-refresh bit 0x40000000000000, which
     * leaves bits 55 to 63 unused.
     */
    private boolean onChangeViewModelFormCompanyId(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormCompanyId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x3c000000000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass has two phases. First it reads from the view model only the values whose bits are
     * set, and it re-registers observers for the objects it reads. Then it calls every view setter
     * whose mask matches. Each setter tests exactly the same mask as the read that feeds it, so a
     * setter never runs on a local that this pass did not try to read. When an object along a read
     * path is null, the read leaves its local at null or false.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change reported while the pass is
        // running sets fresh bits and triggers another pass, instead of being wiped by a clear at
        // the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one view model. A setViewModel
        // call made meanwhile sets 0x2000 again and gets a pass of its own.
        com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
        com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.FormWrapper viewModelForm = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<com.evtevia.skypicker.helper.CountryStates.State> viewModelFormState = null;
        boolean viewModelFormStateEnabled = false;
        java.lang.String viewModelFormStateErrorMessage = null;
        java.lang.CharSequence viewModelFormStateTitle = null;
        boolean viewModelFormStateShowError = false;
        com.evtevia.skypicker.helper.CountryStates.State viewModelFormStateValue = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormPostalCode = null;
        java.lang.CharSequence viewModelFormPostalCodeTitle = null;
        java.lang.String viewModelFormPostalCodeValue = null;
        boolean viewModelFormPostalCodeShowError = false;
        java.lang.String viewModelFormPostalCodeErrorMessage = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormStreetAddress = null;
        boolean viewModelFormStreetAddressShowError = false;
        java.lang.String viewModelFormStreetAddressValue = null;
        java.lang.String viewModelFormStreetAddressErrorMessage = null;
        java.lang.CharSequence viewModelFormStreetAddressTitle = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormSurname = null;
        java.lang.String viewModelFormSurnameErrorMessage = null;
        java.lang.CharSequence viewModelFormSurnameTitle = null;
        boolean viewModelFormSurnameShowError = false;
        java.lang.String viewModelFormSurnameValue = null;
        boolean viewModelFormSurnameEnabled = false;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCompanyName = null;
        boolean viewModelFormCompanyNameEnabled = false;
        java.lang.CharSequence viewModelFormCompanyNameTitle = null;
        boolean viewModelFormCompanyNameShowError = false;
        java.lang.String viewModelFormCompanyNameErrorMessage = null;
        java.lang.String viewModelFormCompanyNameValue = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCity = null;
        java.lang.CharSequence viewModelFormCityTitle = null;
        boolean viewModelFormCityShowError = false;
        java.lang.String viewModelFormCityErrorMessage = null;
        java.lang.String viewModelFormCityValue = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormGivenName = null;
        java.lang.CharSequence viewModelFormGivenNameTitle = null;
        java.lang.String viewModelFormGivenNameErrorMessage = null;
        boolean viewModelFormGivenNameShowError = false;
        java.lang.String viewModelFormGivenNameValue = null;
        boolean viewModelFormGivenNameEnabled = false;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCountry = null;
        boolean viewModelFormCountryShowError = false;
        java.lang.String viewModelFormCountryErrorMessage = null;
        java.lang.CharSequence viewModelFormCountryTitle = null;
        java.lang.String viewModelFormCountryValue = null;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormTaxId = null;
        java.lang.String viewModelFormTaxIdErrorMessage = null;
        java.lang.String viewModelFormTaxIdValue = null;
        boolean viewModelFormTaxIdEnabled = false;
        java.lang.CharSequence viewModelFormTaxIdTitle = null;
        boolean viewModelFormTaxIdShowError = false;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormCompanyId = null;
        boolean viewModelFormCompanyIdEnabled = false;
        java.lang.String viewModelFormCompanyIdValue = null;
        boolean viewModelFormCompanyIdShowError = false;
        java.lang.CharSequence viewModelFormCompanyIdTitle = null;
        java.lang.String viewModelFormCompanyIdErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTypeCompany1 = null;
        boolean viewModelIsTypeCompanyJavaLangObjectTrue = false;
        boolean viewModelIsTypeCompanyJavaLangObjectFalse = false;
        int viewModelBillingDetailsButtonTitle = 0;
        boolean viewModelIsDeleteBillingDetailsVisible = false;
        int viewModelBillingDetailsTitle = 0;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateJavaLangObjectLoad1 = null;
        boolean viewModelViewStateJavaLangObjectLoad2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUpdateButtonVisible1 = null;
        boolean viewModelIsUpdateButtonVisible = false;

        // No reads happen when no bit is set. The setter checks below still run, but none can
        // match, because every mask lies within these bits.
        if ((dirtyFlags & 0x7fffffffffffffL) != 0) {


            // The form and its ten fields are needed unless the only bits set are 0x1, 0x400 and
            // 0x800, the three LiveData slots outside the form. For example, a change to
            // isTypeCompany alone gives 0x1 and skips this whole block.
            if ((dirtyFlags & 0x7ffffffffff3feL) != 0) {

                    // A null view model leaves viewModelForm null, and every field fetched below
                    // is then null as well.
                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }

                // Group mask for state: its field bit 0x2, the view model bit 0x2000, its four
                // property bits 0x3c000 and the full-refresh bit. Any of these means the state
                // object must be fetched, both to read from it and to keep its observer
                // registration up to date.
                if ((dirtyFlags & 0x4000000003e002L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.state
                            viewModelFormState = viewModelForm.getState();
                        }
                    // Registers form.state in slot 1 so that its notifications reach
                    // onChangeViewModelFormState. If the form now returns a different object, the
                    // slot moves to that object, and a null unregisters the slot. This happens on
                    // every pass that enters the group, even one caused by a single property bit.
                    updateRegistration(1, viewModelFormState);

                    // enabled has no property bit of its own, so it is read only for the field
                    // bit, the view model bit or a full refresh.
                    if ((dirtyFlags & 0x40000000002002L) != 0) {

                            if (viewModelFormState != null) {
                                // read viewModel.form.state.enabled
                                viewModelFormStateEnabled = viewModelFormState.isEnabled();
                            }
                    }
                    // errorMessage is re-read for 0x10000, which is set by property id 25 or 95.
                    if ((dirtyFlags & 0x40000000012002L) != 0) {

                            if (viewModelFormState != null) {
                                // read viewModel.form.state.errorMessage
                                viewModelFormStateErrorMessage = viewModelFormState.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40000000006002L) != 0) {

                            if (viewModelFormState != null) {
                                // read viewModel.form.state.title
                                viewModelFormStateTitle = viewModelFormState.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x4000000000a002L) != 0) {

                            if (viewModelFormState != null) {
                                // read viewModel.form.state.showError
                                viewModelFormStateShowError = viewModelFormState.getShowError();
                            }
                    }
                    // value is re-read for 0x20000, which only id 95 sets, besides the field, view
                    // model and full-refresh bits that every read shares.
                    if ((dirtyFlags & 0x40000000022002L) != 0) {

                            if (viewModelFormState != null) {
                                // read viewModel.form.state.value
                                viewModelFormStateValue = viewModelFormState.getValue();
                            }
                    }
                }
                // Postal code group: field bit 0x4 plus property bits 0x3c0000. Nothing reads
                // postalCode.enabled, so postalCodeContainer and postalCodeTitle get no visibility
                // call from this class.
                if ((dirtyFlags & 0x400000003c2004L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.postalCode
                            viewModelFormPostalCode = viewModelForm.getPostalCode();
                        }
                    // Slot 2 now follows whatever postalCode object the form returns.
                    updateRegistration(2, viewModelFormPostalCode);

                    if ((dirtyFlags & 0x40000000042004L) != 0) {

                            if (viewModelFormPostalCode != null) {
                                // read viewModel.form.postalCode.title
                                viewModelFormPostalCodeTitle = viewModelFormPostalCode.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40000000202004L) != 0) {

                            if (viewModelFormPostalCode != null) {
                                // read viewModel.form.postalCode.value
                                viewModelFormPostalCodeValue = viewModelFormPostalCode.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x40000000082004L) != 0) {

                            if (viewModelFormPostalCode != null) {
                                // read viewModel.form.postalCode.showError
                                viewModelFormPostalCodeShowError = viewModelFormPostalCode.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40000000102004L) != 0) {

                            if (viewModelFormPostalCode != null) {
                                // read viewModel.form.postalCode.errorMessage
                                viewModelFormPostalCodeErrorMessage = viewModelFormPostalCode.getErrorMessage();
                            }
                    }
                }
                // Street address group, field bit 0x8 with property bits 0x3c00000. The reads
                // below come in a different order from the setters further down. That does not
                // matter, because every read finishes before any setter runs.
                if ((dirtyFlags & 0x40000003c02008L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.streetAddress
                            viewModelFormStreetAddress = viewModelForm.getStreetAddress();
                        }
                    // Slot 3 now follows the current streetAddress object; a null form clears the
                    // slot.
                    updateRegistration(3, viewModelFormStreetAddress);

                    if ((dirtyFlags & 0x40000000802008L) != 0) {

                            if (viewModelFormStreetAddress != null) {
                                // read viewModel.form.streetAddress.showError
                                viewModelFormStreetAddressShowError = viewModelFormStreetAddress.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40000002002008L) != 0) {

                            if (viewModelFormStreetAddress != null) {
                                // read viewModel.form.streetAddress.value
                                viewModelFormStreetAddressValue = viewModelFormStreetAddress.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x40000001002008L) != 0) {

                            if (viewModelFormStreetAddress != null) {
                                // read viewModel.form.streetAddress.errorMessage
                                viewModelFormStreetAddressErrorMessage = viewModelFormStreetAddress.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40000000402008L) != 0) {

                            if (viewModelFormStreetAddress != null) {
                                // read viewModel.form.streetAddress.title
                                viewModelFormStreetAddressTitle = viewModelFormStreetAddress.getTitle();
                            }
                    }
                }
                // Surname group, field bit 0x10 with property bits 0x3c000000. It is one of six
                // fields whose enabled value controls the visibility of the container and title.
                if ((dirtyFlags & 0x4000003c002010L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.surname
                            viewModelFormSurname = viewModelForm.getSurname();
                        }
                    updateRegistration(4, viewModelFormSurname);

                    if ((dirtyFlags & 0x40000010002010L) != 0) {

                            if (viewModelFormSurname != null) {
                                // read viewModel.form.surname.errorMessage
                                viewModelFormSurnameErrorMessage = viewModelFormSurname.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40000004002010L) != 0) {

                            if (viewModelFormSurname != null) {
                                // read viewModel.form.surname.title
                                viewModelFormSurnameTitle = viewModelFormSurname.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40000008002010L) != 0) {

                            if (viewModelFormSurname != null) {
                                // read viewModel.form.surname.showError
                                viewModelFormSurnameShowError = viewModelFormSurname.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40000020002010L) != 0) {

                            if (viewModelFormSurname != null) {
                                // read viewModel.form.surname.value
                                viewModelFormSurnameValue = viewModelFormSurname.getValue();
                            }
                    }
                    // The mask holds no surname property bit, only the field, view model and
                    // full-refresh bits.
                    if ((dirtyFlags & 0x40000000002010L) != 0) {

                            if (viewModelFormSurname != null) {
                                // read viewModel.form.surname.enabled
                                viewModelFormSurnameEnabled = viewModelFormSurname.isEnabled();
                            }
                    }
                }
                // Company name group. Example: with dirtyFlags equal to 0x80000000 (companyName
                // showError only), this mask 0x400003c0002020 matches, and the field is fetched
                // and re-registered in slot 5. Of the five reads, only showError runs, because its
                // mask 0x40000080002020 is the only one that shares that bit.
                if ((dirtyFlags & 0x400003c0002020L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.companyName
                            viewModelFormCompanyName = viewModelForm.getCompanyName();
                        }
                    updateRegistration(5, viewModelFormCompanyName);

                    if ((dirtyFlags & 0x40000000002020L) != 0) {

                            if (viewModelFormCompanyName != null) {
                                // read viewModel.form.companyName.enabled
                                viewModelFormCompanyNameEnabled = viewModelFormCompanyName.isEnabled();
                            }
                    }
                    if ((dirtyFlags & 0x40000040002020L) != 0) {

                            if (viewModelFormCompanyName != null) {
                                // read viewModel.form.companyName.title
                                viewModelFormCompanyNameTitle = viewModelFormCompanyName.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40000080002020L) != 0) {

                            if (viewModelFormCompanyName != null) {
                                // read viewModel.form.companyName.showError
                                viewModelFormCompanyNameShowError = viewModelFormCompanyName.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40000100002020L) != 0) {

                            if (viewModelFormCompanyName != null) {
                                // read viewModel.form.companyName.errorMessage
                                viewModelFormCompanyNameErrorMessage = viewModelFormCompanyName.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40000200002020L) != 0) {

                            if (viewModelFormCompanyName != null) {
                                // read viewModel.form.companyName.value
                                viewModelFormCompanyNameValue = viewModelFormCompanyName.getValue();
                            }
                    }
                }
                // City group, field bit 0x40 with property bits 0x3c00000000. Nothing reads
                // city.enabled.
                if ((dirtyFlags & 0x40003c00002040L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.city
                            viewModelFormCity = viewModelForm.getCity();
                        }
                    // Slot 6 follows the current city object, which the city text listener also
                    // writes into.
                    updateRegistration(6, viewModelFormCity);

                    if ((dirtyFlags & 0x40000400002040L) != 0) {

                            if (viewModelFormCity != null) {
                                // read viewModel.form.city.title
                                viewModelFormCityTitle = viewModelFormCity.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40000800002040L) != 0) {

                            if (viewModelFormCity != null) {
                                // read viewModel.form.city.showError
                                viewModelFormCityShowError = viewModelFormCity.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40001000002040L) != 0) {

                            if (viewModelFormCity != null) {
                                // read viewModel.form.city.errorMessage
                                viewModelFormCityErrorMessage = viewModelFormCity.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40002000002040L) != 0) {

                            if (viewModelFormCity != null) {
                                // read viewModel.form.city.value
                                viewModelFormCityValue = viewModelFormCity.getValue();
                            }
                    }
                }
                // Given name group, field bit 0x80 with property bits 0x3c000000000. Its five
                // reads include enabled.
                if ((dirtyFlags & 0x4003c000002080L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.givenName
                            viewModelFormGivenName = viewModelForm.getGivenName();
                        }
                    updateRegistration(7, viewModelFormGivenName);

                    if ((dirtyFlags & 0x40004000002080L) != 0) {

                            if (viewModelFormGivenName != null) {
                                // read viewModel.form.givenName.title
                                viewModelFormGivenNameTitle = viewModelFormGivenName.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40010000002080L) != 0) {

                            if (viewModelFormGivenName != null) {
                                // read viewModel.form.givenName.errorMessage
                                viewModelFormGivenNameErrorMessage = viewModelFormGivenName.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40008000002080L) != 0) {

                            if (viewModelFormGivenName != null) {
                                // read viewModel.form.givenName.showError
                                viewModelFormGivenNameShowError = viewModelFormGivenName.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40020000002080L) != 0) {

                            if (viewModelFormGivenName != null) {
                                // read viewModel.form.givenName.value
                                viewModelFormGivenNameValue = viewModelFormGivenName.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x40000000002080L) != 0) {

                            if (viewModelFormGivenName != null) {
                                // read viewModel.form.givenName.enabled
                                viewModelFormGivenNameEnabled = viewModelFormGivenName.isEnabled();
                            }
                    }
                }
                // Country group, field bit 0x100 with property bits 0x3c0000000000. The values
                // feed nationalityContainer, nationalityErrorIcon, nationalityTitle and
                // nationalitySpinner.
                if ((dirtyFlags & 0x403c0000002100L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.country
                            viewModelFormCountry = viewModelForm.getCountry();
                        }
                    // Slot 8 follows the current country object. Selections on nationalitySpinner
                    // do not write to it directly; they go through onCountrySelected.
                    updateRegistration(8, viewModelFormCountry);

                    if ((dirtyFlags & 0x40080000002100L) != 0) {

                            if (viewModelFormCountry != null) {
                                // read viewModel.form.country.showError
                                viewModelFormCountryShowError = viewModelFormCountry.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40100000002100L) != 0) {

                            if (viewModelFormCountry != null) {
                                // read viewModel.form.country.errorMessage
                                viewModelFormCountryErrorMessage = viewModelFormCountry.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x40040000002100L) != 0) {

                            if (viewModelFormCountry != null) {
                                // read viewModel.form.country.title
                                viewModelFormCountryTitle = viewModelFormCountry.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40200000002100L) != 0) {

                            if (viewModelFormCountry != null) {
                                // read viewModel.form.country.value
                                viewModelFormCountryValue = viewModelFormCountry.getValue();
                            }
                    }
                }
                // Tax id group, field bit 0x200 with property bits 0x3c00000000000.
                if ((dirtyFlags & 0x43c00000002200L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.taxId
                            viewModelFormTaxId = viewModelForm.getTaxId();
                        }
                    updateRegistration(9, viewModelFormTaxId);

                    if ((dirtyFlags & 0x41000000002200L) != 0) {

                            if (viewModelFormTaxId != null) {
                                // read viewModel.form.taxId.errorMessage
                                viewModelFormTaxIdErrorMessage = viewModelFormTaxId.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x42000000002200L) != 0) {

                            if (viewModelFormTaxId != null) {
                                // read viewModel.form.taxId.value
                                viewModelFormTaxIdValue = viewModelFormTaxId.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x40000000002200L) != 0) {

                            if (viewModelFormTaxId != null) {
                                // read viewModel.form.taxId.enabled
                                viewModelFormTaxIdEnabled = viewModelFormTaxId.isEnabled();
                            }
                    }
                    if ((dirtyFlags & 0x40400000002200L) != 0) {

                            if (viewModelFormTaxId != null) {
                                // read viewModel.form.taxId.title
                                viewModelFormTaxIdTitle = viewModelFormTaxId.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x40800000002200L) != 0) {

                            if (viewModelFormTaxId != null) {
                                // read viewModel.form.taxId.showError
                                viewModelFormTaxIdShowError = viewModelFormTaxId.getShowError();
                            }
                    }
                }
                // Company id group. Its mask 0x7c000000003000 combines the four property bits
                // 0x3c000000000000, the full-refresh bit, the view model bit 0x2000 and the field
                // bit 0x1000.
                if ((dirtyFlags & 0x7c000000003000L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.companyId
                            viewModelFormCompanyId = viewModelForm.getCompanyId();
                        }
                    // Slot 12, the last of the thirteen, now follows form.companyId.
                    updateRegistration(12, viewModelFormCompanyId);

                    if ((dirtyFlags & 0x40000000003000L) != 0) {

                            if (viewModelFormCompanyId != null) {
                                // read viewModel.form.companyId.enabled
                                viewModelFormCompanyIdEnabled = viewModelFormCompanyId.isEnabled();
                            }
                    }
                    if ((dirtyFlags & 0x60000000003000L) != 0) {

                            if (viewModelFormCompanyId != null) {
                                // read viewModel.form.companyId.value
                                viewModelFormCompanyIdValue = viewModelFormCompanyId.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x48000000003000L) != 0) {

                            if (viewModelFormCompanyId != null) {
                                // read viewModel.form.companyId.showError
                                viewModelFormCompanyIdShowError = viewModelFormCompanyId.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x44000000003000L) != 0) {

                            if (viewModelFormCompanyId != null) {
                                // read viewModel.form.companyId.title
                                viewModelFormCompanyIdTitle = viewModelFormCompanyId.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x50000000003000L) != 0) {

                            if (viewModelFormCompanyId != null) {
                                // read viewModel.form.companyId.errorMessage
                                viewModelFormCompanyIdErrorMessage = viewModelFormCompanyId.getErrorMessage();
                            }
                    }
                }
            }
            // Fetches the isTypeCompany LiveData, registers it in slot 0 and derives two opposite
            // selection flags from it. If the LiveData is missing or holds null, safeUnbox gives
            // false, so typeCompany is not selected and typePersonal is; a value of TRUE gives the
            // reverse.
            if ((dirtyFlags & 0x40000000002001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTypeCompany()
                        viewModelIsTypeCompany1 = viewModel.isTypeCompany();
                    }
                // Slot 0 keeps observing whichever LiveData the view model currently returns, so a
                // later change to its value reaches onChangeViewModelIsTypeCompany.
                updateLiveDataRegistration(0, viewModelIsTypeCompany1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTypeCompany().getValue())
                viewModelIsTypeCompanyJavaLangObjectTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTypeCompany1 != null ? viewModelIsTypeCompany1.getValue() : null);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTypeCompany().getValue()))
                viewModelIsTypeCompanyJavaLangObjectFalse = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelIsTypeCompanyJavaLangObjectTrue));
            }
            // These three are plain getters with no observer. The button title, the header title
            // and the delete widget's visibility refresh only when the view model is set or a full
            // refresh runs. The two titles are int values that are later passed to
            // TextView.setText(int), which treats them as string resource ids.
            if ((dirtyFlags & 0x40000000002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBillingDetailsButtonTitle()
                        viewModelBillingDetailsButtonTitle = viewModel.getBillingDetailsButtonTitle();
                        // read viewModel.isDeleteBillingDetailsVisible()
                        viewModelIsDeleteBillingDetailsVisible = viewModel.isDeleteBillingDetailsVisible();
                        // read viewModel.getBillingDetailsTitle()
                        viewModelBillingDetailsTitle = viewModel.getBillingDetailsTitle();
                    }
            }
            // Only the Loading case matters here. The flag is true when the current value is an
            // instance of ViewState.Loading, and false for any other state or for null.
            if ((dirtyFlags & 0x40000000002400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                // Slot 10 follows whichever viewState LiveData the view model returns.
                updateLiveDataRegistration(10, viewModelViewState);


                // read viewModel.getViewState().getValue()
                viewModelViewStateJavaLangObjectLoad1 = viewModelViewState != null ? viewModelViewState.getValue() : null;
                // read viewModel.getViewState().getValue() instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading
                viewModelViewStateJavaLangObjectLoad2 = viewModelViewStateJavaLangObjectLoad1 instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
            }
            // A missing LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x40000000002800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateButtonVisible()
                        viewModelIsUpdateButtonVisible1 = viewModel.isUpdateButtonVisible();
                    }
                // Slot 11 follows the current isUpdateButtonVisible LiveData.
                updateLiveDataRegistration(11, viewModelIsUpdateButtonVisible1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateButtonVisible().getValue())
                viewModelIsUpdateButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateButtonVisible1 != null ? viewModelIsUpdateButtonVisible1.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000000002001L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.typeCompany, viewModelIsTypeCompanyJavaLangObjectTrue);
            // Both type toggles are set in one block from the same boolean and its negation, so
            // their selected states always come out opposite to each other.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.typePersonal, viewModelIsTypeCompanyJavaLangObjectFalse);
        }
        // Runs only when the full-refresh bit is set, and only invalidateAll sets it. This block
        // attaches the six listeners and the eight text watchers, and makes the openOnSoftTouch
        // call. A setViewModel call on its own does not repeat any of this.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            // api target 1

            this.buttonClose.setOnClickListener(mCallback113);
            // buttonUpdate gets the save listener and buttonClose gets the close listener.
            this.buttonUpdate.setOnClickListener(mCallback114);
            // Each setTextWatcher call passes null for the before, on and after hooks and supplies
            // only the inverse listener, so a text change does nothing except write back into the
            // form field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyIdNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyIdNameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyNameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.givenNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, givenNameEditTextandroidTextAttrChanged);
            // The nationality listener casts the selected item to String when it fires, so this
            // spinner's adapter must hold String items.
            com.evtevia.skypicker.adapter.DataBindingAdapter.onItemSelected(this.nationalitySpinner, mCallback111);
            // openOnSoftTouch receives both postalCodeEditText and nationalitySpinner, and like
            // the rest of this block it is set up once.
            com.draviria.android.billingdetails.extension.ViewExtensionsKt.openOnSoftTouch(this.postalCodeEditText, this.nationalitySpinner);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeEditTextandroidTextAttrChanged);
            // The state listener casts the selected item to CountryStates.State, and
            // selectStateItem compares State values, so this spinner's adapter must hold State
            // items.
            com.evtevia.skypicker.adapter.DataBindingAdapter.onItemSelected(this.stateSpinner, mCallback112);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetAddressEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxIdNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxIdNameEditTextandroidTextAttrChanged);
            // A click on either toggle only calls the view model. The selected states change when
            // isTypeCompany changes and the next pass runs the block above.
            this.typeCompany.setOnClickListener(mCallback110);
            this.typePersonal.setOnClickListener(mCallback109);
        }
        // Values read under the view model bit: the update button title, the header title, the
        // delete widget's visibility and the included binding's view model.
        if ((dirtyFlags & 0x40000000002000L) != 0) {
            // api target 1

            this.buttonUpdate.setText(viewModelBillingDetailsButtonTitle);
            // Like the button title, the header text is a string resource id supplied by the view
            // model.
            this.header.setText(viewModelBillingDetailsTitle);
            // Visibility is applied to the included layout's root view, so the whole delete widget
            // is shown or hidden as one unit.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView21.getRoot(), viewModelIsDeleteBillingDetailsVisible);
            // The included binding receives the same view model object, so its bindings read from
            // the same source as this screen.
            this.mboundView21.setViewModel(viewModel);
        }
        // The update button's visibility follows the isUpdateButtonVisible LiveData on its own bit
        // 0x800.
        if ((dirtyFlags & 0x40000000002800L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonUpdate, viewModelIsUpdateButtonVisible);
        }
        // buttonUpdate receives the Loading flag through the isLoading extension, gated by bit
        // 0x400.
        if ((dirtyFlags & 0x40000000002400L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.buttonUpdate, viewModelViewStateJavaLangObjectLoad2);
        }
        // The city error text and the city error state are set in separate blocks, under bits
        // 0x1000000000 and 0x800000000, so either one can change without the other.
        if ((dirtyFlags & 0x40001000002040L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.cityContainer, viewModelFormCityErrorMessage);
        }
        // Forward half of the city two-way binding. The library's setText returns early when the
        // text already matches, so a value that the city listener has just written does not reset
        // the field.
        if ((dirtyFlags & 0x40002000002040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, viewModelFormCityValue);
        }
        if ((dirtyFlags & 0x40000400002040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTitle, viewModelFormCityTitle);
        }
        // showError drives both the container's error state and the error icon's visibility, so
        // these two always change together.
        if ((dirtyFlags & 0x40000800002040L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.cityContainer, viewModelFormCityShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cityErrorIcon, viewModelFormCityShowError);
        }
        // The companyId title uses only the title bit 0x4000000000000 beyond the shared bits.
        if ((dirtyFlags & 0x44000000003000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyIdNameTitle, viewModelFormCompanyIdTitle);
        }
        // companyId.enabled decides whether both the container and its title are shown. The error
        // icon is not part of this call; its visibility follows showError.
        if ((dirtyFlags & 0x40000000003000L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyIdNameContainer, viewModelFormCompanyIdEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyIdNameTitle, viewModelFormCompanyIdEnabled);
        }
        if ((dirtyFlags & 0x50000000003000L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.companyIdNameContainer, viewModelFormCompanyIdErrorMessage);
        }
        // Writes companyId's value into companyIdNameEditText, the view that the companyId
        // listener reads from.
        if ((dirtyFlags & 0x60000000003000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyIdNameEditText, viewModelFormCompanyIdValue);
        }
        // Error state and error icon for companyId, gated by the showError bit 0x8000000000000.
        if ((dirtyFlags & 0x48000000003000L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.companyIdNameContainer, viewModelFormCompanyIdShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyIdNameErrorIcon, viewModelFormCompanyIdShowError);
        }
        if ((dirtyFlags & 0x40000080002020L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.companyNameContainer, viewModelFormCompanyNameShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyNameErrorIcon, viewModelFormCompanyNameShowError);
        }
        if ((dirtyFlags & 0x40000100002020L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.companyNameContainer, viewModelFormCompanyNameErrorMessage);
        }
        if ((dirtyFlags & 0x40000200002020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameEditText, viewModelFormCompanyNameValue);
        }
        if ((dirtyFlags & 0x40000040002020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTitle, viewModelFormCompanyNameTitle);
        }
        if ((dirtyFlags & 0x40000000002020L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyNameContainer, viewModelFormCompanyNameEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.companyNameTitle, viewModelFormCompanyNameEnabled);
        }
        if ((dirtyFlags & 0x40010000002080L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.givenNameContainer, viewModelFormGivenNameErrorMessage);
        }
        if ((dirtyFlags & 0x40008000002080L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.givenNameContainer, viewModelFormGivenNameShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.givenNameErrorIcon, viewModelFormGivenNameShowError);
        }
        if ((dirtyFlags & 0x40020000002080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenNameEditText, viewModelFormGivenNameValue);
        }
        if ((dirtyFlags & 0x40004000002080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenNameTitle, viewModelFormGivenNameTitle);
        }
        if ((dirtyFlags & 0x40000000002080L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.givenNameContainer, viewModelFormGivenNameEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.givenNameTitle, viewModelFormGivenNameEnabled);
        }
        if ((dirtyFlags & 0x40100000002100L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.nationalityContainer, viewModelFormCountryErrorMessage);
        }
        if ((dirtyFlags & 0x40080000002100L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.nationalityContainer, viewModelFormCountryShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.nationalityErrorIcon, viewModelFormCountryShowError);
        }
        // The nationality spinner gets the country String through a setSelection extension. The
        // state spinner is handled differently, by selectStateItem matching State objects.
        if ((dirtyFlags & 0x40200000002100L) != 0) {
            // api target 1

            com.draviria.android.billingdetails.extension.ViewExtensionsKt.setSelection(this.nationalitySpinner, viewModelFormCountryValue);
        }
        if ((dirtyFlags & 0x40040000002100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityTitle, viewModelFormCountryTitle);
        }
        if ((dirtyFlags & 0x40000000102004L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.postalCodeContainer, viewModelFormPostalCodeErrorMessage);
        }
        if ((dirtyFlags & 0x40000000202004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeEditText, viewModelFormPostalCodeValue);
        }
        if ((dirtyFlags & 0x40000000042004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeTitle, viewModelFormPostalCodeTitle);
        }
        if ((dirtyFlags & 0x40000000082004L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.postalCodeContainer, viewModelFormPostalCodeShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.postalCodeErrorIcon, viewModelFormPostalCodeShowError);
        }
        if ((dirtyFlags & 0x40000000012002L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.stateContainer, viewModelFormStateErrorMessage);
        }
        if ((dirtyFlags & 0x4000000000a002L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.stateContainer, viewModelFormStateShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.stateErrorIcon, viewModelFormStateShowError);
        }
        if ((dirtyFlags & 0x40000000006002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTitle, viewModelFormStateTitle);
        }
        if ((dirtyFlags & 0x40000000002002L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.stateContainer, viewModelFormStateEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.stateTitle, viewModelFormStateEnabled);
        }
        // Moves stateSpinner to the entry equal to form.state.value by means of the helper below.
        if ((dirtyFlags & 0x40000000022002L) != 0) {
            // api target 1

            selectStateItem(this.stateSpinner, viewModelFormStateValue);
        }
        if ((dirtyFlags & 0x40000001002008L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.streetAddressContainer, viewModelFormStreetAddressErrorMessage);
        }
        if ((dirtyFlags & 0x40000000802008L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.streetAddressContainer, viewModelFormStreetAddressShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.streetAddressErrorIcon, viewModelFormStreetAddressShowError);
        }
        if ((dirtyFlags & 0x40000002002008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetAddressEditText, viewModelFormStreetAddressValue);
        }
        if ((dirtyFlags & 0x40000000402008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetAddressTitle, viewModelFormStreetAddressTitle);
        }
        if ((dirtyFlags & 0x40000010002010L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.surnameContainer, viewModelFormSurnameErrorMessage);
        }
        if ((dirtyFlags & 0x40000008002010L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.surnameContainer, viewModelFormSurnameShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.surnameErrorIcon, viewModelFormSurnameShowError);
        }
        if ((dirtyFlags & 0x40000020002010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameEditText, viewModelFormSurnameValue);
        }
        if ((dirtyFlags & 0x40000004002010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameTitle, viewModelFormSurnameTitle);
        }
        if ((dirtyFlags & 0x40000000002010L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.surnameContainer, viewModelFormSurnameEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.surnameTitle, viewModelFormSurnameEnabled);
        }
        if ((dirtyFlags & 0x41000000002200L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.taxIdNameContainer, viewModelFormTaxIdErrorMessage);
        }
        if ((dirtyFlags & 0x42000000002200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxIdNameEditText, viewModelFormTaxIdValue);
        }
        if ((dirtyFlags & 0x40800000002200L) != 0) {
            // api target 1

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.taxIdNameContainer, viewModelFormTaxIdShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.taxIdNameErrorIcon, viewModelFormTaxIdShowError);
        }
        if ((dirtyFlags & 0x40400000002200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxIdNameTitle, viewModelFormTaxIdTitle);
        }
        if ((dirtyFlags & 0x40000000002200L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.taxIdNameContainer, viewModelFormTaxIdEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.taxIdNameTitle, viewModelFormTaxIdEnabled);
        }
        // Flushes the included delete widget's pending bindings at the end of this pass, after the
        // view model it may have just received above.
        executeBindingsOn(mboundView21);
    }
    // Selects the adapter entry equal to the given state, if the adapter holds one.
    private static void selectStateItem(android.widget.AdapterView<?> spinner, com.evtevia.skypicker.helper.CountryStates.State value) {
        android.widget.Adapter adapter = spinner.getAdapter();
        // A missing adapter or a null value returns at once and leaves the current selection as it
        // is; nothing is cleared.
        if (adapter == null || value == null) {
            return;
        }
        // Linear search over the adapter items using State.equals. If nothing matches, the loop
        // ends and the selection stays unchanged. Example: with items A, B and C, a value equal to
        // C and the spinner at position 0, the search matches at i = 2 and calls setSelection(2).
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(adapter.getItem(i))) {
                // Only a different position is applied, so a pass that re-reads an unchanged value
                // leaves the spinner untouched.
                if (spinner.getSelectedItemPosition() != i) {
                    spinner.setSelection(i);
                }
                // The first matching entry wins, and later duplicates are never examined.
                return;
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Routes both spinner listeners by source id: 4 is stateSpinner and 3 is
        // nationalitySpinner. Only the AdapterView argument is used. The view, position and row id
        // arguments are ignored, and the item comes from getSelectedItem().
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The call is skipped when there is no view model or no AdapterView. A null
                // selected item is still passed on, because casting null succeeds.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {



                    // The selected item must be a CountryStates.State, otherwise this cast throws
                    // ClassCastException.
                    viewModel.onStateSelected(((com.evtevia.skypicker.helper.CountryStates.State) callbackArg_0.getSelectedItem()));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {



                    // Here the selected item must be a String, matching the type that setSelection
                    // on this spinner is given from the country value.
                    viewModel.onCountrySelected(((java.lang.String) callbackArg_0.getSelectedItem()));
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes the four click listeners: 5 is close, 1 is personal type, 2 is company type and 6
        // is save. Every case does nothing while no view model is set, so clicks before
        // setViewModel are dropped.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The click only reaches the view model; typePersonal's selected state comes
                    // back through isTypeCompany.
                    viewModel.onPersonalTypeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // As with the personal toggle, the visible selection updates only after the
                    // view model changes isTypeCompany.
                    viewModel.onCompanyTypeClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // No form values are passed here. The inverse listeners have already written
                    // each text change into the form, and the spinner callbacks have already
                    // reported each selection.
                    viewModel.onSave();
                }
                break;
            }
        }
    }
}
