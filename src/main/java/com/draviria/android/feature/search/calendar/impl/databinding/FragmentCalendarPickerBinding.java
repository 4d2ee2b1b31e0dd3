/*
 * Abstract binding for the calendar picker fragment layout. It holds final references to the
 * layout's views, the nested binding of the dialog layout and the bindable view model, while
 * FragmentCalendarPickerBindingImpl finds those views, observes the view model's flows and writes
 * values into them. A subclass must supply every reference to the constructor, because the fields
 * are final and are set only there.
 */
package com.draviria.android.feature.search.calendar.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel;
import com.draviria.android.feature.search.calendar.impl.ui.widget.TouchDelegateFrameLayout;
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendar;
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarScrollView;
import com.draviria.android.feature.search.calendar.impl.ui.widget.WeekDaysView;
import com.draviria.android.shared.ui.view.widget.MaterialProgressBar;

public abstract class FragmentCalendarPickerBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view: the Impl passes it the view model and lifecycle owner,
   * and it asks this binding for pending work and rebinds it on every pass.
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

  @NonNull
  public final View travelCalendarDimOverlay;

  @NonNull
  public final View travelCalendarDivider;

  @NonNull
  public final ComposeView travelCalendarHeader;

  @NonNull
  public final TravelCalendarScrollView travelCalendarScrollView;

  @NonNull
  public final WeekDaysView travelCalendarWeekDays;

  /**
   * The Impl reads this on each binding pass and on each dim overlay click. It may be null: bound
   * values then fall back to defaults and clicks do nothing.
   */
  @Bindable
  protected CalendarPickerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks by local
   * field id. The Impl passes 3: the dialog binding and two view model flows.
   */
  protected FragmentCalendarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCalendarDialogBinding calendarDialogContainer, MaterialProgressBar loadingProgressBar,
      TouchDelegateFrameLayout touchDelegateLayout, TravelCalendar travelCalendar,
      ConstraintLayout travelCalendarContainer, View travelCalendarDimOverlay,
      View travelCalendarDivider, ComposeView travelCalendarHeader,
      TravelCalendarScrollView travelCalendarScrollView, WeekDaysView travelCalendarWeekDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDialogContainer = calendarDialogContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.touchDelegateLayout = touchDelegateLayout;
    this.travelCalendar = travelCalendar;
    this.travelCalendarContainer = travelCalendarContainer;
    this.travelCalendarDimOverlay = travelCalendarDimOverlay;
    this.travelCalendarDivider = travelCalendarDivider;
    this.travelCalendarHeader = travelCalendarHeader;
    this.travelCalendarScrollView = travelCalendarScrollView;
    this.travelCalendarWeekDays = travelCalendarWeekDays;
  }
}
