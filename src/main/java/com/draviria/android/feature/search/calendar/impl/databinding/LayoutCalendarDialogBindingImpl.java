/*
 * Connects a calendar picker layout to a CalendarPickerViewModel. It holds the layout's views,
 * watches two StateFlows on the view model, and copies their current values into the views' text,
 * colors, sizes, visibility, checked state and backgrounds. Changes are recorded as bits in one
 * dirty-flag word: setViewModel, invalidateAll and the flow callbacks set bits and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the groups of views
 * whose masks they hit. Clicks on ten views travel through numbered OnClickListener objects into
 * _internalCallbackOnClick, which forwards each one to a view model action whenever a view model
 * is set.
 */
package com.draviria.android.feature.search.calendar.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.feature.search.calendar.impl.BR;
import com.draviria.android.feature.search.calendar.impl.R;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the abstract LayoutCalendarDialogBinding and is also the Listener that every numbered
 * click callback reports to, so a single switch handles all clicks. The one layout variable, the
 * view model, is kept in the inherited mViewModel field rather than in a field declared here.
 */
public class LayoutCalendarDialogBindingImpl extends LayoutCalendarDialogBinding implements com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so there are no include slots for mapBindings to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by resource id rather than by a binding tag to their slots in the
     * bindings array. They take slots 41 to 46, after the tagged views in slots 0 to 40, and they
     * receive no bound expressions, only references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six entries, the highest being slot 46, so the bindings array must hold at least 47
        // elements; the public constructor asks mapBindings for exactly 47.
        sViewsWithIds.put(R.id.dateRangeDivider, 41);
        sViewsWithIds.put(R.id.timeOfStayDivider, 42);
        sViewsWithIds.put(R.id.anytimeDivider, 43);
        sViewsWithIds.put(R.id.timeOfStaySeekBar, 44);
        sViewsWithIds.put(R.id.departReturnBarrier, 45);
        sViewsWithIds.put(R.id.modeBarrier, 46);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener field wraps this binding with a fixed source id that is one less than the
     * number in its name; the id, not the field, decides which case of _internalCallbackOnClick
     * runs. This one carries id 10, is attached to saveButton and ends in onSaveButtonClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Id 4, attached to exactDateLabel; selects the EXACT_DATE mode.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Id 3, attached to editButton; calls onEditButtonClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Id 9, attached to closeOptionsButton; calls the same onCloseButtonClicked as closeButton.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Id 1, attached to departureTab; calls onDepartureClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 2, attached to returnTab; calls onReturnClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Id 8, attached to closeButton; calls onCloseButtonClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Id 6, attached to timeOfStayLabel; selects the TIME_OF_STAY mode.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Id 5, attached to dateRangeLabel; selects the DATE_RANGE mode.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 47-element array, one slot for each view
     * index from 0 to 46, using binding tags together with the id table above; the private
     * constructor then unpacks that array. mDirtyFlags starts at -1L with every bit set, so a
     * binding is pending even before invalidateAll narrows the word to the full-refresh bit.
     */
    public LayoutCalendarDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes the views to the superclass in the order its
     * constructor declares. Each cast must match the type of the view in that slot, or
     * construction fails with a ClassCastException.
     */
    private LayoutCalendarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding tracks: id 0 for
        // pickerVisual and id 1 for travelCalendarPrices. These ids match the cases in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[27]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[28]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (com.draviria.android.feature.seekbar.widget.IntRangeSeekBarNormal) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Once mapBindings has placed the tagged views in the array, their tags are no longer
        // needed, so each is reset to null. The views in slots 41 to 46 were found by id and are
        // left alone.
        this.anytimeLabel.setTag(null);
        this.anytimeModeGroup.setTag(null);
        this.anytimeRadioButton.setTag(null);
        this.calendarDialog.setTag(null);
        this.closeButton.setTag(null);
        this.closeOptionsButton.setTag(null);
        this.dateRangeLabel.setTag(null);
        this.dateRangeModeGroup.setTag(null);
        this.dateRangeRadioButton.setTag(null);
        this.departureGroup.setTag(null);
        this.departureLabel.setTag(null);
        this.departureSelectedMode.setTag(null);
        this.departureSelectedToggle.setTag(null);
        this.departureSelectedValue.setTag(null);
        this.departureTab.setTag(null);
        this.editButton.setTag(null);
        this.exactDateLabel.setTag(null);
        this.exactDateModeGroup.setTag(null);
        this.exactDateRadioButton.setTag(null);
        this.priceInfoMessageGroup.setTag(null);
        this.priceInfoMessageLoading.setTag(null);
        this.priceInfoMessageText.setTag(null);
        this.returnGroup.setTag(null);
        this.returnLabel.setTag(null);
        this.returnSelectedMode.setTag(null);
        this.returnSelectedToggle.setTag(null);
        this.returnSelectedValue.setTag(null);
        this.returnTab.setTag(null);
        this.saveButton.setTag(null);
        this.tabBottomDivider.setTag(null);
        this.tabTopDivider.setTag(null);
        this.tabVerticalDivider.setTag(null);
        this.timeOfStayDialogGroup.setTag(null);
        this.timeOfStayHandle.setTag(null);
        this.timeOfStayLabel.setTag(null);
        this.timeOfStayMax.setTag(null);
        this.timeOfStayMin.setTag(null);
        this.timeOfStayModeGroup.setTag(null);
        this.timeOfStayRadioButton.setTag(null);
        this.timeOfStayTitle.setTag(null);
        this.timeOfStayValue.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 7);
        // The listeners are built once and kept for the life of the binding. mCallback8, created
        // just before this one, carries id 7 and ends up on anytimeLabel, where it selects
        // ANYTIME. They must exist before invalidateAll, because the first executeBindings
        // attaches them.
        mCallback11 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 10);
        mCallback5 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 5);
        // Marks a full refresh and requests the first rebind; until that pass runs, the views show
        // only the defaults from the layout.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8, the full-refresh bit. Because 0x8 lies inside every
     * mask executeBindings tests (0xd, 0xe, 0xc and 0x8 itself), this one bit is enough to re-read
     * every value and reattach the listeners. For example, 0x8 & 0xd = 0x8, which is non-zero. The
     * assignment runs under the same lock as every other flag change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings, which resets the word to 0 when it
     * takes its snapshot; a bit set after that snapshot makes this true again.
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
     * Accepts only the viewModel variable id. Any other id leaves the state untouched and returns
     * false, telling the caller that the variable is not part of this layout. A non-null value
     * that is not a CalendarPickerViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, then sets bit 0x4. That bit lies in masks 0xd, 0xe and 0xc, so the
     * next pass re-reads both flows and departureLabel from the new object and moves the flow
     * registrations over to its flows. It misses mask 0x8 (0x4 & 0x8 = 0), so the click listeners
     * are not reattached; they read mViewModel at click time anyway. Null is accepted: the next
     * pass then binds default values, and clicks do nothing.
     */
    @Override
    public void setViewModel(@Nullable com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's viewModel property that it changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that was given to
     * updateStateFlowRegistration: 0 for pickerVisual and 1 for travelCalendarPrices. Any other id
     * marks nothing and returns false, and a true result tells the base class that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickerVisual((StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual>) object, fieldId);
            case 1 :
                return onChangeViewModelTravelCalendarPrices((StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.TravelCalendarPrices>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets bit 0x1, which lies inside mask 0xd but
     * not 0xe or 0xc, so only the picker views are refreshed and the price views are left as they
     * are. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelPickerVisual(StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual> ViewModelPickerVisual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the price flow but sets bit 0x2. That bit hits mask 0xe and misses
     * 0xd and 0xc, so a new price value refreshes only the three price-info views.
     */
    private boolean onChangeViewModelTravelCalendarPrices(StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.TravelCalendarPrices> ViewModelTravelCalendarPrices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * All reads happen first and all view writes afterwards, with each write block guarded by the
     * same mask as the reads that feed it. Every local starts at a default (null, false, 0 or 0f)
     * and is overwritten only when the whole chain of objects leading to it is non-null. A missing
     * view model, flow value or sub-object therefore binds those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A change that arrives while
        // the views are being updated sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.shared.utils.StringValue viewModelTravelCalendarPricesPriceInfoMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual> viewModelPickerVisual = null;
        boolean viewModelTravelCalendarPricesPriceInfoInfoBoxVisible = false;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Tab viewModelPickerVisualDeparture = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Tab viewModelPickerVisualArrival = null;
        kotlinx.coroutines.flow.StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.TravelCalendarPrices> viewModelTravelCalendarPrices = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Mode viewModelPickerVisualTimeOfStayMode = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual viewModelPickerVisual1 = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.TimeOfStay viewModelPickerVisualTimeOfStayDialog = null;
        int viewModelTimeOfStayDialogDialogBackgroundColor = 0;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualDepartureToggle = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.TravelCalendarPrices viewModelTravelCalendarPrices1 = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceInfoVisual viewModelTravelCalendarPricesPriceInfo = null;
        java.lang.String viewModelTimeOfStayDialogMax = null;
        float viewModelTimeOfStayDialogValueTextSize = 0;
        com.draviria.android.shared.utils.StringValue viewModelTimeOfStayDialogValue = null;
        boolean viewModelPickerVisualDateRangeVisible = false;
        boolean viewModelPickerVisualDateRangeSelected = false;
        boolean viewModelTimeOfStayDialogTimeOfStayHandleVisible = false;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualDepartureValue = null;
        int viewModelPickerVisualDepartureLabelTextColor = 0;
        int viewModelTimeOfStayDialogEditButtonColor = 0;
        boolean viewModelPickerVisualExactDateVisible = false;
        int viewModelPickerVisualDepartureSelectedModeTextColor = 0;
        com.draviria.android.shared.utils.StringValue viewModelArrivalToggle = null;
        java.lang.String viewModelTimeOfStayDialogMin = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Mode viewModelPickerVisualDateRangeMode = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Mode viewModelPickerVisualAnytimeMode = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual.Mode viewModelPickerVisualExactDateMode = null;
        boolean viewModelPickerVisualExactDateSelected = false;
        boolean viewModelPickerVisualAnytimeVisible = false;
        float viewModelTimeOfStayDialogTitleTextSize = 0;
        boolean viewModelTravelCalendarPricesPriceInfoLoadingVisible = false;
        boolean viewModelPickerVisualArrivalVisible = false;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualArrivalMode = null;
        float viewModelPickerVisualArrivalToggleTextSize = 0;
        int viewModelPickerVisualArrivalSelectedModeTextColor = 0;
        int viewModelPickerVisualArrivalLabelTextColor = 0;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualArrivalValue = null;
        boolean viewModelPickerVisualTimeOfStayVisible = false;
        int viewModelPickerVisualArrivalBackground = 0;
        int viewModelPickerVisualArrivalSelectedValueTextColor = 0;
        boolean viewModelTimeOfStayDialogVisible = false;
        java.lang.String viewModelDepartureLabel = null;
        int viewModelPickerVisualDepartureSelectedValueTextColor = 0;
        boolean viewModelPickerVisualAnytimeSelected = false;
        boolean viewModelPickerVisualSaveButtonVisible = false;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualSaveButtonText = null;
        float viewModelPickerVisualDepartureToggleTextSize = 0;
        int viewModelTimeOfStayDialogValueTextColor = 0;
        boolean viewModelPickerVisualCloseButtonVisible = false;
        boolean viewModelPickerVisualTimeOfStaySelected = false;
        int viewModelTimeOfStayDialogTitleTextColor = 0;
        boolean viewModelTimeOfStayDialogEditButtonVisible = false;
        boolean viewModelPickerVisualDepartureVisible = false;
        int viewModelPickerVisualDepartureBackground = 0;
        boolean viewModelTimeOfStayDialogVisibleFalse = false;
        boolean viewModelTimeOfStayDialogEditButtonEnabled = false;
        boolean viewModelPickerVisualCloseOptionsButtonVisible = false;
        boolean viewModelPickerVisualDividerVisible = false;
        boolean tabTopDividerVisible = false;
        com.draviria.android.shared.utils.StringValue viewModelPickerVisualDepartureMode = null;
        // Read once into a local, so the whole pass works against a single view model even if
        // setViewModel is called during it.
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;

        // 0xf covers all four low bits; when none is set, there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd combines 0x1 (pickerVisual emitted), 0x4 (view model replaced) and 0x8
            // (full refresh). A price change alone sets 0x2, and 0x2 & 0xd = 0, so this whole read
            // is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pickerVisual
                    viewModelPickerVisual = viewModel.getPickerVisual();
                }
                // Registers the current pickerVisual flow under local id 0, so its emissions reach
                // onChangeViewModelPickerVisual; a null flow clears the registration for that id.
                // Values are collected only once a lifecycle owner is set on the binding.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPickerVisual);

                // The flow's current value is read once, and every picker view below is fed from
                // this single snapshot, so the views agree with one another.
                if (viewModelPickerVisual != null) {
                    // read viewModel.pickerVisual.value
                    viewModelPickerVisual1 = viewModelPickerVisual.getValue();
                }

                // Pulls every top-level part of the picker state at once. Each part is
                // null-checked separately below, so one null part leaves only its own views at
                // their defaults.
                if (viewModelPickerVisual1 != null) {
                    // read viewModel.pickerVisual.value.timeOfStayMode
                    viewModelPickerVisualTimeOfStayMode = viewModelPickerVisual1.getTimeOfStayMode();
                    // read viewModel.pickerVisual.value.dateRangeMode
                    viewModelPickerVisualDateRangeMode = viewModelPickerVisual1.getDateRangeMode();
                    // read viewModel.pickerVisual.value.arrival
                    viewModelPickerVisualArrival = viewModelPickerVisual1.getArrival();
                    // read viewModel.pickerVisual.value.exactDateMode
                    viewModelPickerVisualExactDateMode = viewModelPickerVisual1.getExactDateMode();
                    // read viewModel.pickerVisual.value.anytimeMode
                    viewModelPickerVisualAnytimeMode = viewModelPickerVisual1.getAnytimeMode();
                    // read viewModel.pickerVisual.value.timeOfStayDialog
                    viewModelPickerVisualTimeOfStayDialog = viewModelPickerVisual1.getTimeOfStayDialog();
                    // read viewModel.pickerVisual.value.saveButtonText
                    viewModelPickerVisualSaveButtonText = viewModelPickerVisual1.getSaveButtonText();
                    // read viewModel.pickerVisual.value.closeOptionsButtonVisible
                    viewModelPickerVisualCloseOptionsButtonVisible = viewModelPickerVisual1.isCloseOptionsButtonVisible();
                    // read viewModel.pickerVisual.value.dividerVisible
                    viewModelPickerVisualDividerVisible = viewModelPickerVisual1.isDividerVisible();
                    // read viewModel.pickerVisual.value.closeButtonVisible
                    viewModelPickerVisualCloseButtonVisible = viewModelPickerVisual1.isCloseButtonVisible();
                    // read viewModel.pickerVisual.value.saveButtonVisible
                    viewModelPickerVisualSaveButtonVisible = viewModelPickerVisual1.isSaveButtonVisible();
                    // read viewModel.pickerVisual.value.departure
                    viewModelPickerVisualDeparture = viewModelPickerVisual1.getDeparture();
                }


                    // A null mode object binds its group with false visibility and its radio
                    // button as unchecked; the same holds for the other three modes.
                    if (viewModelPickerVisualTimeOfStayMode != null) {
                            // read viewModel.pickerVisual.value.timeOfStayMode.visible
                            viewModelPickerVisualTimeOfStayVisible = viewModelPickerVisualTimeOfStayMode.isVisible();
                            // read viewModel.pickerVisual.value.timeOfStayMode.selected
                            viewModelPickerVisualTimeOfStaySelected = viewModelPickerVisualTimeOfStayMode.isSelected();
                    }
                    if (viewModelPickerVisualDateRangeMode != null) {
                            // read viewModel.pickerVisual.value.dateRangeMode.visible
                            viewModelPickerVisualDateRangeVisible = viewModelPickerVisualDateRangeMode.isVisible();
                            // read viewModel.pickerVisual.value.dateRangeMode.selected
                            viewModelPickerVisualDateRangeSelected = viewModelPickerVisualDateRangeMode.isSelected();
                    }
                    // The arrival part feeds the return-side views (returnGroup, returnLabel, the
                    // returnSelected views and returnTab) in the write step.
                    if (viewModelPickerVisualArrival != null) {
                            // read viewModel.pickerVisual.value.arrival.selectedModeTextColor
                            viewModelPickerVisualArrivalSelectedModeTextColor = viewModelPickerVisualArrival.getSelectedModeTextColor();
                            // read viewModel.pickerVisual.value.arrival.toggle
                            viewModelArrivalToggle = viewModelPickerVisualArrival.getToggle();
                            // read viewModel.pickerVisual.value.arrival.labelTextColor
                            viewModelPickerVisualArrivalLabelTextColor = viewModelPickerVisualArrival.getLabelTextColor();
                            // read viewModel.pickerVisual.value.arrival.background
                            viewModelPickerVisualArrivalBackground = viewModelPickerVisualArrival.getBackground();
                            // read viewModel.pickerVisual.value.arrival.visible
                            viewModelPickerVisualArrivalVisible = viewModelPickerVisualArrival.isVisible();
                            // read viewModel.pickerVisual.value.arrival.selectedValueTextColor
                            viewModelPickerVisualArrivalSelectedValueTextColor = viewModelPickerVisualArrival.getSelectedValueTextColor();
                            // read viewModel.pickerVisual.value.arrival.mode
                            viewModelPickerVisualArrivalMode = viewModelPickerVisualArrival.getMode();
                            // read viewModel.pickerVisual.value.arrival.value
                            viewModelPickerVisualArrivalValue = viewModelPickerVisualArrival.getValue();
                            // read viewModel.pickerVisual.value.arrival.toggleTextSize
                            viewModelPickerVisualArrivalToggleTextSize = viewModelPickerVisualArrival.getToggleTextSize();
                    }
                    if (viewModelPickerVisualExactDateMode != null) {
                            // read viewModel.pickerVisual.value.exactDateMode.visible
                            viewModelPickerVisualExactDateVisible = viewModelPickerVisualExactDateMode.isVisible();
                            // read viewModel.pickerVisual.value.exactDateMode.selected
                            viewModelPickerVisualExactDateSelected = viewModelPickerVisualExactDateMode.isSelected();
                    }
                    if (viewModelPickerVisualAnytimeMode != null) {
                            // read viewModel.pickerVisual.value.anytimeMode.selected
                            viewModelPickerVisualAnytimeSelected = viewModelPickerVisualAnytimeMode.isSelected();
                            // read viewModel.pickerVisual.value.anytimeMode.visible
                            viewModelPickerVisualAnytimeVisible = viewModelPickerVisualAnytimeMode.isVisible();
                    }
                    // Besides the dialog's own views, this part supplies the root's background
                    // color and the editButton's enabled state, color and visibility. min and max
                    // are plain Strings, written directly to timeOfStayMin and timeOfStayMax.
                    if (viewModelPickerVisualTimeOfStayDialog != null) {
                            // read viewModel.pickerVisual.value.timeOfStayDialog.dialogBackgroundColor
                            viewModelTimeOfStayDialogDialogBackgroundColor = viewModelPickerVisualTimeOfStayDialog.getDialogBackgroundColor();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.timeOfStayHandleVisible
                            viewModelTimeOfStayDialogTimeOfStayHandleVisible = viewModelPickerVisualTimeOfStayDialog.getTimeOfStayHandleVisible();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.titleTextColor
                            viewModelTimeOfStayDialogTitleTextColor = viewModelPickerVisualTimeOfStayDialog.getTitleTextColor();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.value
                            viewModelTimeOfStayDialogValue = viewModelPickerVisualTimeOfStayDialog.getValue();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.valueTextColor
                            viewModelTimeOfStayDialogValueTextColor = viewModelPickerVisualTimeOfStayDialog.getValueTextColor();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.editButtonVisible
                            viewModelTimeOfStayDialogEditButtonVisible = viewModelPickerVisualTimeOfStayDialog.isEditButtonVisible();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.editButtonColor
                            viewModelTimeOfStayDialogEditButtonColor = viewModelPickerVisualTimeOfStayDialog.getEditButtonColor();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.visible
                            viewModelTimeOfStayDialogVisible = viewModelPickerVisualTimeOfStayDialog.isVisible();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.editButtonEnabled
                            viewModelTimeOfStayDialogEditButtonEnabled = viewModelPickerVisualTimeOfStayDialog.isEditButtonEnabled();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.max
                            viewModelTimeOfStayDialogMax = viewModelPickerVisualTimeOfStayDialog.getMax();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.min
                            viewModelTimeOfStayDialogMin = viewModelPickerVisualTimeOfStayDialog.getMin();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.titleTextSize
                            viewModelTimeOfStayDialogTitleTextSize = viewModelPickerVisualTimeOfStayDialog.getTitleTextSize();
                            // read viewModel.pickerVisual.value.timeOfStayDialog.valueTextSize
                            viewModelTimeOfStayDialogValueTextSize = viewModelPickerVisualTimeOfStayDialog.getValueTextSize();
                    }
                    // The departure part feeds departureGroup, departureLabel's color, the
                    // departureSelected views and departureTab's background. departureLabel's text
                    // comes from the view model itself, not from this part.
                    if (viewModelPickerVisualDeparture != null) {
                            // read viewModel.pickerVisual.value.departure.toggleTextSize
                            viewModelPickerVisualDepartureToggleTextSize = viewModelPickerVisualDeparture.getToggleTextSize();
                            // read viewModel.pickerVisual.value.departure.selectedModeTextColor
                            viewModelPickerVisualDepartureSelectedModeTextColor = viewModelPickerVisualDeparture.getSelectedModeTextColor();
                            // read viewModel.pickerVisual.value.departure.value
                            viewModelPickerVisualDepartureValue = viewModelPickerVisualDeparture.getValue();
                            // read viewModel.pickerVisual.value.departure.visible
                            viewModelPickerVisualDepartureVisible = viewModelPickerVisualDeparture.isVisible();
                            // read viewModel.pickerVisual.value.departure.selectedValueTextColor
                            viewModelPickerVisualDepartureSelectedValueTextColor = viewModelPickerVisualDeparture.getSelectedValueTextColor();
                            // read viewModel.pickerVisual.value.departure.background
                            viewModelPickerVisualDepartureBackground = viewModelPickerVisualDeparture.getBackground();
                            // read viewModel.pickerVisual.value.departure.toggle
                            viewModelPickerVisualDepartureToggle = viewModelPickerVisualDeparture.getToggle();
                            // read viewModel.pickerVisual.value.departure.mode
                            viewModelPickerVisualDepartureMode = viewModelPickerVisualDeparture.getMode();
                            // read viewModel.pickerVisual.value.departure.labelTextColor
                            viewModelPickerVisualDepartureLabelTextColor = viewModelPickerVisualDeparture.getLabelTextColor();
                    }


                    // read !viewModel.pickerVisual.value.timeOfStayDialog.visible
                    viewModelTimeOfStayDialogVisibleFalse = !viewModelTimeOfStayDialogVisible;

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTimeOfStayDialogVisibleFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Mask 0xe combines 0x2 (price flow emitted), 0x4 and 0x8. A picker-only emission sets
            // 0x1, and 0x1 & 0xe = 0, so this read is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.travelCalendarPrices
                    viewModelTravelCalendarPrices = viewModel.getTravelCalendarPrices();
                }
                // Registers the price flow under local id 1, matching case 1 in onFieldChange; a
                // null flow clears that registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTravelCalendarPrices);

                if (viewModelTravelCalendarPrices != null) {
                    // read viewModel.travelCalendarPrices.value
                    viewModelTravelCalendarPrices1 = viewModelTravelCalendarPrices.getValue();
                }

                // A null prices value or a null priceInfo leaves the message null and both
                // visibility flags false.
                if (viewModelTravelCalendarPrices1 != null) {
                    // read viewModel.travelCalendarPrices.value.priceInfo
                    viewModelTravelCalendarPricesPriceInfo = viewModelTravelCalendarPrices1.getPriceInfo();
                }


                    if (viewModelTravelCalendarPricesPriceInfo != null) {
                        // read viewModel.travelCalendarPrices.value.priceInfo.message
                        viewModelTravelCalendarPricesPriceInfoMessage = viewModelTravelCalendarPricesPriceInfo.getMessage();
                        // read viewModel.travelCalendarPrices.value.priceInfo.infoBoxVisible
                        viewModelTravelCalendarPricesPriceInfoInfoBoxVisible = viewModelTravelCalendarPricesPriceInfo.isInfoBoxVisible();
                        // read viewModel.travelCalendarPrices.value.priceInfo.loadingVisible
                        viewModelTravelCalendarPricesPriceInfoLoadingVisible = viewModelTravelCalendarPricesPriceInfo.isLoadingVisible();
                    }
            }
            // Mask 0xc holds only 0x4 and 0x8. departureLabel is a plain getter, not a flow, so it
            // is read again only when a view model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel.departureLabel
                if (viewModel != null) {
                    viewModelDepartureLabel = viewModel.getDepartureLabel();
                }
            }
        }

        // Worked cases: if the dialog is visible, the negated flag is false, so the top divider
        // stays off even when dividerVisible is true. If the dialog is hidden and dividerVisible
        // is true, the result is true. With no view model, the negated flag is true and the result
        // follows dividerVisible, which is also false.
        if ((dirtyFlags & 0xdL) != 0) {
            // the top divider is shown only while the time of stay dialog is hidden
            tabTopDividerVisible = viewModelTimeOfStayDialogVisibleFalse ? viewModelPickerVisualDividerVisible : false;
        }

        // Writes every picker-derived value. It uses the same mask as the reads, so no value is
        // written in a pass that did not read it.
        if ((dirtyFlags & 0xdL) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.anytimeModeGroup, viewModelPickerVisualAnytimeVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.anytimeRadioButton, viewModelPickerVisualAnytimeSelected);
            // The root dialog's background comes from the time-of-stay dialog state, not from a
            // field of its own.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.calendarDialog, viewModelTimeOfStayDialogDialogBackgroundColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.closeButton, viewModelPickerVisualCloseButtonVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.closeOptionsButton, viewModelPickerVisualCloseOptionsButtonVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.dateRangeModeGroup, viewModelPickerVisualDateRangeVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dateRangeRadioButton, viewModelPickerVisualDateRangeSelected);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.departureGroup, viewModelPickerVisualDepartureVisible);
            this.departureLabel.setTextColor(viewModelPickerVisualDepartureLabelTextColor);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.departureSelectedMode, viewModelPickerVisualDepartureMode);
            this.departureSelectedMode.setTextColor(viewModelPickerVisualDepartureSelectedModeTextColor);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.departureSelectedToggle, viewModelPickerVisualDepartureToggle);
            // The toggle reuses the mode text color, since the picker state has no separate toggle
            // color; the return side below follows the same pattern.
            this.departureSelectedToggle.setTextColor(viewModelPickerVisualDepartureSelectedModeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.departureSelectedToggle, viewModelPickerVisualDepartureToggleTextSize);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.departureSelectedValue, viewModelPickerVisualDepartureValue);
            this.departureSelectedValue.setTextColor(viewModelPickerVisualDepartureSelectedValueTextColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.departureTab, viewModelPickerVisualDepartureBackground);
            // Enabled state, text color and visibility all come from the same time-of-stay dialog
            // object; if that object is null, the button is disabled with color 0.
            this.editButton.setEnabled(viewModelTimeOfStayDialogEditButtonEnabled);
            this.editButton.setTextColor(viewModelTimeOfStayDialogEditButtonColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.editButton, viewModelTimeOfStayDialogEditButtonVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.exactDateModeGroup, viewModelPickerVisualExactDateVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.exactDateRadioButton, viewModelPickerVisualExactDateSelected);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.returnGroup, viewModelPickerVisualArrivalVisible);
            this.returnLabel.setTextColor(viewModelPickerVisualArrivalLabelTextColor);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.returnSelectedMode, viewModelPickerVisualArrivalMode);
            this.returnSelectedMode.setTextColor(viewModelPickerVisualArrivalSelectedModeTextColor);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.returnSelectedToggle, viewModelArrivalToggle);
            this.returnSelectedToggle.setTextColor(viewModelPickerVisualArrivalSelectedModeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.returnSelectedToggle, viewModelPickerVisualArrivalToggleTextSize);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.returnSelectedValue, viewModelPickerVisualArrivalValue);
            this.returnSelectedValue.setTextColor(viewModelPickerVisualArrivalSelectedValueTextColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.returnTab, viewModelPickerVisualArrivalBackground);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.saveButton, viewModelPickerVisualSaveButtonText);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.saveButton, viewModelPickerVisualSaveButtonVisible);
            // The bottom and vertical dividers follow dividerVisible directly, while the top
            // divider uses the derived value that also depends on the dialog.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.tabBottomDivider, viewModelPickerVisualDividerVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.tabTopDivider, tabTopDividerVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.tabVerticalDivider, viewModelPickerVisualDividerVisible);
            // The dialog group uses the dialog's visible flag as it is, the opposite condition
            // from the one that gates the top divider.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.timeOfStayDialogGroup, viewModelTimeOfStayDialogVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.timeOfStayHandle, viewModelTimeOfStayDialogTimeOfStayHandleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeOfStayMax, viewModelTimeOfStayDialogMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeOfStayMin, viewModelTimeOfStayDialogMin);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.timeOfStayModeGroup, viewModelPickerVisualTimeOfStayVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.timeOfStayRadioButton, viewModelPickerVisualTimeOfStaySelected);
            this.timeOfStayTitle.setTextColor(viewModelTimeOfStayDialogTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.timeOfStayTitle, viewModelTimeOfStayDialogTitleTextSize);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.timeOfStayValue, viewModelTimeOfStayDialogValue);
            this.timeOfStayValue.setTextColor(viewModelTimeOfStayDialogValueTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.timeOfStayValue, viewModelTimeOfStayDialogValueTextSize);
        }
        // Only bit 0x8 selects this block, so listeners are attached on the first pass and after
        // invalidateAll, and they are never removed. The radio buttons get no listener; mode
        // changes come from clicks on the labels, and each button's checked state only mirrors the
        // view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.anytimeLabel.setOnClickListener(mCallback8);
            this.closeButton.setOnClickListener(mCallback9);
            this.closeOptionsButton.setOnClickListener(mCallback10);
            this.dateRangeLabel.setOnClickListener(mCallback6);
            this.departureTab.setOnClickListener(mCallback2);
            this.editButton.setOnClickListener(mCallback4);
            this.exactDateLabel.setOnClickListener(mCallback5);
            this.returnTab.setOnClickListener(mCallback3);
            this.saveButton.setOnClickListener(mCallback11);
            this.timeOfStayLabel.setOnClickListener(mCallback7);
        }
        // departureLabel's text is written only under mask 0xc, so a later change in the getter's
        // value reaches the view only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureLabel, viewModelDepartureLabel);
        }
        // The price views are written only under mask 0xe, so a picker emission leaves them
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.priceInfoMessageGroup, viewModelTravelCalendarPricesPriceInfoInfoBoxVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.priceInfoMessageLoading, viewModelTravelCalendarPricesPriceInfoLoadingVisible);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.priceInfoMessageText, viewModelTravelCalendarPricesPriceInfoMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the id its listener was built with: 1 departure tab, 2 return tab, 3
        // edit button, 4 to 7 the four mode labels, 8 and 9 the two close buttons, and 10 save. An
        // id outside 1 to 10 matches no case and is ignored.
        switch(sourceId) {
            // Comes from departureTab through mCallback2.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before setViewModel, or after the view model was set to
                // null, is dropped here; every other case applies the same check.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDepartureClicked();
                }
                break;
            }
            // Comes from returnTab through mCallback3.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnClicked();
                }
                break;
            }
            // Comes from editButton through mCallback4; whether the button is enabled is itself
            // bound from the time-of-stay dialog state.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditButtonClicked();
                }
                break;
            }
            // Comes from exactDateLabel. Passing EXACT_DATE to onModeSelected changes the radio
            // button only after the view model emits new picker state and the next pass rebinds
            // it.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode.EXACT_DATE);
                }
                break;
            }
            // Comes from dateRangeLabel and selects DATE_RANGE.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode.DATE_RANGE);
                }
                break;
            }
            // Comes from timeOfStayLabel and selects TIME_OF_STAY.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode.TIME_OF_STAY);
                }
                break;
            }
            // Comes from anytimeLabel through mCallback8 and selects ANYTIME.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode.ANYTIME);
                }
                break;
            }
            // Comes from closeButton through mCallback9.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // Comes from closeOptionsButton and calls the same onCloseButtonClicked as case 8, so
            // both buttons have the same effect.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // Comes from saveButton through mCallback11; the button's text and visibility are
            // bound from the picker state.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveButtonClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pickerVisual
        flag 1 (0x2L): viewModel.travelCalendarPrices
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.pickerVisual.value.timeOfStayDialog.visible ? true : false
        flag 5 (0x20L): viewModel.pickerVisual.value.timeOfStayDialog.visible ? false : true
    flag mapping end*/
}
