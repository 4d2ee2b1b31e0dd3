/*
 * Declares the abstract binding for the add-card overlay layout. It keeps public references to the
 * add button, its root, progress bar and label, the close button and the card form, plus the
 * bindable AddCardPickerViewModel field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel;
import com.draviria.android.creditcardmanagement.widget.PaymentCardFormWidget;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentOverlayAddCardBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout addButton;

  @NonNull public final ConstraintLayout addCardRoot;

  @NonNull public final ProgressBar addProgressBar;

  @NonNull public final TextView addTextView;

  @NonNull public final OrbitButton closeButton;

  @NonNull public final PaymentCardFormWidget paymentCardForm;

  @Bindable protected AddCardPickerViewModel mViewModel;

  /**
   * Passes the field count on to ViewDataBinding and keeps six of the views it receives in fields.
   */
  protected FragmentOverlayAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addButton, ConstraintLayout addCardRoot, ProgressBar addProgressBar,
      TextView addTextView, Guideline guideline, OrbitButton closeButton,
      PaymentCardFormWidget paymentCardForm, NestedScrollView scrollView, LinearLayout container,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addCardRoot = addCardRoot;
    this.addProgressBar = addProgressBar;
    this.addTextView = addTextView;
    this.closeButton = closeButton;
    this.paymentCardForm = paymentCardForm;
  }

}
