/*
 * Declares the nomad departure row's two bindable inputs, its visual and its travel listener, and
 * holds typed handles to the five views the bindings touch; a subclass supplies the abstract
 * setters.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual;

public abstract class ContentNomadDepartureBinding extends ViewDataBinding {
  @Bindable
  protected NomadDepartureVisual mNomadDepartureVisual;

  @Bindable
  protected TravelAdapter.NomadTravelListener mNomadTravelListener;

  public final TextView clearAllButton;

  public final LinearLayout fromContainer;

  public final TextView fromTextView;

  public final LinearLayout onContainer;

  public final TextView onTextView;

  /**
   * Nine views come in, but departureDestinationsContainer, departureTextView and the two icon
   * text views get no field here.
   */
  protected ContentNomadDepartureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clearAllButton, LinearLayout departureDestinationsContainer,
      TextView departureTextView, LinearLayout fromContainer, TextView fromIconTextView,
      TextView fromTextView, LinearLayout onContainer, TextView onIconTextView,
      TextView onTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllButton = clearAllButton;
    this.fromContainer = fromContainer;
    this.fromTextView = fromTextView;
    this.onContainer = onContainer;
    this.onTextView = onTextView;
  }

  /**
   * Both setters are abstract so callers can set the inputs through this base type.
   */
  public abstract void setNomadTravelListener(TravelAdapter.NomadTravelListener nomadTravelListener);

  public abstract void setNomadDepartureVisual(NomadDepartureVisual nomadDepartureVisual);
}
