/*
 * Binds the calendar picker fragment layout to a CalendarPickerViewModel. The constructor maps the
 * inflated views into slots, hands them to the base class, creates the dim overlay click listener
 * and calls invalidateAll to schedule the first pass. setViewModel and the flow change callbacks
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and, for each group of bits, reads the view model, refreshes the
 * flow registrations and writes drawable, background, visibility and listener values into the
 * views. The included dialog binding shares the view model, the lifecycle owner and every rebind
 * pass.
 */
package com.draviria.android.feature.search.calendar.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.draviria.android.feature.search.calendar.impl.BR;

public class FragmentCalendarPickerBindingImpl extends FragmentCalendarPickerBinding implements com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 has one include, the dialog layout, which is stored in slot 4. The 10 here and in
     * mapBindings is the size of the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_calendar_dialog"},
            new int[] {4},
            new int[] {com.draviria.android.feature.search.calendar.impl.R.layout.layout_calendar_dialog});
        // Maps view ids to slots 5 to 9. Slots 0 to 3 are not in this map, and those four views
        // have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draviria.android.feature.search.calendar.impl.R.id.travel_calendar_header, 5);
        sViewsWithIds.put(com.draviria.android.feature.search.calendar.impl.R.id.travel_calendar_week_days, 6);
        sViewsWithIds.put(com.draviria.android.feature.search.calendar.impl.R.id.travel_calendar_divider, 7);
        sViewsWithIds.put(com.draviria.android.feature.search.calendar.impl.R.id.travel_calendar_scroll_view, 8);
        sViewsWithIds.put(com.draviria.android.feature.search.calendar.impl.R.id.travel_calendar, 9);
    }
    /**
     * The only click listener. It routes dim overlay clicks back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCalendarPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids: 0 for the included dialog binding, 1 for
        // viewModel.pickerVisual and 2 for viewModel.isLoadingProgressVisible, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.draviria.android.feature.search.calendar.impl.databinding.LayoutCalendarDialogBinding) bindings[4]
            , (com.draviria.android.shared.ui.view.widget.MaterialProgressBar) bindings[2]
            , (com.draviria.android.feature.search.calendar.impl.ui.widget.TouchDelegateFrameLayout) bindings[0]
            , (com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarScrollView) bindings[8]
            , (com.draviria.android.feature.search.calendar.impl.ui.widget.WeekDaysView) bindings[6]
            );
        // Links the included binding to this one, so its changes arrive in onFieldChange as field
        // 0.
        setContainedBinding(this.calendarDialogContainer);
        this.loadingProgressBar.setTag(null);
        this.touchDelegateLayout.setTag(null);
        this.travelCalendarContainer.setTag(null);
        this.travelCalendarDimOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.draviria.android.feature.search.calendar.impl.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every block in executeBindings tests a mask
                // that contains 0x10. This bit alone therefore rebinds everything, and it is the
                // only bit that attaches the dim overlay listener.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its next pass is also complete.
        calendarDialogContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any bit set here, or pending work in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarDialogContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and the object is ignored.
        // A non-null object of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read both flows, re-register them and pass the model to
        // the dialog binding. A null model registers null for both flows and binds the defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its flows follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        calendarDialogContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed source changes. The result tells the base class whether to
        // schedule a rebind, and an unknown id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarDialogContainer((com.draviria.android.feature.search.calendar.impl.databinding.LayoutCalendarDialogBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPickerVisual((kotlinx.coroutines.flow.StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingProgressVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarDialogContainer(com.draviria.android.feature.search.calendar.impl.databinding.LayoutCalendarDialogBinding CalendarDialogContainer, int fieldId) {
        // Only a whole-object change counts: any other field id returns false and schedules
        // nothing. The same rule applies in the two handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickerVisual(kotlinx.coroutines.flow.StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual> ViewModelPickerVisual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the pickerVisual blocks: progress drawable, container
                    // background and dim overlay visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingProgressVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLoadingProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reruns only the loading blocks, which set the progress bar
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost. The bits are 0x1 dialog
        // binding, 0x2 pickerVisual, 0x4 loading flow, 0x8 setViewModel and 0x10 invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingProgressVisibleGetValue = null;
        boolean viewModelIsLoadingProgressVisibleSafeUnbox = false;
        int calendarPickerVisualCalendarBackgroundColor = 0;
        kotlinx.coroutines.flow.StateFlow<com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual> viewModelPickerVisual = null;
        boolean calendarPickerVisualIsAnySelected = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoadingProgressVisible = null;
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisual viewModelPickerVisualGetValue = null;
        android.graphics.drawable.Drawable calendarPickerVisualProgressBackground = null;
        // Copied to a local so the whole pass uses one model, even if setViewModel runs at the
        // same time.
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is 0x2, 0x8 and 0x10 together. Example: a pass with only 0x4 set skips this
            // block and the matching write block below, so the default locals are never written
            // over the current views.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickerVisual
                        viewModelPickerVisual = viewModel.getPickerVisual();
                    }
                    // Runs even when the flow is null, so a replaced or removed model stops
                    // driving field 1. Emissions from the new flow arrive through
                    // onChangeViewModelPickerVisual.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPickerVisual);


                    if (viewModelPickerVisual != null) {
                        // read viewModel.pickerVisual.getValue()
                        viewModelPickerVisualGetValue = viewModelPickerVisual.getValue();
                    }


                    // With no model or no current value, the pass binds color 0, isAnySelected
                    // false and a null drawable.
                    if (viewModelPickerVisualGetValue != null) {
                        // read viewModel.pickerVisual.getValue().getCalendarBackgroundColor()
                        calendarPickerVisualCalendarBackgroundColor = viewModelPickerVisualGetValue.getCalendarBackgroundColor();
                        // read viewModel.pickerVisual.getValue().isAnySelected()
                        calendarPickerVisualIsAnySelected = viewModelPickerVisualGetValue.isAnySelected();
                        // read viewModel.pickerVisual.getValue().getProgressBackground()
                        calendarPickerVisualProgressBackground = viewModelPickerVisualGetValue.getProgressBackground();
                    }
            }

            // 0x1c is 0x4, 0x8 and 0x10 together. It registers field 2 the same way field 1 is
            // registered above.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingProgressVisible
                        viewModelIsLoadingProgressVisible = viewModel.isLoadingProgressVisible();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsLoadingProgressVisible);


                    if (viewModelIsLoadingProgressVisible != null) {
                        // read viewModel.isLoadingProgressVisible.getValue()
                        viewModelIsLoadingProgressVisibleGetValue = viewModelIsLoadingProgressVisible.getValue();
                    }


                    // a missing value counts as not visible
                    viewModelIsLoadingProgressVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingProgressVisibleGetValue);
            }
        }
        // 0x18 is 0x8 and 0x10, so the dialog binding gets the model only when it is replaced or
        // on a full pass, not on each flow emission.
        if ((dirtyFlags & 0x18L) != 0) {

            this.calendarDialogContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: after setViewModel alone the flags are 0x8, and 0x8 & 0x1a = 0x8, so these
            // three writes use the freshly read values.
            this.loadingProgressBar.setProgressDrawable(calendarPickerVisualProgressBackground);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.travelCalendarContainer, calendarPickerVisualCalendarBackgroundColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.travelCalendarDimOverlay, calendarPickerVisualIsAnySelected);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.loadingProgressBar, viewModelIsLoadingProgressVisibleSafeUnbox);
        }
        // The listener object never changes, so attaching it on full passes is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.travelCalendarDimOverlay.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(calendarDialogContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens, not at bind time. With no model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDimOverlayClicked();
        }
    }

}
