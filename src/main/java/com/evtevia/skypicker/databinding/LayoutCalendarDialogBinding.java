/*
 * Declares the base binding for the calendar picker dialog layout. It exposes public final
 * references to the dialog's radio buttons, labels, dividers, groups, tab views, buttons and a
 * range seek bar, plus a bindable CalendarPickerViewModel field. The constructor receives each
 * view as an argument and hands bindingComponent, root and localFieldCount to ViewDataBinding
 * before storing the views. setViewModel is left abstract.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel;
import com.evtevia.skypicker.widget.IntRangeSeekBarNormal;

import org.jetbrains.annotations.NotNull;

public abstract class LayoutCalendarDialogBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so these references stay
     * fixed for the life of the binding, and callers reach the views through them directly.
     */
    public final View anytimeDivider;
    public final TextView anytimeLabel;
    /**
     * Group is a ConstraintLayout helper whose visibility applies to every view it references, so
     * a whole section can be shown or hidden through one field.
     */
    public final Group anytimeModeGroup;
    /**
     * The four AppCompatRadioButton fields are the anytime, date range, exact date and time of
     * stay choices, each paired with a label, divider and mode group of the same prefix.
     */
    public final AppCompatRadioButton anytimeRadioButton;
    public final ConstraintLayout calendarDialog;
    public final OrbitButton closeButton;
    public final View dateRangeDivider;
    public final TextView dateRangeLabel;
    public final Group dateRangeModeGroup;
    public final AppCompatRadioButton dateRangeRadioButton;
    public final Group departureGroup;
    public final TextView departureSelectedMode;
    public final TextView departureSelectedToggle;
    public final TextView departureSelectedValue;
    public final View departureTab;
    public final TextView editButton;
    public final TextView exactDateLabel;
    public final Group exactDateModeGroup;
    public final AppCompatRadioButton exactDateRadioButton;
    public final Group returnGroup;
    public final TextView returnSelectedMode;
    public final TextView returnSelectedToggle;
    public final TextView returnSelectedValue;
    public final View returnTab;
    public final OrbitButton saveButton;
    public final View tabBottomDivider;
    public final View tabTopDivider;
    public final View tabVerticalDivider;
    public final Group timeOfStayDialogGroup;
    public final View timeOfStayDivider;
    public final TextView timeOfStayLabel;
    public final TextView timeOfStayMax;
    public final TextView timeOfStayMin;
    public final Group timeOfStayModeGroup;
    public final AppCompatRadioButton timeOfStayRadioButton;
    public final IntRangeSeekBarNormal timeOfStaySeekBar;
    public final TextView timeOfStayValue;
    @Bindable
    protected CalendarPickerViewModel mViewModel;

    /**
     * Arguments are matched by position, so their order must stay aligned with whatever builds the
     * view array; swapping two parameters of the same type, such as two TextViews, would compile
     * yet bind the wrong view.
     */
    protected LayoutCalendarDialogBinding(
            Object bindingComponent,
            @NotNull View root,
            int localFieldCount,
            View anytimeDivider,
            TextView anytimeLabel,
            Group anytimeModeGroup,
            AppCompatRadioButton anytimeRadioButton,
            ConstraintLayout calendarDialog,
            OrbitButton closeButton,
            View dateRangeDivider,
            TextView dateRangeLabel,
            Group dateRangeModeGroup,
            AppCompatRadioButton dateRangeRadioButton,
            Barrier dateRangeToggleBarrier,
            Group departureGroup,
            TextView departureLabel,
            TextView departureSelectedMode,
            TextView departureSelectedToggle,
            TextView departureSelectedValue,
            View departureTab,
            TextView editButton,
            TextView exactDateLabel,
            Group exactDateModeGroup,
            AppCompatRadioButton exactDateRadioButton,
            Barrier exactDateToggleBarrier,
            Group returnGroup,
            TextView returnLabel,
            TextView returnSelectedMode,
            TextView returnSelectedToggle, TextView returnSelectedValue,
            View returnTab,
            OrbitButton saveButton,
            View tabBottomDivider,
            View tabTopDivider,
            View tabVerticalDivider,
            Group timeOfStayDialogGroup,
            View timeOfStayDivider,
            TextView timeOfStayLabel,
            TextView timeOfStayMax,
            TextView timeOfStayMin,
            Group timeOfStayModeGroup,
            AppCompatRadioButton timeOfStayRadioButton,
            IntRangeSeekBarNormal timeOfStaySeekBar,
            TextView timeOfStayTitle,
            TextView timeOfStayValue
    ) {
        // The superclass constructor must run first, so the view fields are assigned only after
        // ViewDataBinding has set up the root.
        super(bindingComponent, root, localFieldCount);
        this.anytimeDivider = anytimeDivider;
        this.anytimeLabel = anytimeLabel;
        this.anytimeModeGroup = anytimeModeGroup;
        this.anytimeRadioButton = anytimeRadioButton;
        this.calendarDialog = calendarDialog;
        this.closeButton = closeButton;
        this.dateRangeDivider = dateRangeDivider;
        this.dateRangeLabel = dateRangeLabel;
        this.dateRangeModeGroup = dateRangeModeGroup;
        this.dateRangeRadioButton = dateRangeRadioButton;
        this.departureGroup = departureGroup;
        this.departureSelectedMode = departureSelectedMode;
        this.departureSelectedToggle = departureSelectedToggle;
        this.departureSelectedValue = departureSelectedValue;
        this.departureTab = departureTab;
        this.editButton = editButton;
        this.exactDateLabel = exactDateLabel;
        this.exactDateModeGroup = exactDateModeGroup;
        this.exactDateRadioButton = exactDateRadioButton;
        this.returnGroup = returnGroup;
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
        this.timeOfStayLabel = timeOfStayLabel;
        this.timeOfStayMax = timeOfStayMax;
        this.timeOfStayMin = timeOfStayMin;
        this.timeOfStayModeGroup = timeOfStayModeGroup;
        this.timeOfStayRadioButton = timeOfStayRadioButton;
        this.timeOfStaySeekBar = timeOfStaySeekBar;
        this.timeOfStayValue = timeOfStayValue;
    }

    /**
     * Takes a nullable view model, so implementations must handle null.
     */
    public abstract void setViewModel(@Nullable CalendarPickerViewModel viewModel);
}
