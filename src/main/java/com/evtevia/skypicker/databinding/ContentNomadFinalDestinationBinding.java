/*
 * Declares the base binding for a final-destination row, with its two containers and their text
 * views as public fields and two bindable slots, one for a NomadFinalDestinationVisual and one for
 * a NomadTravelListener. A subclass implements both setters, fills the slots and pushes the
 * visual's text and colors into the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual;

public abstract class ContentNomadFinalDestinationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout onContainer;

  @NonNull
  public final TextView onTextView;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final TextView toTextView;

  /**
   * The subclass reads this when it refreshes the on and to text and colors, and passes it to each
   * click callback.
   */
  @Bindable
  protected NomadFinalDestinationVisual mNomadFinalDestinationVisual;

  /**
   * If this is left null, clicks on either container do nothing in the subclass's click handler.
   */
  @Bindable
  protected TravelAdapter.NomadTravelListener mNomadTravelListener;

  protected ContentNomadFinalDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finalDestinationTextView, LinearLayout onContainer,
      TextView onIconTextView, TextView onTextView, LinearLayout toContainer,
      TextView toIconTextView, TextView toTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onContainer = onContainer;
    this.onTextView = onTextView;
    this.toContainer = toContainer;
    this.toTextView = toTextView;
  }

  /**
   * Implementations store the value and schedule a rebind. A null visual clears both text views.
   */
  public abstract void setNomadFinalDestinationVisual(
      @Nullable NomadFinalDestinationVisual nomadFinalDestinationVisual);

  public abstract void setNomadTravelListener(
      @Nullable TravelAdapter.NomadTravelListener nomadTravelListener);
}
