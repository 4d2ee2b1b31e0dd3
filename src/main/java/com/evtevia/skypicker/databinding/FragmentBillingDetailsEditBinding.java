/*
 * Holds the views of the billing-details edit form for a data binding, plus a protected view-model
 * slot that a subclass fills. Each form field repeats one pattern: an ErrorLinearLayout container,
 * an input, an ImageView error icon and a TextView title. The input is an EditText for most fields
 * and a MonitoredSpinner for nationality and state. Alongside the fields sit close and update
 * buttons, a header and two type buttons. The constructor sets up ViewDataBinding first and then
 * stores each view once, so every field is fixed before any subclass code runs and never changes
 * afterwards.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.ErrorLinearLayout;
import com.evtevia.skypicker.widget.MonitoredSpinner;

public abstract class FragmentBillingDetailsEditBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns the view model, so it stays null until a subclass sets it; code
   * reading it has to allow for null.
   */
  protected BillingDetailsEditViewModel mViewModel;

  /**
   * The close and update buttons have no listener here; any click handling is attached outside
   * this class.
   */
  public final OrbitButton buttonClose;

  public final OrbitButton buttonUpdate;

  /**
   * Container, input, error icon and title form one group per field. The city group shows the
   * pattern the other groups repeat, and a maintainer adding a field would add all four.
   */
  public final ErrorLinearLayout cityContainer;

  public final EditText cityEditText;

  public final ImageView cityErrorIcon;

  public final TextView cityTitle;

  public final ErrorLinearLayout companyIdNameContainer;

  public final EditText companyIdNameEditText;

  public final ImageView companyIdNameErrorIcon;

  public final TextView companyIdNameTitle;

  public final ErrorLinearLayout companyNameContainer;

  public final EditText companyNameEditText;

  public final ImageView companyNameErrorIcon;

  public final TextView companyNameTitle;

  public final ErrorLinearLayout givenNameContainer;

  public final EditText givenNameEditText;

  public final ImageView givenNameErrorIcon;

  public final TextView givenNameTitle;

  public final TextView header;

  /**
   * Nationality and state use a MonitoredSpinner instead of an EditText, so their groups have no
   * text input to read.
   */
  public final ErrorLinearLayout nationalityContainer;

  public final ImageView nationalityErrorIcon;

  public final MonitoredSpinner nationalitySpinner;

  public final TextView nationalityTitle;

  public final ErrorLinearLayout postalCodeContainer;

  public final EditText postalCodeEditText;

  public final ImageView postalCodeErrorIcon;

  public final TextView postalCodeTitle;

  public final ErrorLinearLayout stateContainer;

  public final ImageView stateErrorIcon;

  public final MonitoredSpinner stateSpinner;

  public final TextView stateTitle;

  public final ErrorLinearLayout streetAddressContainer;

  public final EditText streetAddressEditText;

  public final ImageView streetAddressErrorIcon;

  public final TextView streetAddressTitle;

  public final ErrorLinearLayout surnameContainer;

  public final EditText surnameEditText;

  public final ImageView surnameErrorIcon;

  public final TextView surnameTitle;

  public final ErrorLinearLayout taxIdNameContainer;

  public final EditText taxIdNameEditText;

  public final ImageView taxIdNameErrorIcon;

  public final TextView taxIdNameTitle;

  /**
   * typeCompany and typePersonal are two separate buttons, and nothing in this class links them;
   * choosing between them is handled elsewhere.
   */
  public final OrbitButton typeCompany;

  public final OrbitButton typePersonal;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field slots
   * from it, so a subclass must pass at least as many as it registers. Views are stored as passed
   * with no null check, so a layout that lacks one leaves that field null.
   */
  protected FragmentBillingDetailsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton buttonClose, OrbitButton buttonUpdate, ErrorLinearLayout cityContainer,
      EditText cityEditText, ImageView cityErrorIcon, TextView cityTitle,
      ErrorLinearLayout companyIdNameContainer, EditText companyIdNameEditText,
      ImageView companyIdNameErrorIcon, TextView companyIdNameTitle,
      ErrorLinearLayout companyNameContainer, EditText companyNameEditText,
      ImageView companyNameErrorIcon, TextView companyNameTitle,
      ErrorLinearLayout givenNameContainer, EditText givenNameEditText,
      ImageView givenNameErrorIcon, TextView givenNameTitle, TextView header,
      ErrorLinearLayout nationalityContainer, ImageView nationalityErrorIcon,
      MonitoredSpinner nationalitySpinner, TextView nationalityTitle,
      ErrorLinearLayout postalCodeContainer, EditText postalCodeEditText,
      ImageView postalCodeErrorIcon, TextView postalCodeTitle, ErrorLinearLayout stateContainer,
      ImageView stateErrorIcon, MonitoredSpinner stateSpinner, TextView stateTitle,
      ErrorLinearLayout streetAddressContainer, EditText streetAddressEditText,
      ImageView streetAddressErrorIcon, TextView streetAddressTitle,
      ErrorLinearLayout surnameContainer, EditText surnameEditText,
      ImageView surnameErrorIcon, TextView surnameTitle,
      ErrorLinearLayout taxIdNameContainer, EditText taxIdNameEditText,
      ImageView taxIdNameErrorIcon, TextView taxIdNameTitle, OrbitButton typeCompany,
      OrbitButton typePersonal) {
    // Java requires super to run first, so the base binding holds the root before any field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into its final field. No assignment reads another field, so
    // their order has no effect.
    this.buttonClose = buttonClose;
    this.buttonUpdate = buttonUpdate;
    this.cityContainer = cityContainer;
    this.cityEditText = cityEditText;
    this.cityErrorIcon = cityErrorIcon;
    this.cityTitle = cityTitle;
    this.companyIdNameContainer = companyIdNameContainer;
    this.companyIdNameEditText = companyIdNameEditText;
    this.companyIdNameErrorIcon = companyIdNameErrorIcon;
    this.companyIdNameTitle = companyIdNameTitle;
    this.companyNameContainer = companyNameContainer;
    this.companyNameEditText = companyNameEditText;
    this.companyNameErrorIcon = companyNameErrorIcon;
    this.companyNameTitle = companyNameTitle;
    this.givenNameContainer = givenNameContainer;
    this.givenNameEditText = givenNameEditText;
    this.givenNameErrorIcon = givenNameErrorIcon;
    this.givenNameTitle = givenNameTitle;
    this.header = header;
    this.nationalityContainer = nationalityContainer;
    this.nationalityErrorIcon = nationalityErrorIcon;
    this.nationalitySpinner = nationalitySpinner;
    this.nationalityTitle = nationalityTitle;
    this.postalCodeContainer = postalCodeContainer;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeErrorIcon = postalCodeErrorIcon;
    this.postalCodeTitle = postalCodeTitle;
    this.stateContainer = stateContainer;
    this.stateErrorIcon = stateErrorIcon;
    this.stateSpinner = stateSpinner;
    this.stateTitle = stateTitle;
    this.streetAddressContainer = streetAddressContainer;
    this.streetAddressEditText = streetAddressEditText;
    this.streetAddressErrorIcon = streetAddressErrorIcon;
    this.streetAddressTitle = streetAddressTitle;
    this.surnameContainer = surnameContainer;
    this.surnameEditText = surnameEditText;
    this.surnameErrorIcon = surnameErrorIcon;
    this.surnameTitle = surnameTitle;
    this.taxIdNameContainer = taxIdNameContainer;
    this.taxIdNameEditText = taxIdNameEditText;
    this.taxIdNameErrorIcon = taxIdNameErrorIcon;
    this.taxIdNameTitle = taxIdNameTitle;
    this.typeCompany = typeCompany;
    this.typePersonal = typePersonal;
  }
}
