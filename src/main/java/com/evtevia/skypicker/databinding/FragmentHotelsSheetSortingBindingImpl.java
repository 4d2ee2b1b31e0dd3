/*
 * Binds the hotel sorting sheet to a HotelsSortingViewModel. Each of five radio buttons calls
 * setFilter with one HotelsSortingOptions value, and close and save call onCloseClick and
 * onSaveClick. The save button's visibility follows the isSaveButtonEnabled LiveData. All seven
 * click listeners share one dispatch method and are told apart by the source id each was built
 * with. Dirty bits record a LiveData change (0x1), a new view model (0x2) and a full invalidation
 * (0x4). executeBindings attaches listeners only on 0x4 and re-reads the save flag on any bit.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentHotelsSheetSortingBindingImpl extends FragmentHotelsSheetSortingBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title, radio group and buttons row go to slots 8, 9 and 10 by id. Slots 0 to 7 (root, radio
     * buttons, close and save) come from the same array and have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.filters_radio_group, 9);
        sViewsWithIds.put(R.id.buttons_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    public FragmentHotelsSheetSortingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHotelsSheetSortingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for isSaveButtonEnabled. The view slots are 1 price,
        // 2 distance, 3 stars, 4 rating, 5 popularity, 6 close and 7 save, matching the source ids
        // given to the click listeners below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.closeButton.setTag(null);
        this.distanceRadioButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popularityRadioButton.setTag(null);
        this.priceRadioButton.setTag(null);
        this.ratingRadioButton.setTag(null);
        this.saveButton.setTag(null);
        this.starsRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback189 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback186 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback187 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback184 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback185 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback183 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass attaches all seven
        // listeners and reads the save flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone already runs both branches of executeBindings, so
                // other pending bits need not be kept.
                mDirtyFlags = 0x4L;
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
        // Only variable id 97 is taken, via setViewModel. Other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.hotels.ui.filters.HotelsSortingViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.hotels.ui.filters.HotelsSortingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read and observe the new view model's
            // isSaveButtonEnabled. Listeners are not reattached, since they read mViewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the isSaveButtonEnabled LiveData, is the only observed field. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSaveButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveButtonEnabled, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Bit 0x1 then schedules a re-read of the
        // save flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock lets a change that lands mid-pass set new bits
            // for a later rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveButtonEnabled = null;
        java.lang.Boolean viewModelIsSaveButtonEnabledGetValue = null;
        boolean viewModelIsSaveButtonEnabledGetValueUnboxed = false;
        com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;

        // Any of the three bits triggers this read. Example: with no view model the LiveData is
        // null, so its value is null and safeUnbox turns it into false.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel == null ? null : viewModel.isSaveButtonEnabled
                    viewModelIsSaveButtonEnabled = ((viewModel != null) ? viewModel.isSaveButtonEnabled() : null);
                    // Re-registers slot 0 on every pass, so after a view model swap the new
                    // LiveData is watched; with no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelIsSaveButtonEnabled);
                    // read viewModel.isSaveButtonEnabled.getValue()
                    viewModelIsSaveButtonEnabledGetValue = viewModelIsSaveButtonEnabled != null ? viewModelIsSaveButtonEnabled.getValue() : null;
                    // read Safe unbox viewModel.isSaveButtonEnabled.getValue()
                    viewModelIsSaveButtonEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonEnabledGetValue);
        }
        // Runs only on a full invalidation; the same seven listener instances are attached each
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback188);
            this.distanceRadioButton.setOnClickListener(mCallback184);
            this.popularityRadioButton.setOnClickListener(mCallback187);
            this.priceRadioButton.setOnClickListener(mCallback183);
            this.ratingRadioButton.setOnClickListener(mCallback186);
            this.saveButton.setOnClickListener(mCallback189);
            this.starsRadioButton.setOnClickListener(mCallback185);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The save button's visibility gets the unboxed flag, so a missing or null value is
            // passed as false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelIsSaveButtonEnabledGetValueUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 5 pick a sort option (1 PRICE, 2 DISTANCE, 3 STARS, 4 RATING, 5
        // POPULARITY), 6 closes and 7 saves. An id matching no case does nothing, and in every
        // case a missing view model makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is distanceRadioButton, whose listener is built with id 2.
                    viewModel.setFilter(com.draviria.android.hotels.domain.model.network.HotelsSortingOptions.DISTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 is ratingRadioButton.
                    viewModel.setFilter(com.draviria.android.hotels.domain.model.network.HotelsSortingOptions.RATING);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6 is closeButton. Unlike the radio cases, it calls a method without a
                    // sort option.
                    viewModel.onCloseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is priceRadioButton.
                    viewModel.setFilter(com.draviria.android.hotels.domain.model.network.HotelsSortingOptions.PRICE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 is popularityRadioButton.
                    viewModel.setFilter(com.draviria.android.hotels.domain.model.network.HotelsSortingOptions.POPULARITY);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is starsRadioButton.
                    viewModel.setFilter(com.draviria.android.hotels.domain.model.network.HotelsSortingOptions.STARS);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.hotels.ui.filters.HotelsSortingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 7 is saveButton, whose visibility is driven by isSaveButtonEnabled in
                    // executeBindings.
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSaveButtonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
