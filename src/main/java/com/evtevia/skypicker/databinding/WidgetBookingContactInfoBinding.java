/*
 * Declares the binding type for a contact form: a contact person picker, an email field, a phone
 * code picker and a phone number field. The constructor receives nine views from the layout and
 * keeps those four as public fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBookingContactInfoBinding extends ViewDataBinding {
    public final com.evtevia.skypicker.widget.MonitoredSpinner contactPersonSpinner;
    public final android.widget.EditText emailEditText;
    public final com.evtevia.skypicker.widget.MonitoredSpinner phoneCodeSpinner;
    public final android.widget.EditText phoneNumberEditText;
    /**
     * Nothing in this class assigns the view model, so it stays null until a subclass sets it.
     */
    protected com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel mViewModel;

    protected WidgetBookingContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contactPersonLabel
        , com.evtevia.skypicker.widget.MonitoredSpinner contactPersonSpinner
        , android.widget.EditText emailEditText
        , android.widget.TextView emailErrorTextView
        , android.widget.TextView phoneLabel
        , android.widget.ImageView phoneIconImageView
        , com.evtevia.skypicker.widget.MonitoredSpinner phoneCodeSpinner
        , android.widget.TextView phoneCodeErrorTextView
        , android.widget.EditText phoneNumberEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactPersonSpinner = contactPersonSpinner;
        this.emailEditText = emailEditText;
        this.phoneCodeSpinner = phoneCodeSpinner;
        this.phoneNumberEditText = phoneNumberEditText;
    }
}
