/*
 * Base binding for the edit-details screen. It exposes the close and update buttons, the personal
 * details and travel document edit widgets, the header and the passport notice as public fields.
 * The view model is held in a protected field for a subclass to bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel;
import com.draviria.android.savedtravelers.widget.EditPersonalDetailsWidget;
import com.draviria.android.savedtravelers.widget.EditTravelDocumentWidget;

public abstract class FragmentSavedTravelersEditDetailsBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton buttonClose;

  @NonNull
  public final OrbitButton buttonUpdate;

  @NonNull
  public final EditPersonalDetailsWidget editPersonalDetailsContainer;

  @NonNull
  public final EditTravelDocumentWidget editTravelDocumentContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView matchPassportNotice;

  /**
   * Left for a subclass to assign and read when binding.
   */
  protected SavedTravelersEditDetailsViewModel mViewModel;

  /**
   * The scroll view and progress bar are accepted but not stored, while the other six views are
   * assigned directly to their fields. The local field count is handed to ViewDataBinding.
   */
  protected FragmentSavedTravelersEditDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull OrbitButton buttonClose, @NonNull OrbitButton buttonUpdate,
      @NonNull ScrollView contentScrollView,
      @NonNull EditPersonalDetailsWidget editPersonalDetailsContainer,
      @NonNull EditTravelDocumentWidget editTravelDocumentContainer, @NonNull TextView header,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView matchPassportNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonUpdate = buttonUpdate;
    this.editPersonalDetailsContainer = editPersonalDetailsContainer;
    this.editTravelDocumentContainer = editTravelDocumentContainer;
    this.header = header;
    this.matchPassportNotice = matchPassportNotice;
  }
}
