/*
 * Connects the calendar picker dialog's views to a CalendarPickerViewModel through its
 * pickerVisual LiveData. Each binding pass reads the LiveData's current value and sets visibility,
 * checked state, text and tab backgrounds from it. Three dirty bits in mDirtyFlags decide what a
 * pass does: 0x1 means the LiveData value changed, 0x2 means the view model was replaced, and 0x4
 * means full invalidation, which also attaches the click listeners. Nine listeners, each built
 * with an id from 1 to 9, call back into _internalCallbackOnClick. That method picks the view
 * model action for the id and skips it when no view model is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

/**
 * Binding impl.
 */
public class LayoutCalendarDialogBindingImpl extends LayoutCalendarDialogBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Views with binding expressions occupy slots 0–29, so these take slots 30–41,
        // which is why mapBindings is asked for 42 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.departureLabel, 30);
        sViewsWithIds.put(R.id.returnLabel, 31);
        sViewsWithIds.put(R.id.dateRangeDivider, 32);
        sViewsWithIds.put(R.id.timeOfStayDivider, 33);
        sViewsWithIds.put(R.id.anytimeDivider, 34);
        sViewsWithIds.put(R.id.timeOfStayTitle, 35);
        sViewsWithIds.put(R.id.timeOfStaySeekBar, 36);
        sViewsWithIds.put(R.id.tabTopDivider, 37);
        sViewsWithIds.put(R.id.tabBottomDivider, 38);
        sViewsWithIds.put(R.id.tabVerticalDivider, 39);
        sViewsWithIds.put(R.id.departReturnBarrier, 40);
        sViewsWithIds.put(R.id.modeBarrier, 41);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback257;
    /**
     * Each listener is built with the id its name ends in, minus 250 (mCallback253 carries 3).
     * That id selects the case in _internalCallbackOnClick, so a listener's name, its id and the
     * view it is attached to must stay consistent.
     */
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback259;
    private final android.view.View.OnClickListener mCallback255;
    private final android.view.View.OnClickListener mCallback251;
    private final android.view.View.OnClickListener mCallback256;
    private final android.view.View.OnClickListener mCallback252;

    /**
     * mapBindings walks the view tree under root and fills a 42-element array by slot. The private
     * constructor then casts each slot to its view type and hands the result to the superclass.
     */
    public LayoutCalendarDialogBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private LayoutCalendarDialogBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The first argument, 1, is the number of observed local fields. Only the pickerVisual
        // LiveData is observed, under local id 0. The casts must match the view types in the
        // layout; slot 0 is the root ConstraintLayout, which becomes calendarDialog.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[21]
                , (android.view.View) bindings[32]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[26]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[40]
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[41]
                , (androidx.constraintlayout.widget.Group) bindings[24]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[22]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[39]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (android.view.View) bindings[33]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[27]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
                , (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[18]
        );
        // The tags on bound views were only used to locate them during mapping, so they are
        // cleared here, leaving each view's tag free for other use.
        this.anytimeLabel.setTag(null);
        this.anytimeModeGroup.setTag(null);
        this.anytimeRadioButton.setTag(null);
        this.calendarDialog.setTag(null);
        this.closeButton.setTag(null);
        this.dateRangeLabel.setTag(null);
        this.dateRangeModeGroup.setTag(null);
        this.dateRangeRadioButton.setTag(null);
        this.departureGroup.setTag(null);
        this.departureSelectedMode.setTag(null);
        this.departureSelectedToggle.setTag(null);
        this.departureSelectedValue.setTag(null);
        this.departureTab.setTag(null);
        this.editButton.setTag(null);
        this.exactDateLabel.setTag(null);
        this.exactDateModeGroup.setTag(null);
        this.exactDateRadioButton.setTag(null);
        this.returnGroup.setTag(null);
        this.returnSelectedMode.setTag(null);
        this.returnSelectedToggle.setTag(null);
        this.returnSelectedValue.setTag(null);
        this.returnTab.setTag(null);
        this.saveButton.setTag(null);
        this.timeOfStayDialogGroup.setTag(null);
        this.timeOfStayLabel.setTag(null);
        this.timeOfStayMax.setTag(null);
        this.timeOfStayMin.setTag(null);
        this.timeOfStayModeGroup.setTag(null);
        this.timeOfStayRadioButton.setTag(null);
        this.timeOfStayValue.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback257 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback253 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback258 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        mCallback254 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback259 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        mCallback255 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback251 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback256 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback252 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // This must run after the listeners above exist. It sets flag 0x4 and schedules the first
        // pass, and that pass is what attaches the listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing replaces the initial all-ones value with 0x4 alone. Since
        // 0x4 is inside the 0x7 mask, the next pass rereads the whole visual and also installs the
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit counts as pending work. This binding has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 97 is the only variable id accepted. It is the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not applied.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel ViewModel) {
        // A null view model is allowed. On the next pass the LiveData observation is dropped, and
        // every bound view gets the default false, null or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It falls inside the 0x7 mask, so the whole visual is
            // reread from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Changes reported for any
        // other field id return false and schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickerVisual((androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPickerVisual(androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual> ViewModelPickerVisual, int fieldId) {
        // fieldId 0 is the change of the LiveData's own value. It sets bit 0x1 and returns true so
        // that a rebind is scheduled.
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at false, null or 0. If any link in the chain viewModel →
        // pickerVisual → value → sub-object is null, the views fed by it receive these defaults.
        java.lang.String viewModelDepartureToggle = null;
        java.lang.String viewModelDepartureMode = null;
        java.lang.String viewModelDepartureValue = null;
        int viewModelDepartureBackground = 0;
        boolean viewModelDepartureVisible = false;
        java.lang.String viewModelReturnToggle = null;
        java.lang.String viewModelReturnMode = null;
        java.lang.String viewModelReturnValue = null;
        int viewModelReturnBackground = 0;
        boolean viewModelReturnVisible = false;
        boolean viewModelAnytimeVisible = false;
        boolean viewModelAnytimeSelected = false;
        boolean viewModelDateRangeVisible = false;
        boolean viewModelDateRangeSelected = false;
        boolean viewModelExactDateVisible = false;
        boolean viewModelExactDateSelected = false;
        boolean viewModelTimeOfStayVisible = false;
        boolean viewModelTimeOfStaySelected = false;
        boolean viewModelTimeOfStayDialogVisible = false;
        boolean viewModelTimeOfStayDialogEditButtonVisible = false;
        java.lang.String viewModelTimeOfStayDialogMax = null;
        java.lang.String viewModelTimeOfStayDialogMin = null;
        java.lang.String viewModelTimeOfStayDialogValue = null;
        // mViewModel is read once, so a concurrent setViewModel cannot mix two view models within
        // one pass.
        com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
        boolean pickerVisualSaveButtonVisible = false;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual pickerVisualValue = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.TimeOfStay pickerVisualTimeOfStayDialog = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Mode pickerVisualTimeOfStayMode = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Mode pickerVisualAnytimeMode = null;
        androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual> ViewModelPickerVisual = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Mode pickerVisualDateRangeMode = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Tab pickerVisualArrival = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Tab pickerVisualDeparture = null;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual.Mode pickerVisualExactDateMode = null;

        // The 0x7 mask covers all three flags. Any change rereads the entire visual and rewrites
        // every bound view; nothing is updated partially.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPickerVisual()
                        ViewModelPickerVisual = viewModel.getPickerVisual();
                    }
            // This is called even when the LiveData is null. It moves the observer from the
            // previously registered LiveData to the current one, or removes it. Without this call,
            // later value changes would never reach onFieldChange.
            updateLiveDataRegistration(0, ViewModelPickerVisual);

                    // A LiveData with no value yet returns null here, which leaves every view at
                    // its default.
                    if (ViewModelPickerVisual != null) {
                        // read viewModel.pickerVisual.getValue()
                        pickerVisualValue = ViewModelPickerVisual.getValue();
                    }

                    // All eight sub-objects come from one snapshot of the value, so a single pass
                    // never mixes two visual states.
                    if (pickerVisualValue != null) {
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayMode()
                        pickerVisualTimeOfStayMode = pickerVisualValue.getTimeOfStayMode();
                        // read viewModel.getPickerVisual().getValue().getDateRangeMode()
                        pickerVisualDateRangeMode = pickerVisualValue.getDateRangeMode();
                        // read viewModel.getPickerVisual().getValue().getArrival()
                        pickerVisualArrival = pickerVisualValue.getArrival();
                        // read viewModel.getPickerVisual().getValue().getExactDateMode()
                        pickerVisualExactDateMode = pickerVisualValue.getExactDateMode();
                        // read viewModel.getPickerVisual().getValue().isSaveButtonVisible()
                        pickerVisualSaveButtonVisible = pickerVisualValue.isSaveButtonVisible();
                        // read viewModel.getPickerVisual().getValue().getAnytimeMode()
                        pickerVisualAnytimeMode = pickerVisualValue.getAnytimeMode();
                        // read viewModel.getPickerVisual().getValue().getDeparture()
                        pickerVisualDeparture = pickerVisualValue.getDeparture();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog()
                        pickerVisualTimeOfStayDialog = pickerVisualValue.getTimeOfStayDialog();
                    }

                    if (pickerVisualTimeOfStayMode != null) {
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayMode().isVisible()
                        viewModelTimeOfStayVisible = pickerVisualTimeOfStayMode.isVisible();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayMode().isSelected()
                        viewModelTimeOfStaySelected = pickerVisualTimeOfStayMode.isSelected();
                    }

                    if (pickerVisualDateRangeMode != null) {
                        // read viewModel.getPickerVisual().getValue().getDateRangeMode().isVisible()
                        viewModelDateRangeVisible = pickerVisualDateRangeMode.isVisible();
                        // read viewModel.getPickerVisual().getValue().getDateRangeMode().isSelected()
                        viewModelDateRangeSelected = pickerVisualDateRangeMode.isSelected();
                    }

                    // The arrival tab supplies the return-side views: returnGroup, returnTab and
                    // the three returnSelected texts.
                    if (pickerVisualArrival != null) {
                        // read viewModel.getPickerVisual().getValue().getArrival().isVisible()
                        viewModelReturnVisible = pickerVisualArrival.isVisible();
                        // read viewModel.getPickerVisual().getValue().getArrival().getToggle()
                        viewModelReturnToggle = pickerVisualArrival.getToggle();
                        // read viewModel.getPickerVisual().getValue().getArrival().getMode()
                        viewModelReturnMode = pickerVisualArrival.getMode();
                        // read viewModel.getPickerVisual().getValue().getArrival().getBackground()
                        viewModelReturnBackground = pickerVisualArrival.getBackground();
                        // read viewModel.getPickerVisual().getValue().getArrival().getValue()
                        viewModelReturnValue = pickerVisualArrival.getValue();
                    }

                    if (pickerVisualExactDateMode != null) {
                        // read viewModel.getPickerVisual().getValue().getExactDateMode().isVisible()
                        viewModelExactDateVisible = pickerVisualExactDateMode.isVisible();
                        // read viewModel.getPickerVisual().getValue().getExactDateMode().isSelected()
                        viewModelExactDateSelected = pickerVisualExactDateMode.isSelected();
                    }

                    if (pickerVisualAnytimeMode != null) {
                        // read viewModel.getPickerVisual().getValue().getAnytimeMode().isVisible()
                        viewModelAnytimeVisible = pickerVisualAnytimeMode.isVisible();
                        // read viewModel.getPickerVisual().getValue().getAnytimeMode().isSelected()
                        viewModelAnytimeSelected = pickerVisualAnytimeMode.isSelected();
                    }

                    // The departure tab supplies the departure-side views. Its background int goes
                    // to departureTab.
                    if (pickerVisualDeparture != null) {
                        // read viewModel.getPickerVisual().getValue().getDeparture().isVisible()
                        viewModelDepartureVisible = pickerVisualDeparture.isVisible();
                        // read viewModel.getPickerVisual().getValue().getDeparture().getValue()
                        viewModelDepartureValue = pickerVisualDeparture.getValue();
                        // read viewModel.getPickerVisual().getValue().getDeparture().getBackground()
                        viewModelDepartureBackground = pickerVisualDeparture.getBackground();
                        // read viewModel.getPickerVisual().getValue().getDeparture().getToggle()
                        viewModelDepartureToggle = pickerVisualDeparture.getToggle();
                        // read viewModel.getPickerVisual().getValue().getDeparture().getMode()
                        viewModelDepartureMode = pickerVisualDeparture.getMode();
                    }

                    // The time-of-stay dialog part drives the min, max and value labels, the
                    // dialog group's visibility and the edit button's visibility.
                    if (pickerVisualTimeOfStayDialog != null) {
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog().isVisible()
                        viewModelTimeOfStayDialogVisible = pickerVisualTimeOfStayDialog.isVisible();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog().getMax()
                        viewModelTimeOfStayDialogMax = pickerVisualTimeOfStayDialog.getMax();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog().getMin()
                        viewModelTimeOfStayDialogMin = pickerVisualTimeOfStayDialog.getMin();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog().getValue()
                        viewModelTimeOfStayDialogValue = pickerVisualTimeOfStayDialog.getValue();
                        // read viewModel.getPickerVisual().getValue().getTimeOfStayDialog().isEditButtonVisible()
                        viewModelTimeOfStayDialogEditButtonVisible = pickerVisualTimeOfStayDialog.isEditButtonVisible();
                    }
                }
        // Only invalidateAll sets 0x4, so listeners are attached on full invalidation and not on
        // every data change. They need no rebinding because each click reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Clicks are taken on the labels, tabs and buttons, not on the radio buttons. The ids
            // are: departureTab 1, returnTab 2, editButton 3, exactDateLabel 4, dateRangeLabel 5,
            // timeOfStayLabel 6, anytimeLabel 7, closeButton 8, saveButton 9.
            this.anytimeLabel.setOnClickListener(mCallback257);
            this.closeButton.setOnClickListener(mCallback258);
            this.dateRangeLabel.setOnClickListener(mCallback255);
            this.departureTab.setOnClickListener(mCallback251);
            this.editButton.setOnClickListener(mCallback253);
            this.exactDateLabel.setOnClickListener(mCallback254);
            this.returnTab.setOnClickListener(mCallback252);
            this.saveButton.setOnClickListener(mCallback259);
            this.timeOfStayLabel.setOnClickListener(mCallback256);
        }
        // The radio buttons only mirror each mode's isSelected flag. Their checked state changes
        // only through the view model's next pickerVisual value, not directly from the tap.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.setVisibility(this.anytimeModeGroup, viewModelAnytimeVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.anytimeRadioButton, viewModelAnytimeSelected);
            ViewExtensionsKt.setVisibility(this.dateRangeModeGroup, viewModelDateRangeVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dateRangeRadioButton, viewModelDateRangeSelected);
            ViewExtensionsKt.setVisibility(this.departureGroup, viewModelDepartureVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureSelectedMode, viewModelDepartureMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureSelectedToggle, viewModelDepartureToggle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureSelectedValue, viewModelDepartureValue);
            // Both tab backgrounds are ints handed to DataBindingAdapter.setBackgroundDrawable.
            // When a tab object is null, 0 is passed.
            DataBindingAdapter.setBackgroundDrawable(this.departureTab, viewModelDepartureBackground);
            ViewExtensionsKt.setVisibility(this.editButton, viewModelTimeOfStayDialogEditButtonVisible);
            ViewExtensionsKt.setVisibility(this.exactDateModeGroup, viewModelExactDateVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.exactDateRadioButton, viewModelExactDateSelected);
            ViewExtensionsKt.setVisibility(this.returnGroup, viewModelReturnVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnSelectedMode, viewModelReturnMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnSelectedToggle, viewModelReturnToggle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnSelectedValue, viewModelReturnValue);
            DataBindingAdapter.setBackgroundDrawable(this.returnTab, viewModelReturnBackground);
            // Save button visibility is read from the top-level visual, not from a sub-object. It
            // is false whenever the visual is null.
            ViewExtensionsKt.setVisibility(this.saveButton, pickerVisualSaveButtonVisible);
            ViewExtensionsKt.setVisibility(this.timeOfStayDialogGroup, viewModelTimeOfStayDialogVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeOfStayMax, viewModelTimeOfStayDialogMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeOfStayMin, viewModelTimeOfStayDialogMin);
            ViewExtensionsKt.setVisibility(this.timeOfStayModeGroup, viewModelTimeOfStayVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.timeOfStayRadioButton, viewModelTimeOfStaySelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeOfStayValue, viewModelTimeOfStayDialogValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id a listener was built with. Each case rereads mViewModel and does
        // nothing if it is null, so clicks before setViewModel, or after setViewModel(null), are
        // dropped. Example: tapping dateRangeLabel fires mCallback255 with id 5, which calls
        // onModeSelected(DATE_RANGE).
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDepartureClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Cases 4 to 7 share onModeSelected and differ only in the constant: 4
                    // EXACT_DATE, 5 DATE_RANGE, 6 TIME_OF_STAY, 7 ANYTIME.
                    viewModel.onModeSelected(com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.EXACT_DATE);
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.DATE_RANGE);
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.TIME_OF_STAY);
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.ANYTIME);
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Close and save (id 9 below) only notify the view model; this binding does
                    // not dismiss anything itself.
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pickerVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
