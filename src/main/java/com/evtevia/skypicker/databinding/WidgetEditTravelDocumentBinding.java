/*
 * Holds typed references to the views of an edit-travel-document form, plus a bindable
 * EditTravelDocumentViewModel slot. The views are a description, a document number group, an
 * expiration group, and a no-expiration switch with its title. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then fixes each view in a public
 * final field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitSwitch;
import com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel;
import com.evtevia.skypicker.widget.ErrorLinearLayout;

public abstract class WidgetEditTravelDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Document number follows the grouping of container, EditText, error icon and title.
   */
  @NonNull
  public final ErrorLinearLayout documentNumberContainer;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final ImageView documentNumberErrorIcon;

  @NonNull
  public final TextView documentNumberTitle;

  /**
   * Expiration is shown in a TextView, not an EditText, within its own ErrorLinearLayout, with its
   * own error icon and title.
   */
  @NonNull
  public final ErrorLinearLayout expirationContainer;

  @NonNull
  public final ImageView expirationErrorIcon;

  @NonNull
  public final TextView expirationTextView;

  @NonNull
  public final TextView expirationTitle;

  /**
   * An OrbitSwitch with its own title TextView sits beside the expiration views.
   */
  @NonNull
  public final OrbitSwitch noExpirationSwitch;

  @NonNull
  public final TextView noExpirationTitle;

  @Bindable
  protected EditTravelDocumentViewModel mViewModel;

  /**
   * Views are passed positionally in alphabetical order of their names, so any subclass call must
   * keep that order for each view to land in its matching field.
   */
  protected WidgetEditTravelDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ErrorLinearLayout documentNumberContainer,
      EditText documentNumberEditText, ImageView documentNumberErrorIcon,
      TextView documentNumberTitle, ErrorLinearLayout expirationContainer,
      ImageView expirationErrorIcon, TextView expirationTextView, TextView expirationTitle,
      Guideline guideline, TextView guidelineDocumentNumberLabel, OrbitSwitch noExpirationSwitch,
      TextView noExpirationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.documentNumberContainer = documentNumberContainer;
    this.documentNumberEditText = documentNumberEditText;
    this.documentNumberErrorIcon = documentNumberErrorIcon;
    this.documentNumberTitle = documentNumberTitle;
    this.expirationContainer = expirationContainer;
    this.expirationErrorIcon = expirationErrorIcon;
    this.expirationTextView = expirationTextView;
    this.expirationTitle = expirationTitle;
    this.noExpirationSwitch = noExpirationSwitch;
    this.noExpirationTitle = noExpirationTitle;
  }
}
