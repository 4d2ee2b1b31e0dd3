/*
 * Fills the e-ticket layout's carrier name and flight number text views from two String LiveData
 * fields of a view model. The constructor captures six views, keeps the root frame as mboundView0
 * and schedules a full pass with invalidateAll. Each LiveData and the view model itself own a bit
 * in mDirtyFlags; setViewModel and value changes set bits and request a rebind, and
 * executeBindings takes and clears them under the object's lock, rereading and setting only the
 * text whose bits are present. There is no callback path: values flow only from the view model to
 * the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentNativeEticketBindingImpl extends FragmentNativeEticketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The carrier icon, the hint and the passenger list have only ids and take slots 3 to 5;
        // slots 0 to 2 hold the root and the two text views set here.
        sViewsWithIds.put(R.id.carrier_icon, 3);
        sViewsWithIds.put(R.id.flight_number_hint, 4);
        sViewsWithIds.put(R.id.passenger_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNativeEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNativeEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots 0 and 1, used for the flight number and carrier name
        // LiveData respectively.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.carrierName.setTag(null);
        this.flightNumber.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass flag; 0x8 & 0xd and 0x8 & 0xe are both nonzero, so it
                // refreshes both texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies inside both 0xd and 0xe, so a new view model rereads and resets both
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateLiveDataRegistration in executeBindings: 0 is the flight number
        // (flag 0x1), 1 the carrier name (flag 0x2).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlightNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarrierName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlightNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelFlightNumber, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarrierName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCarrierName, int fieldId) {
        // 0: the whole value changed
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
        // Copying and zeroing in one locked step means a change during the pass sets bits for a
        // later pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFlightNumberGetValue = null;
        com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel viewModel = mViewModel;
        java.lang.String viewModelCarrierNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFlightNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCarrierName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Example: a carrier-name change leaves only 0x2; 0x2 & 0xd is
            // 0, so the flight number is neither reread nor set, while 0x2 & 0xe is 2 so only the
            // carrier name is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flightNumber
                        viewModelFlightNumber = viewModel.getFlightNumber();
                    }
                    // Called even with a null LiveData so slot 0 follows the current view model's
                    // flight number, or nothing when there is none.
                    updateLiveDataRegistration(0, viewModelFlightNumber);


                    if (viewModelFlightNumber != null) {
                        // read viewModel.flightNumber.getValue()
                        viewModelFlightNumberGetValue = viewModelFlightNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carrierName
                        viewModelCarrierName = viewModel.getCarrierName();
                    }
                    updateLiveDataRegistration(1, viewModelCarrierName);


                    if (viewModelCarrierName != null) {
                        // read viewModel.carrierName.getValue()
                        viewModelCarrierNameGetValue = viewModelCarrierName.getValue();
                    }
            }
        }
        // Uses the same mask as the read above; when the view model, the LiveData or its value is
        // null, null is what gets passed to setText.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierName, viewModelCarrierNameGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightNumber, viewModelFlightNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flightNumber
        flag 1 (0x2L): viewModel.carrierName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
