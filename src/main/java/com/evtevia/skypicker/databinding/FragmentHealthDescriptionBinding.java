/*
 * Declares the fields and bindable view model for a health declaration layout. The constructor
 * also receives an error message text view and a toolbar. It keeps only the alert icon and the
 * close and confirm buttons as public fields, after giving the root and observed-field count to
 * the base class.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentHealthDescriptionBinding extends ViewDataBinding {

  @NonNull public final View alertIcon;

  @NonNull public final OrbitButton buttonClose;

  @NonNull public final OrbitButton buttonConfirm;

  @Bindable protected HealthDeclarationViewModel mViewModel;

  protected FragmentHealthDescriptionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View alertIcon, @NonNull OrbitButton buttonClose,
      @NonNull OrbitButton buttonConfirm, @NonNull TextView errorMessage, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
  }
}
