/*
 * Base binding for the traveler detail screen. It exposes the header, the personal details widget
 * and the travel document widget as public fields, and keeps the view model in a protected field
 * that subclasses set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel;
import com.draviria.android.savedtravelers.widget.PersonalDetailsWidget;
import com.draviria.android.savedtravelers.widget.TravelDocumentWidget;

public abstract class FragmentSavedTravelersDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final PersonalDetailsWidget personalDetailsContainer;

  @NonNull
  public final TravelDocumentWidget travelDocumentContainer;

  /**
   * Written by the subclass's setViewModel and read in its executeBindings.
   */
  protected SavedTravelersDetailViewModel mViewModel;

  /**
   * The scroll view and progress bar are accepted but not stored. The local field count goes to
   * ViewDataBinding, which uses it to size its observer slots.
   */
  protected FragmentSavedTravelersDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ScrollView contentScrollView, @NonNull TextView header,
      @NonNull ProgressBar loadingProgressBar, @NonNull PersonalDetailsWidget personalDetailsContainer,
      @NonNull TravelDocumentWidget travelDocumentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.personalDetailsContainer = personalDetailsContainer;
    this.travelDocumentContainer = travelDocumentContainer;
  }
}
