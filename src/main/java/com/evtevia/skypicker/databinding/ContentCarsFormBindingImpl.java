/*
 * Binds the car-rental search form to a CarsFormViewModel. It locates the form's views, shows
 * seven strings from the model's SearchCarsVisual in their text views, and routes nine clickable
 * views to picker, help and search actions on the model. Pending work is kept as bits in
 * mDirtyFlags, set by setViewModel, invalidateAll or the observable-field handlers behind
 * onFieldChange. requestRebind then leads the data binding runtime to call executeBindings, which
 * snapshots and clears the bits, re-registers on whatever observables the model now exposes, and
 * writes only the texts whose inputs changed. Click listeners are created once and read mViewModel
 * at click time, so a new model needs no listener rewiring.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ContentCarsFormBindingImpl extends ContentCarsFormBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions, each mapped to a fixed slot in the bindings array. Slots
     * 17 to 23 hold these seven icon views, while slots 0 to 16 are found by mapBindings from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pickup_icon_text_view, 17);
        sViewsWithIds.put(R.id.dropoff_icon_text_view, 18);
        sViewsWithIds.put(R.id.pickup_date_icon_text_view, 19);
        sViewsWithIds.put(R.id.drop_off_date_icon_text_view, 20);
        sViewsWithIds.put(R.id.from_icon_text_view, 21);
        sViewsWithIds.put(R.id.to_icon_text_view, 22);
        sViewsWithIds.put(R.id.driver_age_icon_text_view, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One click listener per clickable view. Each wraps this binding with its own id from 1 to 9,
     * and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bit set of pending work, laid out in the flag mapping at the end of the class. It starts as
     * all ones, but the constructor's invalidateAll replaces it with 0x200 before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ContentCarsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 24 covers slots 0 to 23: the root, the tagged views and the seven icon
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContentCarsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 observable slots (ids 0 to 7, as handled in onFieldChange) and the views in the
        // base constructor's alphabetical order. For example, bindings[23], the driver age icon
        // from sViewsWithIds, fills the driverAgeIconTextView parameter, and bindings[16] becomes
        // searchCarButton.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[16]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings read. This is done for every tagged view,
        // including the root below, so their tags no longer carry layout markers.
        this.carsDriverAgeHint.setTag(null);
        this.driverAgeContainer.setTag(null);
        this.driverAgeSelectedTextView.setTag(null);
        this.dropOffDateContainer.setTag(null);
        this.dropOffDateSelectedTextView.setTag(null);
        this.dropOffLocationContainer.setTag(null);
        this.dropOffLocationSelectedTextView.setTag(null);
        this.dropOffTimeContainer.setTag(null);
        this.dropOffTimeSelectedTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickUpLocationContainer.setTag(null);
        this.pickUpLocationSelectedTextView.setTag(null);
        this.pickUpTimeContainer.setTag(null);
        this.pickUpTimeSelectedTextView.setTag(null);
        this.pickupDateContainer.setTag(null);
        this.pickupDateSelectedTextView.setTag(null);
        this.searchCarButton.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        // Each listener keeps only its id. The pairing of id to view is made in executeBindings,
        // not here.
        mCallback4 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        // This call must come after the listeners exist. The first executeBindings it requests,
        // carrying flag 0x200, attaches them to the views and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone is enough because every mask in
                // executeBindings includes it, so all texts are re-read and all listeners are
                // reattached.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later rather than running it now, so several invalidations
        // before that pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable change since the last pass,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 97 is the same variable id that setViewModel notifies, and it is the only id accepted.
        // Any other id returns false, so callers can tell the value was ignored.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.cars.viewmodel.CarsFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.draviria.android.search.cars.viewmodel.CarsFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the model as replaced. Every text mask in executeBindings includes
            // it, so a new model refreshes all seven texts but not the listeners, which read
            // mViewModel only when clicked.
            mDirtyFlags |= 0x100L;
        }
        // Tells property observers of this binding that variable 97 changed, then schedules the
        // rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 3 is the
        // SearchCarsVisual holder, and slots 0 to 2 and 4 to 7 are its string fields. Returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchCarsVisualToTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchCarsVisualFromTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchCarsVisualDropOffLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchCarsVisual((androidx.databinding.ObservableField<com.draviria.android.search.travelform.viewmodel.SearchCarsVisual>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchCarsVisualPickUpDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchCarsVisualDropOffDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSearchCarsVisualDriversAge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSearchCarsVisualPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualToTime(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualToTime, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is replaced, and other ids
        // are ignored. Each of the eight handlers follows this shape with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualFromTime(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualFromTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualDropOffLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualDropOffLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisual(androidx.databinding.ObservableField<com.draviria.android.search.travelform.viewmodel.SearchCarsVisual> ViewModelSearchCarsVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in every field mask in executeBindings, so replacing the
                    // SearchCarsVisual object re-reads all seven strings, not just one.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualPickUpDate(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualPickUpDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualDropOffDate(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualDropOffDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualDriversAge(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualDriversAge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchCarsVisualPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchCarsVisualPickUpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A change that lands during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchCarsVisualToTimeGet = null;
        java.lang.String viewModelSearchCarsVisualFromTimeGet = null;
        java.lang.String viewModelSearchCarsVisualDropOffLocationGet = null;
        java.lang.String viewModelSearchCarsVisualPickUpDateGet = null;
        java.lang.String viewModelSearchCarsVisualDropOffDateGet = null;
        java.lang.String viewModelSearchCarsVisualDriversAgeGet = null;
        // Local copy, so one pass works against a single model even if setViewModel runs
        // meanwhile.
        com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchCarsVisualPickUpLocationGet = null;
        androidx.databinding.ObservableField<com.draviria.android.search.travelform.viewmodel.SearchCarsVisual> viewModelSearchCarsVisual = null;
        com.draviria.android.search.travelform.viewmodel.SearchCarsVisual viewModelSearchCarsVisualGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualToTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualFromTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualDropOffLocation = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualPickUpDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualDropOffDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualDriversAge = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchCarsVisualPickUpLocation = null;

        // 0x3ff covers bits 0 to 9, so any pending change reads the model chain. Flag 0x200 from
        // invalidateAll alone satisfies it.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.searchCarsVisual
                viewModelSearchCarsVisual = viewModel.getSearchCarsVisual();
            }
            // Registers slot 3 even when the value is null. Passing null drops the listener on the
            // previous holder, so an old SearchCarsVisual stops triggering rebinds.
            updateRegistration(3, viewModelSearchCarsVisual);
            if (viewModelSearchCarsVisual != null) {
                viewModelSearchCarsVisualGet = viewModelSearchCarsVisual.get();
            }

            // 0x309 combines 0x200, 0x100, 0x8 and 0x1. toTime is re-read after invalidateAll, a
            // new model, a new SearchCarsVisual or a new toTime value, and is otherwise left
            // alone.
            if ((dirtyFlags & 0x309L) != 0) {

                    // If the holder is empty, the field stays null, its registration is cleared,
                    // and the text written below is null.
                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.toTime
                        viewModelSearchCarsVisualToTime = viewModelSearchCarsVisualGet.getToTime();
                    }
                updateRegistration(0, viewModelSearchCarsVisualToTime);
                if (viewModelSearchCarsVisualToTime != null) {
                    viewModelSearchCarsVisualToTimeGet = viewModelSearchCarsVisualToTime.get();
                }
            }
            // Each later block repeats this pattern with its own bit: 0x30a for fromTime (0x2),
            // 0x30c for dropOffLocation (0x4), 0x318 for pickUpDate (0x10), 0x328 for dropOffDate
            // (0x20), 0x348 for driversAge (0x40) and 0x388 for pickUpLocation (0x80).
            if ((dirtyFlags & 0x30aL) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.fromTime
                        viewModelSearchCarsVisualFromTime = viewModelSearchCarsVisualGet.getFromTime();
                    }
                updateRegistration(1, viewModelSearchCarsVisualFromTime);
                if (viewModelSearchCarsVisualFromTime != null) {
                    viewModelSearchCarsVisualFromTimeGet = viewModelSearchCarsVisualFromTime.get();
                }
            }
            if ((dirtyFlags & 0x30cL) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.dropOffLocation
                        viewModelSearchCarsVisualDropOffLocation = viewModelSearchCarsVisualGet.getDropOffLocation();
                    }
                updateRegistration(2, viewModelSearchCarsVisualDropOffLocation);
                if (viewModelSearchCarsVisualDropOffLocation != null) {
                    viewModelSearchCarsVisualDropOffLocationGet = viewModelSearchCarsVisualDropOffLocation.get();
                }
            }
            if ((dirtyFlags & 0x318L) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.pickUpDate
                        viewModelSearchCarsVisualPickUpDate = viewModelSearchCarsVisualGet.getPickUpDate();
                    }
                updateRegistration(4, viewModelSearchCarsVisualPickUpDate);
                if (viewModelSearchCarsVisualPickUpDate != null) {
                    viewModelSearchCarsVisualPickUpDateGet = viewModelSearchCarsVisualPickUpDate.get();
                }
            }
            if ((dirtyFlags & 0x328L) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.dropOffDate
                        viewModelSearchCarsVisualDropOffDate = viewModelSearchCarsVisualGet.getDropOffDate();
                    }
                updateRegistration(5, viewModelSearchCarsVisualDropOffDate);
                if (viewModelSearchCarsVisualDropOffDate != null) {
                    viewModelSearchCarsVisualDropOffDateGet = viewModelSearchCarsVisualDropOffDate.get();
                }
            }
            if ((dirtyFlags & 0x348L) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.driversAge
                        viewModelSearchCarsVisualDriversAge = viewModelSearchCarsVisualGet.getDriversAge();
                    }
                updateRegistration(6, viewModelSearchCarsVisualDriversAge);
                if (viewModelSearchCarsVisualDriversAge != null) {
                    viewModelSearchCarsVisualDriversAgeGet = viewModelSearchCarsVisualDriversAge.get();
                }
            }
            if ((dirtyFlags & 0x388L) != 0) {

                    if (viewModelSearchCarsVisualGet != null) {
                        // read viewModel.searchCarsVisual.pickUpLocation
                        viewModelSearchCarsVisualPickUpLocation = viewModelSearchCarsVisualGet.getPickUpLocation();
                    }
                updateRegistration(7, viewModelSearchCarsVisualPickUpLocation);
                if (viewModelSearchCarsVisualPickUpLocation != null) {
                    viewModelSearchCarsVisualPickUpLocationGet = viewModelSearchCarsVisualPickUpLocation.get();
                }
            }
        }
        // Only bit 0x200 attaches listeners, and only invalidateAll sets it, so listeners are
        // wired once per full invalidation; the constructor's call does the first.
        if ((dirtyFlags & 0x200L) != 0) {

            // The hint and its container get different ids. The hint (8) opens driver help, while
            // the container (7) opens the age picker.
            this.carsDriverAgeHint.setOnClickListener(mCallback8);
            this.driverAgeContainer.setOnClickListener(mCallback7);
            this.dropOffDateContainer.setOnClickListener(mCallback4);
            this.dropOffLocationContainer.setOnClickListener(mCallback2);
            this.dropOffTimeContainer.setOnClickListener(mCallback6);
            this.pickUpLocationContainer.setOnClickListener(mCallback1);
            this.pickUpTimeContainer.setOnClickListener(mCallback5);
            this.pickupDateContainer.setOnClickListener(mCallback3);
            this.searchCarButton.setOnClickListener(mCallback9);
        }
        // Each text is written under the same mask used to read it, so any value read above is
        // written here. The value is null when the model chain is incomplete.
        if ((dirtyFlags & 0x348L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverAgeSelectedTextView, viewModelSearchCarsVisualDriversAgeGet);
        }
        if ((dirtyFlags & 0x328L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropOffDateSelectedTextView, viewModelSearchCarsVisualDropOffDateGet);
        }
        if ((dirtyFlags & 0x30cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropOffLocationSelectedTextView, viewModelSearchCarsVisualDropOffLocationGet);
        }
        // The drop-off time view shows the model's toTime, and the pick-up time view below shows
        // fromTime.
        if ((dirtyFlags & 0x309L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropOffTimeSelectedTextView, viewModelSearchCarsVisualToTimeGet);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpLocationSelectedTextView, viewModelSearchCarsVisualPickUpLocationGet);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpTimeSelectedTextView, viewModelSearchCarsVisualFromTimeGet);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDateSelectedTextView, viewModelSearchCarsVisualPickUpDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Ids 1 and 2 open the place
        // picker in FROM and TO mode, 3 and 4 open the pick-up and drop-off calendars, 5 and 6
        // open the time picker, 7 opens the age picker, 8 opens driver help and 9 starts the
        // search.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click before a model is set, or after it is cleared, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showSimplePlacePicker(com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerMode.FROM);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Drop-off location reuses the same place picker as pick-up, differing only in
                    // TO mode.
                    viewModel.showSimplePlacePicker(com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerMode.TO);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showPickUpCalendarPicker();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showDropOffCalendarPicker();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Pick-up time uses Direction.FROM, matching its text, which is bound to
                    // fromTime.
                    viewModel.showTimePicker(com.draviria.android.search.travelform.viewmodel.Direction.FROM);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showTimePicker(com.draviria.android.search.travelform.viewmodel.Direction.TO);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showAgePicker();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showDriverHelp();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.searchCars();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchCarsVisual.toTime
        flag 1 (0x2L): viewModel.searchCarsVisual.fromTime
        flag 2 (0x4L): viewModel.searchCarsVisual.dropOffLocation
        flag 3 (0x8L): viewModel.searchCarsVisual
        flag 4 (0x10L): viewModel.searchCarsVisual.pickUpDate
        flag 5 (0x20L): viewModel.searchCarsVisual.dropOffDate
        flag 6 (0x40L): viewModel.searchCarsVisual.driversAge
        flag 7 (0x80L): viewModel.searchCarsVisual.pickUpLocation
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
