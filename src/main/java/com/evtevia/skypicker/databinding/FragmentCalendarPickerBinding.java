/*
 * Holds the views of the calendar picker layout as final public fields supplied by a subclass: the
 * binding of an included dialog layout, a progress bar, a touch-delegate frame, the travel
 * calendar, its container, a dim overlay and a divider. It also keeps a bindable view model field
 * for the subclass to read when binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel;
import com.draviria.android.search.calendar.widget.TouchDelegateFrameLayout;
import com.draviria.android.search.calendar.widget.TravelCalendar;
import com.draviria.android.search.calendar.widget.TravelCalendarScrollView;
import com.draviria.android.search.calendar.widget.WeekDaysView;
import com.evtevia.skypicker.widget.MaterialProgressBar;

public abstract class FragmentCalendarPickerBinding extends ViewDataBinding {

    /**
     * A nested binding for the included layout, so that layout's own views are reached through
     * this object's fields.
     */
    @NonNull
    public final LayoutCalendarDialogBinding calendarDialogContainer;
    @NonNull
    public final MaterialProgressBar loadingProgressBar;
    @NonNull
    public final TouchDelegateFrameLayout touchDelegateLayout;
    @NonNull
    public final TravelCalendar travelCalendar;
    @NonNull
    public final ConstraintLayout travelCalendarContainer;
    /**
     * Typed as a plain View, so callers can use only generic View operations on it without a cast.
     */
    @NonNull
    public final View travelCalendarDimOverlay;
    @NonNull
    public final View travelCalendarDivider;

    /**
     * Bindable so it can be addressed by variable id. It is null until a subclass stores a view
     * model.
     */
    @Bindable
    protected CalendarPickerViewModel mViewModel;

    protected FragmentCalendarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LayoutCalendarDialogBinding calendarDialogContainer, MaterialProgressBar loadingProgressBar, TouchDelegateFrameLayout touchDelegateLayout, TravelCalendar travelCalendar, ConstraintLayout travelCalendarContainer, View travelCalendarDimOverlay, View travelCalendarDivider, TravelCalendarScrollView calendarScrollView, WeekDaysView weekDaysView) {
        // Each field below is final and set once here, so it keeps the instance passed in for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarDialogContainer = calendarDialogContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.touchDelegateLayout = touchDelegateLayout;
        this.travelCalendar = travelCalendar;
        this.travelCalendarContainer = travelCalendarContainer;
        this.travelCalendarDimOverlay = travelCalendarDimOverlay;
        this.travelCalendarDivider = travelCalendarDivider;
    }

}
