/*
 * Base binding for the edit-insurance layout that holds six views and the EditInsuranceViewModel
 * variable. It also passes the count of observed fields to ViewDataBinding.
 * FragmentEditInsuranceBindingImpl and FragmentEditInsuranceBindingSw720dpImpl both extend it and
 * decide which of these views get bound values.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.insurance.widget.InsuranceWidget;
import com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel;

public abstract class FragmentEditInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView editInsuranceScrollView;
    @NonNull
    public final InsuranceWidget insuranceRadioButton;
    @NonNull
    public final TextView passengerBirthdayTextView;
    @NonNull
    public final TextView passengerIconTextView;
    @NonNull
    public final TextView passengerNameTextView;
    @NonNull
    public final TextView providedByTextView;
    @Bindable
    protected EditInsuranceViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches: 4 in
     * FragmentEditInsuranceBindingImpl and 3 in FragmentEditInsuranceBindingSw720dpImpl.
     */
    protected FragmentEditInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView editInsuranceScrollView, InsuranceWidget insuranceRadioButton,
        TextView passengerBirthdayTextView, TextView passengerIconTextView,
        TextView passengerNameTextView, TextView providedByTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInsuranceScrollView = editInsuranceScrollView;
        this.insuranceRadioButton = insuranceRadioButton;
        this.passengerBirthdayTextView = passengerBirthdayTextView;
        this.passengerIconTextView = passengerIconTextView;
        this.passengerNameTextView = passengerNameTextView;
        this.providedByTextView = providedByTextView;
    }
}
