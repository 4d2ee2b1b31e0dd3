/*
 * Binds the travel document widget's views to a view model that exposes four LiveData values: the
 * document, a show-no-expiration flag, an edit-button flag and a document-filled flag. Setting the
 * view model, or a change in any observed LiveData, sets a bit in mDirtyFlags and schedules
 * executeBindings. That pass re-reads only the affected LiveData, re-registers their observers,
 * and updates the text and visibility of the views those bits cover. Two click listeners route the
 * edit and add-document buttons through _internalCallbackOnClick to the view model. The view model
 * is read at click time, so clicks do nothing while it is null.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetTravelDocumentBindingImpl extends WidgetTravelDocumentBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header view is found only by id, in slot 10, and is never bound to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public WidgetTravelDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 9 are the tagged bound views and 10 is the header
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observer slot per LiveData; ids 0 to 3 match the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.addDocumentButton.setTag(null);
        this.documentNumber.setTag(null);
        this.documentNumberDivider.setTag(null);
        this.documentNumberTitle.setTag(null);
        this.editButton.setTag(null);
        this.emptyDocumentTitle.setTag(null);
        this.expiration.setTag(null);
        this.expirationTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noExpiration.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // mCallback1 carries source id 2 and is attached to the add-document button; this one
        // carries id 1 and goes on the edit button. _internalCallbackOnClick dispatches on these
        // ids.
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies inside every group mask (0x3f, 0x31, 0x32,
                // 0x3c, 0x38), so all values are re-read, and it is the only bit that attaches the
                // click listeners.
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
        // Only variable id 97 is accepted; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask, so a new view model makes all four LiveData be
            // read again and their observers move to the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 document, 1
        // showNoExpiration, 2 isEditButtonVisible, 3 isDocumentFilled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTravelDocument((androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.TravelDocument>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoExpiration((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDocumentFilled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTravelDocument(androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.TravelDocument> ViewModelTravelDocument, int fieldId) {
        // Only fieldId 0 marks the value dirty; bit 0x1 feeds the group 0x31, which sets the
        // number and expiration text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoExpiration(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowNoExpiration, int fieldId) {
        // Bit 0x2 feeds the group 0x32, which sets the visibility of expiration and noExpiration.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditButtonVisible, int fieldId) {
        // Bit 0x4 feeds the group 0x3c, which sets the edit button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDocumentFilled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDocumentFilled, int fieldId) {
        // Bit 0x8 lies in both 0x38 and 0x3c, because the edit button's visibility also depends on
        // whether the document is filled.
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
            // The flags are snapshotted and cleared under the lock, so updates that arrive
            // mid-pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTravelDocumentNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditButtonVisible = null;
        java.lang.Boolean viewModelShowNoExpirationGetValue = null;
        boolean viewModelShowNoExpirationUnboxViewModelShowNoExpirationGetValue = false;
        boolean viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInverse = false;
        androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.TravelDocument> viewModelTravelDocument = null;
        java.lang.Boolean viewModelIsDocumentFilledGetValue = null;
        boolean viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue = false;
        java.lang.Boolean viewModelIsEditButtonVisibleGetValue = null;
        com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.TravelDocument viewModelTravelDocumentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDocumentFilled = null;
        java.lang.String viewModelTravelDocumentExpiration = null;
        boolean viewModelIsEditButtonVisibleUnboxViewModelIsEditButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNoExpiration = null;
        boolean viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternalGetValue = false;
        boolean viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal = false;
        java.lang.Boolean viewModelIsDocumentFilledGetValueInternal = null;
        // The view model is read once, so every value in this pass comes from the same instance.
        com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel viewModel = mViewModel;

        // 0x3f covers the six low bits; bits 0x40 and 0x80 are only set later in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the document changed (0x1), the view model changed (0x10) or a full
            // refresh was requested (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.travelDocument
                    viewModelTravelDocument = null;
                if (viewModel != null) {
                    // read viewModel.travelDocument
                    viewModelTravelDocument = viewModel.getTravelDocument();
                }
                // Observes slot 0, so later changes to the document arrive as onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelTravelDocument);


                if (viewModelTravelDocument != null) {
                    // read viewModel.travelDocument.getValue()
                    viewModelTravelDocumentGetValue = viewModelTravelDocument.getValue();
                }


                    // read viewModel.travelDocument.getValue().expiration
                    viewModelTravelDocumentExpiration = null;
                    // read viewModel.travelDocument.getValue().number
                    viewModelTravelDocumentNumber = null;
                // A null LiveData or a null value leaves both strings null, and null is then
                // passed to setText.
                if (viewModelTravelDocumentGetValue != null) {
                    // read viewModel.travelDocument.getValue().expiration
                    viewModelTravelDocumentExpiration = viewModelTravelDocumentGetValue.getExpiration();
                    // read viewModel.travelDocument.getValue().number
                    viewModelTravelDocumentNumber = viewModelTravelDocumentGetValue.getNumber();
                }
            }
            // 0x32 means showNoExpiration changed, the view model changed or a full refresh was
            // requested.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.showNoExpiration
                    viewModelShowNoExpiration = null;
                if (viewModel != null) {
                    // read viewModel.showNoExpiration
                    viewModelShowNoExpiration = viewModel.getShowNoExpiration();
                }
                updateLiveDataRegistration(1, viewModelShowNoExpiration);


                if (viewModelShowNoExpiration != null) {
                    // read viewModel.showNoExpiration.getValue()
                    viewModelShowNoExpirationGetValue = viewModelShowNoExpiration.getValue();
                }


                // read UnboxViewModelShowNoExpirationGetValue
                viewModelShowNoExpirationUnboxViewModelShowNoExpirationGetValue = ViewDataBinding.safeUnbox(viewModelShowNoExpirationGetValue);
                // read !UnboxViewModelShowNoExpirationGetValue
                viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternalGetValue = !viewModelShowNoExpirationUnboxViewModelShowNoExpirationGetValue;
            }
            // 0x3c includes 0x8, so a change in document-filled also re-reads the edit flag that
            // gates it.
            if ((dirtyFlags & 0x3cL) != 0) {
                    // read viewModel.isEditButtonVisible
                    viewModelIsEditButtonVisible = null;
                if (viewModel != null) {
                    // read viewModel.isEditButtonVisible
                    viewModelIsEditButtonVisible = viewModel.isEditButtonVisible();
                }
                updateLiveDataRegistration(2, viewModelIsEditButtonVisible);


                if (viewModelIsEditButtonVisible != null) {
                    // read viewModel.isEditButtonVisible.getValue()
                    viewModelIsEditButtonVisibleGetValue = viewModelIsEditButtonVisible.getValue();
                }


                // read UnboxViewModelIsEditButtonVisibleGetValue
                viewModelIsEditButtonVisibleUnboxViewModelIsEditButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsEditButtonVisibleGetValue);
            // Picks bit 0x80 when the edit flag is true and 0x40 when it is false. Only 0x80 leads
            // to document-filled being read again below, so that value is needed only when the
            // edit flag is true.
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelIsEditButtonVisibleUnboxViewModelIsEditButtonVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            // 0x38 means document-filled changed, the view model changed or a full refresh was
            // requested.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.isDocumentFilled
                    viewModelIsDocumentFilled = null;
                if (viewModel != null) {
                    // read viewModel.isDocumentFilled
                    viewModelIsDocumentFilled = viewModel.isDocumentFilled();
                }
                // safeUnbox below turns a null value into false, so a missing value counts as not
                // filled.
                updateLiveDataRegistration(3, viewModelIsDocumentFilled);


                if (viewModelIsDocumentFilled != null) {
                    // read viewModel.isDocumentFilled.getValue()
                    viewModelIsDocumentFilledGetValue = viewModelIsDocumentFilled.getValue();
                }


                // read UnboxViewModelIsDocumentFilledGetValue
                viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue = ViewDataBinding.safeUnbox(viewModelIsDocumentFilledGetValue);
                // read !UnboxViewModelIsDocumentFilledGetValue
                viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInverse = !viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue;
            }
        }
        // Set only by the branch at 464 in this same pass; it re-registers slot 3 and reads the
        // value for the edit-button AND.
        if ((dirtyFlags & 0x80L) != 0) {
                // read viewModel.isDocumentFilled
                viewModelIsDocumentFilled = null;
            if (viewModel != null) {
                // read viewModel.isDocumentFilled
                viewModelIsDocumentFilled = viewModel.isDocumentFilled();
            }
            updateLiveDataRegistration(3, viewModelIsDocumentFilled);


            if (viewModelIsDocumentFilled != null) {
                // read viewModel.isDocumentFilled.getValue()
                viewModelIsDocumentFilledGetValueInternal = viewModelIsDocumentFilled.getValue();
            }


            // read UnboxViewModelIsDocumentFilledGetValueInternal
            viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal = ViewDataBinding.safeUnbox(viewModelIsDocumentFilledGetValueInternal);
        }

        // Edit button flag = edit flag AND document-filled. For example, edit true and filled
        // false gives false; edit false gives false without using filled.
        boolean viewModelIsEditButtonVisibleViewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal = false;
        if ((dirtyFlags & 0x3cL) != 0) {
            if (viewModelIsEditButtonVisibleUnboxViewModelIsEditButtonVisibleGetValue) {
                    viewModelIsEditButtonVisibleViewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal = viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal;
            }
        }

        // Listeners are attached only on a full refresh. Setting a new view model does not
        // reattach them, because the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addDocumentButton.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
        }
        // With filled true, the number, divider, number title and expiration title get true, while
        // the add button and the empty title get the inverse, false.
        if ((dirtyFlags & 0x38L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addDocumentButton, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInverse);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.documentNumber, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.documentNumberDivider, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.documentNumberTitle, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyDocumentTitle, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInverse);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.expirationTitle, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for the 0x31 group; null strings from the step at 416 reach both text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumber, viewModelTravelDocumentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiration, viewModelTravelDocumentExpiration);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editButton, viewModelIsEditButtonVisibleViewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternal);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Expiration gets the negation of showNoExpiration and noExpiration gets the value
            // itself, so the two views always receive opposite booleans; a null value gives false
            // to noExpiration and true to expiration.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.expiration, viewModelIsDocumentFilledUnboxViewModelIsDocumentFilledGetValueInternalGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noExpiration, viewModelShowNoExpirationUnboxViewModelShowNoExpirationGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is the edit button, 2 the add-document button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel viewModel = mViewModel;



                // mViewModel is copied into a local before the null check, so the check and the
                // call use the same reference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddDocumentClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.travelDocument
        flag 1 (0x2L): viewModel.showNoExpiration
        flag 2 (0x4L): viewModel.isEditButtonVisible
        flag 3 (0x8L): viewModel.isDocumentFilled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEditButtonVisible false
        flag 7 (0x80L): viewModel.isEditButtonVisible true
    flag mapping end*/
}
