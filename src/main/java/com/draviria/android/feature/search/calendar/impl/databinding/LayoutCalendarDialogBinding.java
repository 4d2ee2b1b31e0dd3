/*
 * Abstract binding for the calendar dialog layout, which is included in the calendar picker
 * fragment layout. It keeps final references to the dialog's views and the bindable view model. By
 * name, the views are mode radio buttons with labels, dividers and groups, departure and return
 * tabs with their selected values, a time-of-stay seek bar with its labels, a price info message,
 * and close, edit and save buttons. FragmentCalendarPickerBindingImpl holds it as
 * calendarDialogContainer, gives it the same view model and lifecycle owner, and runs its pending
 * bindings at the end of each of its own passes.
 */
package com.draviria.android.feature.search.calendar.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel;
import com.draviria.android.feature.seekbar.widget.IntRangeSeekBarNormal;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class LayoutCalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final View anytimeDivider;

  @NonNull
  public final TextView anytimeLabel;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so one
   * write shows or hides a whole set. The same holds for every Group field here.
   */
  @NonNull
  public final Group anytimeModeGroup;

  @NonNull
  public final AppCompatRadioButton anytimeRadioButton;

  @NonNull
  public final ConstraintLayout calendarDialog;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final OrbitButton closeOptionsButton;

  @NonNull
  public final View dateRangeDivider;

  @NonNull
  public final TextView dateRangeLabel;

  @NonNull
  public final Group dateRangeModeGroup;

  @NonNull
  public final AppCompatRadioButton dateRangeRadioButton;

  /**
   * A ConstraintLayout Barrier sits at the farthest edge of the views it references, so views
   * constrained to it move with whichever of those views extends farthest.
   */
  @NonNull
  public final Barrier departReturnBarrier;

  @NonNull
  public final Group departureGroup;

  @NonNull
  public final TextView departureLabel;

  @NonNull
  public final TextView departureSelectedMode;

  @NonNull
  public final TextView departureSelectedToggle;

  @NonNull
  public final TextView departureSelectedValue;

  @NonNull
  public final View departureTab;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView exactDateLabel;

  @NonNull
  public final Group exactDateModeGroup;

  @NonNull
  public final AppCompatRadioButton exactDateRadioButton;

  /**
   * A second barrier of the same kind, for its own set of referenced views.
   */
  @NonNull
  public final Barrier modeBarrier;

  @NonNull
  public final Group priceInfoMessageGroup;

  @NonNull
  public final View priceInfoMessageLoading;

  @NonNull
  public final TextView priceInfoMessageText;

  @NonNull
  public final Group returnGroup;

  @NonNull
  public final TextView returnLabel;

  @NonNull
  public final TextView returnSelectedMode;

  @NonNull
  public final TextView returnSelectedToggle;

  @NonNull
  public final TextView returnSelectedValue;

  @NonNull
  public final View returnTab;

  @NonNull
  public final OrbitButton saveButton;

  @NonNull
  public final View tabBottomDivider;

  @NonNull
  public final View tabTopDivider;

  @NonNull
  public final View tabVerticalDivider;

  @NonNull
  public final Group timeOfStayDialogGroup;

  @NonNull
  public final View timeOfStayDivider;

  @NonNull
  public final View timeOfStayHandle;

  @NonNull
  public final TextView timeOfStayLabel;

  @NonNull
  public final TextView timeOfStayMax;

  @NonNull
  public final TextView timeOfStayMin;

  @NonNull
  public final Group timeOfStayModeGroup;

  @NonNull
  public final AppCompatRadioButton timeOfStayRadioButton;

  @NonNull
  public final IntRangeSeekBarNormal timeOfStaySeekBar;

  @NonNull
  public final TextView timeOfStayTitle;

  @NonNull
  public final TextView timeOfStayValue;

  /**
   * The outer Impl passes its own model here through setViewModel, both after its setViewModel and
   * on a full pass. Both bindings therefore read the same object, and the value may be null.
   */
  @Bindable
  protected CalendarPickerViewModel mViewModel;

  protected LayoutCalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anytimeDivider, TextView anytimeLabel, Group anytimeModeGroup,
      AppCompatRadioButton anytimeRadioButton, ConstraintLayout calendarDialog,
      OrbitButton closeButton, OrbitButton closeOptionsButton, View dateRangeDivider,
      TextView dateRangeLabel, Group dateRangeModeGroup, AppCompatRadioButton dateRangeRadioButton,
      Barrier departReturnBarrier, Group departureGroup, TextView departureLabel,
      TextView departureSelectedMode, TextView departureSelectedToggle,
      TextView departureSelectedValue, View departureTab, TextView editButton,
      TextView exactDateLabel, Group exactDateModeGroup, AppCompatRadioButton exactDateRadioButton,
      Barrier modeBarrier, Group priceInfoMessageGroup, View priceInfoMessageLoading,
      TextView priceInfoMessageText, Group returnGroup, TextView returnLabel,
      TextView returnSelectedMode, TextView returnSelectedToggle, TextView returnSelectedValue,
      View returnTab, OrbitButton saveButton, View tabBottomDivider, View tabTopDivider,
      View tabVerticalDivider, Group timeOfStayDialogGroup, View timeOfStayDivider,
      View timeOfStayHandle, TextView timeOfStayLabel, TextView timeOfStayMax,
      TextView timeOfStayMin, Group timeOfStayModeGroup, AppCompatRadioButton timeOfStayRadioButton,
      IntRangeSeekBarNormal timeOfStaySeekBar, TextView timeOfStayTitle, TextView timeOfStayValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anytimeDivider = anytimeDivider;
    this.anytimeLabel = anytimeLabel;
    this.anytimeModeGroup = anytimeModeGroup;
    this.anytimeRadioButton = anytimeRadioButton;
    this.calendarDialog = calendarDialog;
    this.closeButton = closeButton;
    this.closeOptionsButton = closeOptionsButton;
    this.dateRangeDivider = dateRangeDivider;
    this.dateRangeLabel = dateRangeLabel;
    this.dateRangeModeGroup = dateRangeModeGroup;
    this.dateRangeRadioButton = dateRangeRadioButton;
    this.departReturnBarrier = departReturnBarrier;
    this.departureGroup = departureGroup;
    this.departureLabel = departureLabel;
    this.departureSelectedMode = departureSelectedMode;
    this.departureSelectedToggle = departureSelectedToggle;
    this.departureSelectedValue = departureSelectedValue;
    this.departureTab = departureTab;
    this.editButton = editButton;
    this.exactDateLabel = exactDateLabel;
    this.exactDateModeGroup = exactDateModeGroup;
    this.exactDateRadioButton = exactDateRadioButton;
    this.modeBarrier = modeBarrier;
    this.priceInfoMessageGroup = priceInfoMessageGroup;
    this.priceInfoMessageLoading = priceInfoMessageLoading;
    this.priceInfoMessageText = priceInfoMessageText;
    this.returnGroup = returnGroup;
    this.returnLabel = returnLabel;
    this.returnSelectedMode = returnSelectedMode;
    this.returnSelectedToggle = returnSelectedToggle;
    this.returnSelectedValue = returnSelectedValue;
    this.returnTab = returnTab;
    this.saveButton = saveButton;
    this.tabBottomDivider = tabBottomDivider;
    this.tabTopDivider = tabTopDivider;
    this.tabVerticalDivider = tabVerticalDivider;
    this.timeOfStayDialogGroup = timeOfStayDialogGroup;
    this.timeOfStayDivider = timeOfStayDivider;
    this.timeOfStayHandle = timeOfStayHandle;
    this.timeOfStayLabel = timeOfStayLabel;
    this.timeOfStayMax = timeOfStayMax;
    this.timeOfStayMin = timeOfStayMin;
    this.timeOfStayModeGroup = timeOfStayModeGroup;
    this.timeOfStayRadioButton = timeOfStayRadioButton;
    this.timeOfStaySeekBar = timeOfStaySeekBar;
    this.timeOfStayTitle = timeOfStayTitle;
    this.timeOfStayValue = timeOfStayValue;
  }

  /**
   * FragmentCalendarPickerBindingImpl.executeBindings calls this whenever its bits 0x8 or 0x10 are
   * set. It passes whatever model it holds, null included.
   */
  public abstract void setViewModel(@Nullable CalendarPickerViewModel viewModel);
}
