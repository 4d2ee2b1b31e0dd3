/*
 * Declares the base binding for the terms-and-conditions section. It holds the layout's switches,
 * texts and dividers as final public fields, plus the bindable view model field that a subclass
 * sets. Five rows pair an OrbitSwitch with a TextView, refundTextView has no switch, and three
 * plain View dividers complete the set. The constructor only stores the views it is handed;
 * locating them in the layout and reacting to data are left to the subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel;
import com.draviria.android.orbit.widget.OrbitSwitch;

public abstract class WidgetBookingTermsAndConditionsBinding extends ViewDataBinding {

    @NonNull
    public final View airlineTermsDivider;
    @NonNull
    public final OrbitSwitch airlineTermsSwitch;
    @NonNull
    public final TextView airlineTermsTextView;
    @NonNull
    public final View healthCheckDeclarationDivider;
    @NonNull
    public final OrbitSwitch healthCheckDeclarationTermsSwitch;
    @NonNull
    public final TextView healthCheckDeclarationTextView;
    @NonNull
    public final TextView refundTextView;
    @NonNull
    public final OrbitSwitch termsSwitch;
    @NonNull
    public final TextView termsTextView;
    @NonNull
    public final View updatesDivider;
    @NonNull
    public final OrbitSwitch updatesSwitch;
    @NonNull
    public final TextView updatesTextView;
    @NonNull
    public final OrbitSwitch visasSwitch;
    @NonNull
    public final TextView visasTextView;
    @Bindable
    protected TermsAndConditionsViewModel mViewModel;

    protected WidgetBookingTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View airlineTermsDivider, OrbitSwitch airlineTermsSwitch, TextView airlineTermsTextView
        , View healthCheckDeclarationDivider, OrbitSwitch healthCheckDeclarationTermsSwitch, TextView healthCheckDeclarationTextView
        , TextView refundTextView, OrbitSwitch termsSwitch, TextView termsTextView
        , View updatesDivider, OrbitSwitch updatesSwitch, TextView updatesTextView
        , OrbitSwitch visasSwitch, TextView visasTextView) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observer slots by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.airlineTermsDivider = airlineTermsDivider;
        this.airlineTermsSwitch = airlineTermsSwitch;
        this.airlineTermsTextView = airlineTermsTextView;
        this.healthCheckDeclarationDivider = healthCheckDeclarationDivider;
        this.healthCheckDeclarationTermsSwitch = healthCheckDeclarationTermsSwitch;
        this.healthCheckDeclarationTextView = healthCheckDeclarationTextView;
        this.refundTextView = refundTextView;
        this.termsSwitch = termsSwitch;
        this.termsTextView = termsTextView;
        this.updatesDivider = updatesDivider;
        this.updatesSwitch = updatesSwitch;
        this.updatesTextView = updatesTextView;
        this.visasSwitch = visasSwitch;
        this.visasTextView = visasTextView;
    }
}
