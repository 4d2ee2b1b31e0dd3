/*
 * Holds the views of the duration and stopover picker that callers use directly: close and save
 * buttons, a histogram range seek bar with its text view, and an integer range seek bar with its
 * text view. It also holds the picker view model. The constructor hands the binding component,
 * root and local field count to ViewDataBinding, then copies these six views into final fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel;
import com.evtevia.skypicker.widget.IntRangeSeekBarNormal;
import com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram;

public abstract class FragmentDurationTagPickerBinding extends ViewDataBinding {
  public final OrbitButton closeButton;

  public final RangeSeekBarWithDataHistogram durationSeekBar;

  public final TextView durationTextView;

  public final OrbitButton saveButton;

  public final IntRangeSeekBarNormal stopoverSeekBar;

  public final TextView stopoverTextView;

  /**
   * Starts null, because nothing in this class assigns it; only a subclass can set or read it.
   */
  protected DurationTagPickerViewModel mViewModel;

  protected FragmentDurationTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, OrbitButton closeButton,
      TextView durationTitleTextView, RangeSeekBarWithDataHistogram durationSeekBar,
      TextView durationTextView, TextView durationCaptionTextView, OrbitButton saveButton,
      TextView stopoverTitleTextView, IntRangeSeekBarNormal stopoverSeekBar,
      TextView stopoverTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.durationSeekBar = durationSeekBar;
    this.durationTextView = durationTextView;
    this.saveButton = saveButton;
    this.stopoverSeekBar = stopoverSeekBar;
    this.stopoverTextView = stopoverTextView;
  }
}
