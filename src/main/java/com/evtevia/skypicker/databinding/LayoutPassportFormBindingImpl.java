/*
 * Keeps the passport form views in step with a PassportFormViewModel exposing ten LiveData values.
 * Each LiveData has a bit in mDirtyFlags (0x1 to 0x200), with 0x400 for the view model itself and
 * 0x800 for a full refresh. setViewModel, invalidateAll and the onChange handlers only set bits
 * and request a rebind. executeBindings snapshots and clears the bits under the object lock,
 * re-reads and re-registers each LiveData whose group mask matches, then writes only the affected
 * views. mDirtyFlags is the shared state, guarded by synchronized(this).
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Each LiveData group mask is 0xc00 combined with that field's own bit, so a new view model or a
 * full refresh touches every group while a single LiveData change touches one.
 */
public class LayoutPassportFormBindingImpl extends LayoutPassportFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the no-expiration title is found by ID, in slot 9. The other views are located
        // through layout tags and occupy slots 0 to 8.
        sViewsWithIds.put(R.id.travel_document_no_expiration_title_text_view, 9);
    }

    public LayoutPassportFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root container at 0 plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPassportFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the LiveData indices 0 to 9 used in executeBindings.
        // Slot numbers follow layout order, not parameter order; for example, the document title
        // comes from slot 4 while the number field comes from slot 5.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Tags used by mapBindings to find views are reset once each view is captured. The
        // ID-mapped title in slot 9 was not found by tag and is skipped.
        this.passengerFragmentContainer.setTag(null);
        this.passportPassengerDateOfBirth.setTag(null);
        this.passportPassengerIcon.setTag(null);
        this.passportPassengerName.setTag(null);
        this.travelDocument.setTag(null);
        this.travelDocumentExpiration.setTag(null);
        this.travelDocumentExpirationTitle.setTag(null);
        this.travelDocumentNoExpirationSwitch.setTag(null);
        this.travelDocumentTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass populates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x800 alone. That bit is part of every group mask, so
                // the next executeBindings re-reads all ten LiveData values.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a lone branch bit left over from an earlier
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted. Other ids return false, and a value that is not a
        // PassportFormViewModel fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.PassportFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PassportFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every group mask, so swapping the model rebinds all views against
            // the new model's LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on id 97 before scheduling the rebind, so observers of the variable
        // learn of the new model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 << index; for example, index 4 sets 0x10. An index outside 0 to
        // 9 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassportPassengerDateOfBirth((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTravelDocumentNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTravelDocumentNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTravelDocumentTitleTextResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTravelDocumentHasExpiration((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTravelDocumentExpirationDateTitleResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPassportPassengerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTravelDocumentExpiration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPassportPassengerIconResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTravelDocumentExpirationError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this shape reacts only to fieldId 0: it sets its bit under the lock and
     * returns true so a rebind follows. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelPassportPassengerDateOfBirth(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassportPassengerDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocumentNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTravelDocumentNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocumentNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelTravelDocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocumentTitleTextResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTravelDocumentTitleTextResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit drives four views: the enabled state and tint of the expiration field, the title
     * colour and the switch.
     */
    private boolean onChangeViewModelTravelDocumentHasExpiration(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTravelDocumentHasExpiration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocumentExpirationDateTitleResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTravelDocumentExpirationDateTitleResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassportPassengerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassportPassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocumentExpiration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTravelDocumentExpiration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassportPassengerIconResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPassportPassengerIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which alone matches the 0xe00 mask; the expiration error is then re-applied
     * without touching the other views.
     */
    private boolean onChangeViewModelTravelDocumentExpirationError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTravelDocumentExpirationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags atomically means a LiveData change that lands mid-bind
            // sets fresh bits for the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if setViewModel runs
        // concurrently.
        com.draviria.android.managemybooking.viewmodel.PassportFormViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassportPassengerDateOfBirth = null;
        java.lang.String viewModelPassportPassengerDateOfBirthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTravelDocumentNumberError = null;
        java.lang.String viewModelTravelDocumentNumberErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTravelDocumentNumber = null;
        java.lang.String viewModelTravelDocumentNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTravelDocumentTitleTextResId = null;
        java.lang.Integer viewModelTravelDocumentTitleTextResIdGetValue = null;
        int viewModelTravelDocumentTitleTextResIdUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTravelDocumentHasExpiration = null;
        java.lang.Boolean viewModelTravelDocumentHasExpirationGetValue = null;
        boolean viewModelTravelDocumentHasExpirationUnboxed = false;
        boolean viewModelTravelDocumentHasExpirationNot = false;
        int travelDocumentExpirationTintColor = 0;
        int travelDocumentExpirationTitleTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTravelDocumentExpirationDateTitleResId = null;
        java.lang.Integer viewModelTravelDocumentExpirationDateTitleResIdGetValue = null;
        int viewModelTravelDocumentExpirationDateTitleResIdUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassportPassengerName = null;
        java.lang.String viewModelPassportPassengerNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTravelDocumentExpiration = null;
        java.lang.String viewModelTravelDocumentExpirationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPassportPassengerIconResId = null;
        java.lang.Integer viewModelPassportPassengerIconResIdGetValue = null;
        int viewModelPassportPassengerIconResIdUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTravelDocumentExpirationError = null;
        java.lang.String viewModelTravelDocumentExpirationErrorGetValue = null;

        // 0xfff covers the ten field bits plus the model and refresh bits. A value with only the
        // branch bits 0x1000 to 0x8000 set skips all reading.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Example: a date-of-birth change sets 0x1. 0x1 & 0xc01 is nonzero, so this block
                // runs, while 0x1 & 0xc02 is zero, so the number error is not re-read.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPassportPassengerDateOfBirth()
                            viewModelPassportPassengerDateOfBirth = viewModel.getPassportPassengerDateOfBirth();
                        }
                        // Registration happens even when the LiveData is null, which drops the
                        // observer on the old model's LiveData when the model is cleared or
                        // replaced.
                        updateLiveDataRegistration(0, viewModelPassportPassengerDateOfBirth);


                        // Without a model or LiveData the text stays null, and the label is given
                        // null text.
                        if (viewModelPassportPassengerDateOfBirth != null) {
                            // read viewModel.getPassportPassengerDateOfBirth().getValue()
                            viewModelPassportPassengerDateOfBirthGetValue = viewModelPassportPassengerDateOfBirth.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentNumberError()
                            viewModelTravelDocumentNumberError = viewModel.getTravelDocumentNumberError();
                        }
                        updateLiveDataRegistration(1, viewModelTravelDocumentNumberError);


                        if (viewModelTravelDocumentNumberError != null) {
                            // read viewModel.getTravelDocumentNumberError().getValue()
                            viewModelTravelDocumentNumberErrorGetValue = viewModelTravelDocumentNumberError.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentNumber()
                            viewModelTravelDocumentNumber = viewModel.getTravelDocumentNumber();
                        }
                        updateLiveDataRegistration(2, viewModelTravelDocumentNumber);


                        if (viewModelTravelDocumentNumber != null) {
                            // read viewModel.getTravelDocumentNumber().getValue()
                            viewModelTravelDocumentNumberGetValue = viewModelTravelDocumentNumber.getValue();
                        }
                }
                // safeUnbox turns a missing Integer into 0, so a null LiveData value gives
                // resource id 0 here.
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentTitleTextResId()
                            viewModelTravelDocumentTitleTextResId = viewModel.getTravelDocumentTitleTextResId();
                        }
                        updateLiveDataRegistration(3, viewModelTravelDocumentTitleTextResId);


                        if (viewModelTravelDocumentTitleTextResId != null) {
                            // read viewModel.getTravelDocumentTitleTextResId().getValue()
                            viewModelTravelDocumentTitleTextResIdGetValue = viewModelTravelDocumentTitleTextResId.getValue();
                        }


                        // read safeUnbox(viewModel.getTravelDocumentTitleTextResId().getValue())
                        viewModelTravelDocumentTitleTextResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTravelDocumentTitleTextResIdGetValue);
                }
                // The boolean read here also feeds the tint colour, the title colour and the
                // negated switch state, so all of them are computed inside this block.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentHasExpiration()
                            viewModelTravelDocumentHasExpiration = viewModel.getTravelDocumentHasExpiration();
                        }
                        updateLiveDataRegistration(4, viewModelTravelDocumentHasExpiration);


                        if (viewModelTravelDocumentHasExpiration != null) {
                            // read viewModel.getTravelDocumentHasExpiration().getValue()
                            viewModelTravelDocumentHasExpirationGetValue = viewModelTravelDocumentHasExpiration.getValue();
                        }


                        // read safeUnbox(viewModel.getTravelDocumentHasExpiration().getValue())
                        viewModelTravelDocumentHasExpirationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTravelDocumentHasExpirationGetValue);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelTravelDocumentHasExpirationUnboxed) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read safeUnbox(viewModel.getTravelDocumentHasExpiration().getValue()) ? @color/orbit_icon_secondary : @color/orbit_icon_tertiary
                        travelDocumentExpirationTintColor = getColorFromResource(this.travelDocumentExpiration, ((viewModelTravelDocumentHasExpirationUnboxed) ? (R.color.orbit_icon_secondary) : (R.color.orbit_icon_tertiary)));
                        // read safeUnbox(viewModel.getTravelDocumentHasExpiration().getValue()) ? @color/orbit_text_primary : @color/orbit_text_secondary
                        if (viewModelTravelDocumentHasExpirationUnboxed) {
                            travelDocumentExpirationTitleTextColor = getColorFromResource(this.travelDocumentExpirationTitle, R.color.orbit_text_primary);
                        }
                        else {
                            travelDocumentExpirationTitleTextColor = getColorFromResource(this.travelDocumentExpirationTitle, R.color.orbit_text_secondary);
                        }
                        // read !safeUnbox(viewModel.getTravelDocumentHasExpiration().getValue())
                        viewModelTravelDocumentHasExpirationNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelTravelDocumentHasExpirationUnboxed));
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentExpirationDateTitleResId()
                            viewModelTravelDocumentExpirationDateTitleResId = viewModel.getTravelDocumentExpirationDateTitleResId();
                        }
                        updateLiveDataRegistration(5, viewModelTravelDocumentExpirationDateTitleResId);


                        if (viewModelTravelDocumentExpirationDateTitleResId != null) {
                            // read viewModel.getTravelDocumentExpirationDateTitleResId().getValue()
                            viewModelTravelDocumentExpirationDateTitleResIdGetValue = viewModelTravelDocumentExpirationDateTitleResId.getValue();
                        }


                        // read safeUnbox(viewModel.getTravelDocumentExpirationDateTitleResId().getValue())
                        viewModelTravelDocumentExpirationDateTitleResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTravelDocumentExpirationDateTitleResIdGetValue);
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPassportPassengerName()
                            viewModelPassportPassengerName = viewModel.getPassportPassengerName();
                        }
                        updateLiveDataRegistration(6, viewModelPassportPassengerName);


                        if (viewModelPassportPassengerName != null) {
                            // read viewModel.getPassportPassengerName().getValue()
                            viewModelPassportPassengerNameGetValue = viewModelPassportPassengerName.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentExpiration()
                            viewModelTravelDocumentExpiration = viewModel.getTravelDocumentExpiration();
                        }
                        updateLiveDataRegistration(7, viewModelTravelDocumentExpiration);


                        if (viewModelTravelDocumentExpiration != null) {
                            // read viewModel.getTravelDocumentExpiration().getValue()
                            viewModelTravelDocumentExpirationGetValue = viewModelTravelDocumentExpiration.getValue();
                        }
                }
                // 0xd00 combines the model and refresh bits with the icon bit 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPassportPassengerIconResId()
                            viewModelPassportPassengerIconResId = viewModel.getPassportPassengerIconResId();
                        }
                        updateLiveDataRegistration(8, viewModelPassportPassengerIconResId);


                        if (viewModelPassportPassengerIconResId != null) {
                            // read viewModel.getPassportPassengerIconResId().getValue()
                            viewModelPassportPassengerIconResIdGetValue = viewModelPassportPassengerIconResId.getValue();
                        }


                        // read safeUnbox(viewModel.getPassportPassengerIconResId().getValue())
                        viewModelPassportPassengerIconResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassportPassengerIconResIdGetValue);
                }
                // 0xe00 combines the model and refresh bits with the expiration-error bit 0x200.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTravelDocumentExpirationError()
                            viewModelTravelDocumentExpirationError = viewModel.getTravelDocumentExpirationError();
                        }
                        updateLiveDataRegistration(9, viewModelTravelDocumentExpirationError);


                        if (viewModelTravelDocumentExpirationError != null) {
                            // read viewModel.getTravelDocumentExpirationError().getValue()
                            viewModelTravelDocumentExpirationErrorGetValue = viewModelTravelDocumentExpirationError.getValue();
                        }
                }
        }
        // From here on views are written, each guarded by the same mask that guarded its read, so
        // a view changes only when its source was re-read in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportPassengerDateOfBirth, viewModelPassportPassengerDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The unboxed Integer is passed to setText(int), so it is used as a string resource
            // id.
            this.passportPassengerIcon.setText(viewModelPassportPassengerIconResIdUnboxed);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportPassengerName, viewModelPassportPassengerNameGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The document number text and its error are set under separate bits. A change in one
            // leaves the other as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelDocument, viewModelTravelDocumentNumberGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextViewErrorCustom(this.travelDocument, viewModelTravelDocumentNumberErrorGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The field is disabled when the document has no expiration, and its tint and title
            // colour switch in the same pass.
            this.travelDocumentExpiration.setEnabled(viewModelTravelDocumentHasExpirationUnboxed);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.travelDocumentExpiration, travelDocumentExpirationTintColor);
            this.travelDocumentExpirationTitle.setTextColor(travelDocumentExpirationTitleTextColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.travelDocumentNoExpirationSwitch, viewModelTravelDocumentHasExpirationNot);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The expiration text has its own bit 0x80, so it updates independently of the enabled
            // state above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelDocumentExpiration, viewModelTravelDocumentExpirationGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Shares the expiration view with the text and tint set above, but runs only for bits
            // in 0xe00.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextViewErrorCustom(this.travelDocumentExpiration, viewModelTravelDocumentExpirationErrorGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.travelDocumentExpirationTitle.setText(viewModelTravelDocumentExpirationDateTitleResIdUnboxed);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Like the icon, the title receives a resource id, which is 0 when the LiveData or its
            // value is null.
            this.travelDocumentTitle.setText(viewModelTravelDocumentTitleTextResIdUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passportPassengerDateOfBirth
        flag 1 (0x2L): viewModel.travelDocumentNumberError
        flag 2 (0x4L): viewModel.travelDocumentNumber
        flag 3 (0x8L): viewModel.travelDocumentTitleTextResId
        flag 4 (0x10L): viewModel.travelDocumentHasExpiration
        flag 5 (0x20L): viewModel.travelDocumentExpirationDateTitleResId
        flag 6 (0x40L): viewModel.passportPassengerName
        flag 7 (0x80L): viewModel.travelDocumentExpiration
        flag 8 (0x100L): viewModel.passportPassengerIconResId
        flag 9 (0x200L): viewModel.travelDocumentExpirationError
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flags 12-15 (0x1000L-0x8000L): branches of safeUnbox(viewModel.travelDocumentHasExpiration.getValue())
    flag mapping end*/
}
