/*
 * Binds an edit-travel-document view model to a form layout with a document number field, an
 * expiration date field, a no-expiration switch and a description. Incoming changes from
 * setViewModel, invalidateAll or the four observed form objects (via onFieldChange) OR bits into
 * mDirtyFlags under synchronized(this) and request a rebind. executeBindings then takes and clears
 * those bits, re-reads only the values whose bits are set, and writes them into the views. User
 * input flows back the other way: focus changes and expiration clicks go to the view model through
 * the two callback objects, and typed text or switch toggles are written into the form fields by
 * the two inverse listeners.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements both callback listener interfaces so that the focus and click callback objects built
 * in the constructor route their events back into _internalCallbackOnFocusChange and
 * _internalCallbackOnClick on this instance.
 */
public class WidgetEditTravelDocumentBindingImpl extends WidgetEditTravelDocumentBinding implements com.evtevia.skypicker.generated.callback.OnFocusChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but take part in no binding expression; mapBindings puts them at the
     * slot indices stored here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 and 13 land beyond the twelve bound views (0..11) and are passed to the
        // superclass as the guideline and header.
        sViewsWithIds.put(R.id.guideline_expiration, 12);
        sViewsWithIds.put(R.id.header, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback398;
    /**
     * Both callback objects are created once and attached to their views only when the 0x10000 bit
     * is set, so a new view model reuses them; each handler reads mViewModel at event time.
     */
    private final android.view.View.OnClickListener mCallback399;

    public WidgetEditTravelDocumentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, enough for bound views 0..11 plus the two id-only views
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetEditTravelDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching registration slots 0..3 used by
        // updateRegistration calls and by the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Each view resolved by mapBindings has its tag reset to null before the root is tagged
        // with this binding.
        this.description.setTag(null);
        this.documentNumberContainer.setTag(null);
        this.documentNumberEditText.setTag(null);
        this.documentNumberErrorIcon.setTag(null);
        this.documentNumberTitle.setTag(null);
        this.expirationContainer.setTag(null);
        this.expirationErrorIcon.setTag(null);
        this.expirationTextView.setTag(null);
        this.expirationTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noExpirationSwitch.setTag(null);
        this.noExpirationTitle.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback398 = new com.evtevia.skypicker.generated.callback.OnFocusChangeListener(this, 1);
        mCallback399 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings reads every value and attaches
        // the view listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: every mask tested in executeBindings includes
                // 0x10000, so this single bit already forces a complete read and write of all
                // views plus listener attachment.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means work is pending; the field's initial all-ones value makes this
            // true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted, routed to setViewModel; any other id leaves the binding
        // untouched and reports false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the form mask 0x1fffd and the description mask 0x10012, so a new
            // view model re-reads every form field and showDescription, but leaves out 0x10000 so
            // listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 97 changed before scheduling the rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 document number, 1 showDescription, 2 expiration date, 3
        // hasNoExpiration; returning true marks the change as one that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormDocumentNumber((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFormExpirationDate((com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime>) object, fieldId);
            case 3 :
                return onChangeViewModelFormHasNoExpiration((com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole field object signalled a change and sets 0x1, which enables all
     * four document-number reads; id 95 sets 0x1e0 = 0x20|0x40|0x80|0x100, covering title (mask
     * 0x10031), showError (0x10051), errorMessage (0x10091) and value (0x10111) at once; ids 91,
     * 85 and 25 each set just one of title, showError or errorMessage, and any other id returns
     * false so no rebind happens.
     */
    private boolean onChangeViewModelFormDocumentNumber(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> ViewModelFormDocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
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
    /**
     * The LiveData reports only id 0; bit 0x2 is outside the form mask 0x1fffd (0x2 & 0x1fffd =
     * 0), so a description change re-reads showDescription alone and skips the whole form.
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
     * Same scheme as the document number with one more id: 0 sets 0x4 for all expiration reads, 95
     * sets 0x1e00 = 0x200|0x400|0x800|0x1000 (title, showError, errorMessage, formattedValue), and
     * 91, 85, 25 and 26 each refresh one of those; enabled (mask 0x10014) is re-read only on a
     * whole-object change, a new view model or a full invalidate.
     */
    private boolean onChangeViewModelFormExpirationDate(com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime> ViewModelFormExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x1e00L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * id 0 sets 0x8 for every hasNoExpiration read, 91 sets 0x4000 which only the title mask
     * 0x14018 includes, and 95 sets 0xc000 = 0x4000|0x8000, refreshing title and the checked value
     * (mask 0x18018) together.
     */
    private boolean onChangeViewModelFormHasNoExpiration(com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.Boolean> ViewModelFormHasNoExpiration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            synchronized(this) {
                    mDirtyFlags |= 0xc000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; each local below keeps its null or false
        // default unless its dirty bit allows the read.
        com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel viewModel = mViewModel;
        com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel.FormWrapper viewModelForm = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDescription = null;
        java.lang.Boolean viewModelShowDescriptionValue = null;
        boolean valueToDefaultViewModelShowDescriptionValue = false;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormDocumentNumber = null;
        java.lang.CharSequence viewModelFormDocumentNumberTitle = null;
        java.lang.String viewModelFormDocumentNumberErrorMessage = null;
        boolean viewModelFormDocumentNumberShowError = false;
        java.lang.String viewModelFormDocumentNumberValue = null;
        com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField<org.joda.time.DateTime> viewModelFormExpirationDate = null;
        java.lang.String viewModelFormExpirationDateErrorMessage = null;
        boolean viewModelFormExpirationDateShowError = false;
        java.lang.CharSequence viewModelFormExpirationDateTitle = null;
        org.joda.time.DateTime viewModelFormExpirationDateValue = null;
        java.lang.String viewModelFormExpirationDateFormattedValue = null;
        boolean viewModelFormExpirationDateEnabled = false;
        com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.Boolean> viewModelFormHasNoExpiration = null;
        java.lang.Boolean viewModelFormHasNoExpirationValue = null;
        boolean valueToDefaultViewModelFormHasNoExpirationValue = false;
        boolean viewModelFormHasNoExpirationEnabled = false;
        java.lang.CharSequence viewModelFormHasNoExpirationTitle = null;

        // 0x1ffff covers every bit any setter or change handler can set, so with no bits at all
        // nothing below runs.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Excludes only 0x2, the showDescription bit, so that a LiveData update never touches
            // the form objects.
            if ((dirtyFlags & 0x1fffdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.form
                    viewModelForm = viewModel.getForm();
                }

                // 0x101f1 gathers the document-number bits: whole object 0x1, view model 0x10,
                // per-property 0x20..0x100, and full refresh 0x10000.
                if ((dirtyFlags & 0x101f1L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.documentNumber
                        viewModelFormDocumentNumber = viewModelForm.getDocumentNumber();
                    }
                    // Re-registers slot 0 on whatever object getDocumentNumber now returns, so a
                    // replaced field object is observed instead of the old one; a null field
                    // leaves the slot with nothing observed.
                    updateRegistration(0, viewModelFormDocumentNumber);

                    // With a null field the locals stay null and false, so the views below get
                    // empty text, null errors and a false error state.
                    if (viewModelFormDocumentNumber != null) {
                        if ((dirtyFlags & 0x10031L) != 0) {
                            // read viewModel.form.documentNumber.title
                            viewModelFormDocumentNumberTitle = viewModelFormDocumentNumber.getTitle();
                        }
                        if ((dirtyFlags & 0x10091L) != 0) {
                            // read viewModel.form.documentNumber.errorMessage
                            viewModelFormDocumentNumberErrorMessage = viewModelFormDocumentNumber.getErrorMessage();
                        }
                        if ((dirtyFlags & 0x10051L) != 0) {
                            // read viewModel.form.documentNumber.showError
                            viewModelFormDocumentNumberShowError = viewModelFormDocumentNumber.getShowError();
                        }
                        if ((dirtyFlags & 0x10111L) != 0) {
                            // read viewModel.form.documentNumber.value
                            viewModelFormDocumentNumberValue = viewModelFormDocumentNumber.getValue();
                        }
                    }
                }

                // 0x13e14 = 0x10000|0x2000|0x1000|0x800|0x400|0x200|0x10|0x4, the union of every
                // expiration-date read mask.
                if ((dirtyFlags & 0x13e14L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.expirationDate
                        viewModelFormExpirationDate = viewModelForm.getExpirationDate();
                    }
                    updateRegistration(2, viewModelFormExpirationDate);

                    if (viewModelFormExpirationDate != null) {
                        if ((dirtyFlags & 0x10814L) != 0) {
                            // read viewModel.form.expirationDate.errorMessage
                            viewModelFormExpirationDateErrorMessage = viewModelFormExpirationDate.getErrorMessage();
                        }
                        if ((dirtyFlags & 0x10414L) != 0) {
                            // read viewModel.form.expirationDate.showError
                            viewModelFormExpirationDateShowError = viewModelFormExpirationDate.getShowError();
                        }
                        if ((dirtyFlags & 0x10214L) != 0) {
                            // read viewModel.form.expirationDate.title
                            viewModelFormExpirationDateTitle = viewModelFormExpirationDate.getTitle();
                        }
                        if ((dirtyFlags & 0x12014L) != 0) {
                            // read viewModel.form.expirationDate.value
                            viewModelFormExpirationDateValue = viewModelFormExpirationDate.getValue();
                        }
                        if ((dirtyFlags & 0x11014L) != 0) {
                            // read viewModel.form.expirationDate.formattedValue
                            viewModelFormExpirationDateFormattedValue = viewModelFormExpirationDate.getFormattedValue();
                        }
                        if ((dirtyFlags & 0x10014L) != 0) {
                            // read viewModel.form.expirationDate.enabled
                            viewModelFormExpirationDateEnabled = viewModelFormExpirationDate.isEnabled();
                        }
                    }
                }

                // 0x1c018 = 0x10000|0x8000|0x4000|0x10|0x8, the union of the hasNoExpiration read
                // masks.
                if ((dirtyFlags & 0x1c018L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.hasNoExpiration
                        viewModelFormHasNoExpiration = viewModelForm.getHasNoExpiration();
                    }
                    updateRegistration(3, viewModelFormHasNoExpiration);

                    // safeUnbox sits outside the null check, so a missing field or a null value
                    // yields false and the switch is written unchecked rather than skipped.
                    if ((dirtyFlags & 0x18018L) != 0) {
                        if (viewModelFormHasNoExpiration != null) {
                            // read viewModel.form.hasNoExpiration.value
                            viewModelFormHasNoExpirationValue = viewModelFormHasNoExpiration.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.form.hasNoExpiration.value)
                        valueToDefaultViewModelFormHasNoExpirationValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormHasNoExpirationValue);
                    }
                    if (viewModelFormHasNoExpiration != null) {
                        if ((dirtyFlags & 0x10018L) != 0) {
                            // read viewModel.form.hasNoExpiration.enabled
                            viewModelFormHasNoExpirationEnabled = viewModelFormHasNoExpiration.isEnabled();
                        }
                        if ((dirtyFlags & 0x14018L) != 0) {
                            // read viewModel.form.hasNoExpiration.title
                            viewModelFormHasNoExpirationTitle = viewModelFormHasNoExpiration.getTitle();
                        }
                    }
                }
            }

            // 0x10012 covers a full refresh, a new view model or the LiveData bit 0x2.
            if ((dirtyFlags & 0x10012L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDescription
                    viewModelShowDescription = viewModel.getShowDescription();
                }
                // Registration slot 1 is the one onFieldChange maps to the showDescription
                // handler; re-registering follows the LiveData instance the view model currently
                // returns.
                updateLiveDataRegistration(1, viewModelShowDescription);

                // A null LiveData or a null value both unbox to false below, which is what
                // setVisibility receives for the description.
                if (viewModelShowDescription != null) {
                    // read viewModel.showDescription.getValue()
                    viewModelShowDescriptionValue = viewModelShowDescription.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDescription.getValue())
                valueToDefaultViewModelShowDescriptionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDescriptionValue);
            }
        }
        // Each write below uses the same mask as the read of its value, so a view is only written
        // when its local was actually refreshed; otherwise a local still holding its default would
        // overwrite the view.
        if ((dirtyFlags & 0x10012L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.description, valueToDefaultViewModelShowDescriptionValue);
        }
        if ((dirtyFlags & 0x10091L) != 0) {

            // Error text and error state come from separate properties (errorMessage and
            // showError), so one can change without the other.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.documentNumberContainer, viewModelFormDocumentNumberErrorMessage);
        }
        if ((dirtyFlags & 0x10051L) != 0) {

            // showError drives both the container's error state and the error icon's visibility,
            // so they always change together.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.documentNumberContainer, viewModelFormDocumentNumberShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.documentNumberErrorIcon, viewModelFormDocumentNumberShowError);
        }
        if ((dirtyFlags & 0x10031L) != 0) {

            // The document-number title is shown both as the edit text's hint and in the separate
            // title label.
            this.documentNumberEditText.setHint(viewModelFormDocumentNumberTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumberTitle, viewModelFormDocumentNumberTitle);
        }
        if ((dirtyFlags & 0x10111L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing back a value the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumberEditText, viewModelFormDocumentNumberValue);
        }
        // Listeners are attached only on the full-refresh bit, which invalidateAll sets;
        // setViewModel leaves them in place since every handler reads mViewModel when it fires.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.onFocusChanged(this.documentNumberEditText, mCallback398);
            // Only the text-changed inverse listener is supplied; it pushes each edit back into
            // the document-number field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentNumberEditTextandroidTextAttrChanged);
            this.expirationTextView.setOnClickListener(mCallback399);
            // No plain checked-change listener is given; the inverse listener alone writes toggles
            // back to hasNoExpiration.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noExpirationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, noExpirationSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x10014L) != 0) {

            // A single enabled flag enables or disables the container, the date text and its title
            // together.
            this.expirationContainer.setEnabled(viewModelFormExpirationDateEnabled);
            this.expirationTextView.setEnabled(viewModelFormExpirationDateEnabled);
            this.expirationTitle.setEnabled(viewModelFormExpirationDateEnabled);
        }
        if ((dirtyFlags & 0x10814L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.expirationContainer, viewModelFormExpirationDateErrorMessage);
        }
        if ((dirtyFlags & 0x10414L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.expirationContainer, viewModelFormExpirationDateShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.expirationErrorIcon, viewModelFormExpirationDateShowError);
        }
        if ((dirtyFlags & 0x11014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationTextView, viewModelFormExpirationDateFormattedValue);
        }
        if ((dirtyFlags & 0x10214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationTitle, viewModelFormExpirationDateTitle);
        }
        if ((dirtyFlags & 0x18018L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves the switch alone when it already
            // matches, so a value written back by the inverse listener does not retrigger it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noExpirationSwitch, valueToDefaultViewModelFormHasNoExpirationValue);
        }
        if ((dirtyFlags & 0x10018L) != 0) {

            // hasNoExpiration's enabled flag drives visibility, not the enabled state, of the
            // switch and its title.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noExpirationSwitch, viewModelFormHasNoExpirationEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noExpirationTitle, viewModelFormHasNoExpirationEnabled);
        }
        if ((dirtyFlags & 0x14018L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noExpirationTitle, viewModelFormHasNoExpirationTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the focus change is dropped; callbackArg_1 is the new has-focus state
        // passed through to the view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDocumentNumberFocusChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The clicked view and sourceId are not used; the click only reaches the view model when
        // one is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onExpirationDateClicked();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener documentNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the edit text's current string and walks viewModel, form and documentNumber; if
        // any link is null the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.documentNumber.value
            //         is viewModel.form.documentNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentNumberEditText);
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel.FormWrapper viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.documentNumber
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.String> viewModelFormDocumentNumber = null;
            // viewModel.form.documentNumber != null
            boolean viewModelFormDocumentNumber1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {

                    viewModelFormDocumentNumber = viewModelForm.getDocumentNumber();

                    viewModelFormDocumentNumber1 = (viewModelFormDocumentNumber) != (null);
                    if (viewModelFormDocumentNumber1) {

                        // The string from the edit text becomes the field's value; the next
                        // rebind's setText sees the same text and leaves the view alone.
                        viewModelFormDocumentNumber.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse of the switch binding: on each toggle the current checked state is boxed and written
     * into hasNoExpiration, with the same null chain as the document-number listener.
     */
    private androidx.databinding.InverseBindingListener noExpirationSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.hasNoExpiration.value
            //         is viewModel.form.hasNoExpiration.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = noExpirationSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel.FormWrapper viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.hasNoExpiration
            com.draviria.android.savedtravelers.model.ui.form.CompoundFormField<java.lang.Boolean> viewModelFormHasNoExpiration = null;
            // viewModel.form.hasNoExpiration != null
            boolean viewModelFormHasNoExpiration1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {

                    viewModelFormHasNoExpiration = viewModelForm.getHasNoExpiration();

                    viewModelFormHasNoExpiration1 = (viewModelFormHasNoExpiration) != (null);
                    if (viewModelFormHasNoExpiration1) {

                        viewModelFormHasNoExpiration.setValue(((java.lang.Boolean) callbackArg_0));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
