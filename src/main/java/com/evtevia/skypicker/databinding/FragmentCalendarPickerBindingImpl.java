/*
 * Binds a calendar picker fragment's layout to a CalendarPickerViewModel. It first maps the
 * inflated views, including an included calendar dialog binding, into the superclass fields.
 * Changes are tracked as bits in mDirtyFlags: setViewModel, LiveData callbacks and child-binding
 * callbacks each set a bit and request a rebind. executeBindings then snapshots and clears the
 * mask, reads pickerVisual once, and turns its loading and selection state into visibility for the
 * progress bar and dim overlay. A click on the overlay goes through one OnClickListener to the
 * view model's onDimOverlayClicked. The included binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentCalendarPickerBindingImpl extends FragmentCalendarPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total, matching the count passed to mapBindings; the root at slot
        // 0 includes layout_calendar_dialog, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_calendar_dialog"},
            new int[] {3},
            new int[] {R.layout.layout_calendar_dialog});
        // Views that have ids but no binding expressions are found by id and stored at slots 4 to
        // 8, so the constructor can still pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.travel_calendar_container, 4);
        sViewsWithIds.put(R.id.travel_calendar_week_days, 5);
        sViewsWithIds.put(R.id.travel_calendar_divider, 6);
        sViewsWithIds.put(R.id.travel_calendar_scroll_view, 7);
        sViewsWithIds.put(R.id.travel_calendar, 8);
    }
    // listeners
    private final OnClickListener mCallback0;

    public FragmentCalendarPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root view once to fill the nine-slot array, then passes it to the private
        // constructor, which casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two cases in onFieldChange:
        // the included binding (id 0) and the pickerVisual LiveData (id 1); each cast depends on
        // the slot numbers set in the static block.
        super(bindingComponent, root, 2
            , (com.evtevia.skypicker.databinding.LayoutCalendarDialogBinding) bindings[3]
            , (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[1]
            , (com.draviria.android.search.calendar.widget.TouchDelegateFrameLayout) bindings[0]
            , (com.draviria.android.search.calendar.widget.TravelCalendar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (com.draviria.android.search.calendar.widget.TravelCalendarScrollView) bindings[7]
            , (com.draviria.android.search.calendar.widget.WeekDaysView) bindings[5]
            );
        // Registers the included binding as a child, so that its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.calendarDialogContainer);
        this.loadingProgressBar.setTag(null);
        this.touchDelegateLayout.setTag(null);
        this.travelCalendarDimOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves every bit of the mask set; this replaces it with only 0x8,
        // which every test in executeBindings (0xe, 0xc, 0x8) includes, so the first pass binds
        // everything, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone already triggers every
                // branch; the included binding is invalidated as well, so its first pass is
                // complete too.
                mDirtyFlags = 0x8L;
        }
        calendarDialogContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this mask is nonzero or if the included dialog binding still
            // has bindings to run.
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
        // Only variable id 97 is handled; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read pickerVisual (the 0xe test) and hand the view
            // model to the included binding again (the 0xc test).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes its LiveData under the same
        // lifecycle as this binding.
        calendarDialogContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the child registration in the constructor and
        // updateLiveDataRegistration(1, ...) in executeBindings; returning true means the change
        // dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarDialogContainer((com.evtevia.skypicker.databinding.LayoutCalendarDialogBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPickerVisual((androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarDialogContainer(com.evtevia.skypicker.databinding.LayoutCalendarDialogBinding CalendarDialogContainer, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickerVisual(androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual> ViewModelPickerVisual, int fieldId) {
        // Only fieldId 0 sets bit 0x2, so the next pass re-reads the LiveData value; any other
        // fieldId returns false.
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
        // The mask is snapshotted and cleared under the lock, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPickerVisualGetValueIsLoadingProgressVisible = false;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
        com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual viewModelPickerVisualGetValue = null;
        boolean viewModelPickerVisualIsAnySelected = false;
        androidx.lifecycle.LiveData<com.draviria.android.search.calendar.viewmodel.CalendarPickerVisual> viewModelPickerVisual = null;

        // 0xe combines pickerVisual (0x2), viewModel (0x4) and invalidateAll (0x8). For example,
        // setViewModel leaves 0x4, and 0x4 & 0xe = 0x4, so pickerVisual is read again; a change
        // only in the child (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.pickerVisual
                    viewModelPickerVisual = viewModel.getPickerVisual();
                }
                // Called even with null, so the observer moves to the current LiveData, or
                // detaches when the view model or its LiveData is null.
                updateLiveDataRegistration(1, viewModelPickerVisual);


                if (viewModelPickerVisual != null) {
                    // read viewModel.pickerVisual.getValue()
                    viewModelPickerVisualGetValue = viewModelPickerVisual.getValue();
                }


                // If the view model, the LiveData or its value is null, both booleans keep their
                // false defaults, and false is what setVisibility receives below.
                if (viewModelPickerVisualGetValue != null) {
                    // read viewModel.pickerVisual.getValue().isAnySelected()
                    viewModelPickerVisualIsAnySelected = viewModelPickerVisualGetValue.isAnySelected();
                    // read viewModel.pickerVisual.getValue().isLoadingProgressVisible()
                    viewModelPickerVisualGetValueIsLoadingProgressVisible = viewModelPickerVisualGetValue.isLoadingProgressVisible();
                }
        }
        // 0xc means only a new view model or a full invalidation hands the view model to the
        // included binding; a pickerVisual change alone (0x2) does not.
        if ((dirtyFlags & 0xcL) != 0) {

            this.calendarDialogContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelPickerVisualGetValueIsLoadingProgressVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.travelCalendarDimOverlay, viewModelPickerVisualIsAnySelected);
        }
        // Attached only on a full invalidation, because mCallback0 never changes and reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.travelCalendarDimOverlay.setOnClickListener(mCallback0);
        }
        // Runs the child's pending bindings after this pass has given it the current view model.
        executeBindingsOn(calendarDialogContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDimOverlayClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarDialogContainer
        flag 1 (0x2L): viewModel.pickerVisual
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
