/*
 * Declares the view fields of the travel document widget layout and the bindable view model that
 * the concrete binding reads. The constructor calls the base constructor with the local field
 * count, then stores the views that the subclass passes in.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel;

public abstract class WidgetTravelDocumentBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton addDocumentButton;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final View documentNumberDivider;

  @NonNull
  public final TextView documentNumberTitle;

  @NonNull
  public final OrbitButton editButton;

  @NonNull
  public final TextView emptyDocumentTitle;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView expirationTitle;

  @NonNull
  public final TextView noExpiration;

  /**
   * Assigned by the subclass's setViewModel and read both during binding and in the click
   * callbacks.
   */
  @Bindable
  protected TravelDocumentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 4, one for each LiveData it observes.
   */
  protected WidgetTravelDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton addDocumentButton, TextView documentNumber, View documentNumberDivider,
      TextView documentNumberTitle, OrbitButton editButton, TextView emptyDocumentTitle,
      TextView expiration, TextView expirationTitle, TextView header,
      TextView noExpiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDocumentButton = addDocumentButton;
    this.documentNumber = documentNumber;
    this.documentNumberDivider = documentNumberDivider;
    this.documentNumberTitle = documentNumberTitle;
    this.editButton = editButton;
    this.emptyDocumentTitle = emptyDocumentTitle;
    this.expiration = expiration;
    this.expirationTitle = expirationTitle;
    this.noExpiration = noExpiration;
  }
}
