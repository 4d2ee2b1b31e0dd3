/*
 * Base binding type for the saved-traveler preview layout, holding the view model variable and
 * exposing the progress bar and the personal-details and travel-document widgets.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSavedTravelersPreviewBinding extends ViewDataBinding {


  // variables
  protected com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel mViewModel;

  public final android.widget.ProgressBar loadingProgressBar;
  public final com.draviria.android.savedtravelers.widget.PersonalDetailsWidget personalDetailsContainer;
  public final com.draviria.android.savedtravelers.widget.TravelDocumentWidget travelDocumentContainer;


  /**
   * Receives seven views in a fixed order that the subclass must match; content, description,
   * header and title are accepted but not stored as fields here.
   */
  protected FragmentSavedTravelersPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView content
        , android.widget.TextView description
        , android.widget.TextView header
        , android.widget.ProgressBar loadingProgressBar
        , com.draviria.android.savedtravelers.widget.PersonalDetailsWidget personalDetailsContainer
        , android.widget.TextView title
        , com.draviria.android.savedtravelers.widget.TravelDocumentWidget travelDocumentContainer
        ) {
    // _localFieldCount tells the base ViewDataBinding how many observable slots to allocate.
    super(_bindingComponent, _root, _localFieldCount);
            this.loadingProgressBar = loadingProgressBar;
            this.personalDetailsContainer = personalDetailsContainer;
            this.travelDocumentContainer = travelDocumentContainer;
  }
}
