/*
 * Binds a simple place picker screen's views to a SimplePlacePickerViewModel. The view model's
 * resource ids set the hint, label and warning text. Five LiveData values drive the input text and
 * the visibility of the clear button, loading frame, places list and warning text. Setting the
 * view model, or any change in an observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits and re-reads only the values whose
 * bits are set. Clicks on the close and clear buttons go through two numbered callback listeners
 * into _internalCallbackOnClick, which forwards them to the view model when one is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.skypicker.main.R;

/**
 * Implements the callback listener interface so the two click listeners built in the constructor
 * can call back into this binding by source id.
 */
public class FragmentSimplePlacePickerBindingImpl extends FragmentSimplePlacePickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views that no expression touches are looked up by id and placed in slots 8 and 9 of the
     * bindings array; slots 0 to 7 are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.input_divider, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Source id 2, attached to buttonClose and routed to case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to buttonSearchInputDelete and routed to case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root into a 10-slot array (indexes 0 to 9) before the private constructor
     * casts each slot to its view type.
     */
    public FragmentSimplePlacePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimplePlacePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields and matches the LiveData slots 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration; slot 6 is not passed up and is kept here
        // as mboundView6.
        super(bindingComponent, root, 5
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's layout tag is cleared, then setRootTag stores this binding on the root
        // view.
        this.buttonClose.setTag(null);
        this.buttonSearchInputDelete.setTag(null);
        this.inputText.setTag(null);
        // The loading frame, whose visibility follows isLoadingVisible; the base class has no
        // field for it.
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.placesRecyclerView.setTag(null);
        this.root.setTag(null);
        this.textEmpty.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; no view value is set until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 instead of OR-ing it in; every mask tested in executeBindings
     * contains 0x40, so this one bit makes the next pass re-read every value and reattach the
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind was requested that executeBindings has not yet consumed.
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
     * Only variable id 97 is accepted, and it is cast to the view model type, so an object of
     * another type throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x20, which every value mask in executeBindings contains, so all
     * view-model-derived values and all LiveData registrations are refreshed. Null is allowed and
     * leaves resource ids at 0, visibilities false and text null on the next pass.
     */
    public void setViewModel(@Nullable com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Routes an observer notification by local field id (0 to 4, as registered in executeBindings)
     * to the handler that marks that field's bit; an unknown id returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWarningTitleContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlacesContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsClearButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentSearchText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all; only then is bit 0x1 set and true returned to request
     * a rebind. The other four handlers do the same for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelIsLoadingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWarningTitleContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsWarningTitleContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlacesContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPlacesContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClearButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsClearButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is picked up by the 0x70 mask, which re-reads and sets the search text.
     */
    private boolean onChangeViewModelCurrentSearchText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change that lands while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when the view model or a LiveData is null, so the views get
        // resource id 0, null text or false visibility.
        int viewModelSearchLabelTextResId = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWarningTitleContainerVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlacesContainerVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsClearButtonVisible = null;
        int viewModelWarningResId = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentSearchText = null;
        int viewModelSearchDeparturePlaceHintResId = 0;
        com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel viewModel = mViewModel;
        boolean viewModelSearchLabelTextResIdInt0View = false;
        java.lang.String viewModelCurrentSearchTextGet = null;
        boolean viewModelIsLoadingVisibleGetValueBoolean = false;
        boolean viewModelIsWarningTitleContainerVisibleGetValueBoolean = false;
        boolean viewModelIsPlacesContainerVisibleGetValueBoolean = false;
        boolean viewModelIsClearButtonVisibleGetValueBoolean = false;

        // 0x7f is the union of all seven bits; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 means the view model changed (0x20) or a full invalidation (0x40). The three
            // resource ids come from plain getters with no observer, so the screen picks up new
            // values only when one of these two bits is set.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchLabelTextResId
                        viewModelSearchLabelTextResId = viewModel.getSearchLabelTextResId();
                        // read viewModel.warningResId
                        viewModelWarningResId = viewModel.getWarningResId();
                        // read viewModel.searchDeparturePlaceHintResId
                        viewModelSearchDeparturePlaceHintResId = viewModel.getSearchDeparturePlaceHintResId();
                    }


                    // read viewModel.searchLabelTextResId != 0
                    viewModelSearchLabelTextResIdInt0View = (viewModelSearchLabelTextResId) != (0);
            }
            // Example: if only isLoadingVisible emits, the flags are 0x1. Then 0x1 & 0x61 is
            // non-zero and this block runs, while 0x1 masked with 0x60, 0x62, 0x64, 0x68 or 0x70
            // is zero, so every other block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLoadingVisible()
                        viewModelIsLoadingVisible = viewModel.isLoadingVisible();
                    }
                    // Moves the slot 0 observer onto the current LiveData, or drops it when null,
                    // so a replaced view model's old LiveData no longer triggers rebinds here.
                    updateLiveDataRegistration(0, viewModelIsLoadingVisible);


                    // safeUnbox turns a null value into false, so a LiveData with no value yet
                    // hides the loading frame.
                    if (viewModelIsLoadingVisible != null) {
                        // read ViewModel.isLoadingVisible().getValue()
                        viewModelIsLoadingVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isWarningTitleContainerVisible()
                        viewModelIsWarningTitleContainerVisible = viewModel.isWarningTitleContainerVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsWarningTitleContainerVisible);


                    if (viewModelIsWarningTitleContainerVisible != null) {
                        // read ViewModel.isWarningTitleContainerVisible().getValue()
                        viewModelIsWarningTitleContainerVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWarningTitleContainerVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isPlacesContainerVisible()
                        viewModelIsPlacesContainerVisible = viewModel.isPlacesContainerVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsPlacesContainerVisible);


                    if (viewModelIsPlacesContainerVisible != null) {
                        // read ViewModel.isPlacesContainerVisible().getValue()
                        viewModelIsPlacesContainerVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlacesContainerVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isClearButtonVisible()
                        viewModelIsClearButtonVisible = viewModel.isClearButtonVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsClearButtonVisible);


                    if (viewModelIsClearButtonVisible != null) {
                        // read ViewModel.isClearButtonVisible().getValue()
                        viewModelIsClearButtonVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClearButtonVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getCurrentSearchText()
                        viewModelCurrentSearchText = viewModel.getCurrentSearchText();
                    }
                    updateLiveDataRegistration(4, viewModelCurrentSearchText);


                    if (viewModelCurrentSearchText != null) {
                        // read ViewModel.getCurrentSearchText().getValue()
                        viewModelCurrentSearchTextGet = viewModelCurrentSearchText.getValue();
                    }
            }
        }
        // Only a full invalidation attaches the click listeners. The callbacks read mViewModel at
        // click time, so a later view model change needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonClose.setOnClickListener(mCallback2);
            this.buttonSearchInputDelete.setOnClickListener(mCallback1);
        }
        // Each apply block uses the same mask as its read block, so a view is written only when
        // its local was refreshed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonSearchInputDelete, viewModelIsClearButtonVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.inputText.setHint(viewModelSearchDeparturePlaceHintResId);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.textEmpty, viewModelWarningResId);
            // The label is visible only for a non-zero resource id; with 0 it is hidden, but
            // setTextByResId still receives 0.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.textLabel, viewModelSearchLabelTextResIdInt0View);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.textLabel, viewModelSearchLabelTextResId);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The data binding text adapter leaves the field alone when the text is unchanged, so
            // echoing the user's own typing back does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelCurrentSearchTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView6, viewModelIsLoadingVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.placesRecyclerView, viewModelIsPlacesContainerVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.textEmpty, viewModelIsWarningTitleContainerVisibleGetValueBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the button: 1 is the clear-search button and 2 is the close button,
        // as wired in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the null check and the call use the same
                // instance; with no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearSearch();
                }
                break;
            }
            // The close button forwards to onClose under the same null rule.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
