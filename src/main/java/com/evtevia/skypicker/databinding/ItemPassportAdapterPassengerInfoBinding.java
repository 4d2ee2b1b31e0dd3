/*
 * Declares the binding type for one passport row of a passenger: seven public views (six TextViews
 * and a ConstraintLayout container), plus the PassportInfoVisual they display. A concrete binding
 * implements setPassportInfo to push that visual into the views. The static inflate methods create
 * the row and its binding from the item_passport_adapter_passenger_info layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public abstract class ItemPassportAdapterPassengerInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView fillInfoTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout passengerContainer;
    @NonNull
    public final android.widget.TextView passportExpiration;
    @NonNull
    public final android.widget.TextView passportNumber;
    @NonNull
    public final android.widget.TextView passportPassengerDateOfBirth;
    @NonNull
    public final android.widget.TextView passportPassengerIcon;
    @NonNull
    public final android.widget.TextView passportPassengerName;

    // variables
    @Nullable
    protected com.draviria.android.managemybooking.model.ui.PassportInfoVisual mPassportInfo;

    protected ItemPassportAdapterPassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fillInfoTextView
        , androidx.constraintlayout.widget.ConstraintLayout passengerContainer
        , android.widget.TextView passportExpiration
        , android.widget.TextView passportNumber
        , android.widget.TextView passportPassengerDateOfBirth
        , android.widget.TextView passportPassengerIcon
        , android.widget.TextView passportPassengerName
    ) {
        // The base binding is set up with the root and component first; then every view argument
        // is stored as a public field.
        super(_bindingComponent, _root, _localFieldCount);
        this.fillInfoTextView = fillInfoTextView;
        this.passengerContainer = passengerContainer;
        this.passportExpiration = passportExpiration;
        this.passportNumber = passportNumber;
        this.passportPassengerDateOfBirth = passportPassengerDateOfBirth;
        this.passportPassengerIcon = passportPassengerIcon;
        this.passportPassengerName = passportPassengerName;
    }
    /**
     * Accepts null, as its annotation allows; how the views react to the visual is up to the
     * concrete binding.
     */
    public abstract void setPassportInfo(@Nullable com.draviria.android.managemybooking.model.ui.PassportInfoVisual PassportInfo);
    /**
     * Uses the library's default binding component, which is the one set through DataBindingUtil
     * or null if none was set.
     */
    @NonNull
    public static ItemPassportAdapterPassengerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through inflateInternal and returns the binding; attachToRoot decides whether the
     * row joins root right away, and root may be null.
     */
    @NonNull
    @Deprecated
    public static ItemPassportAdapterPassengerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPassportAdapterPassengerInfoBinding>inflateInternal(inflater, R.layout.item_passport_adapter_passenger_info, root, attachToRoot, component);
    }
}
