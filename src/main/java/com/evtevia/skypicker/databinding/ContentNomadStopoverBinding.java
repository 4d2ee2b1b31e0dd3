/*
 * Declares the base binding for a stopover row. It exposes the stay-for and at containers, their
 * text views and the clear-all button as public fields, plus bindable slots for a
 * NomadTravelListener and a NomadStopoverVisual. The implementing subclass fills the slots through
 * the two abstract setters and pushes the visual's text, color and button visibility into the
 * views.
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
import com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual;

public abstract class ContentNomadStopoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout atContainer;

  @NonNull
  public final TextView atTextView;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final LinearLayout stayForContainer;

  @NonNull
  public final TextView stayForTextView;

  /**
   * The subclass's click handler reads this at click time and ignores every click while it is
   * null.
   */
  @Bindable
  protected TravelAdapter.NomadTravelListener mNomadTravelListener;

  /**
   * This supplies the at text and color, the stay text and the add button's visibility. A null
   * value clears the two text views.
   */
  @Bindable
  protected NomadStopoverVisual mNomadStopoverVisual;

  protected ContentNomadStopoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout atContainer, TextView atIconTextView, TextView atTextView,
      TextView clearAllButton, LinearLayout departureDestinationsContainer,
      LinearLayout stayForContainer, TextView stayForIconTextView, TextView stayForTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atContainer = atContainer;
    this.atTextView = atTextView;
    this.clearAllButton = clearAllButton;
    this.stayForContainer = stayForContainer;
    this.stayForTextView = stayForTextView;
  }

  public abstract void setNomadTravelListener(
      @Nullable TravelAdapter.NomadTravelListener nomadTravelListener);

  /**
   * Implementations store the visual, mark it dirty and schedule a rebind.
   */
  public abstract void setNomadStopoverVisual(@Nullable NomadStopoverVisual nomadStopoverVisual);
}
