/*
 * Base type for the insurance terms binding. It exposes the terms text view and holds the
 * InsuranceTermsViewModel for subclasses; the header row and toolbar passed to its constructor are
 * not stored.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.viewmodel.insurance.InsuranceTermsViewModel;

public abstract class ActivityInsuranceTermsBinding extends ViewDataBinding {

    @NonNull
    public final TextView insuranceTermsAndConditionsTextView3;

    /**
     * Set by the subclass's setViewModel and read when a click is handled.
     */
    protected InsuranceTermsViewModel mViewModel;

    protected ActivityInsuranceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableRow insuranceTableHeadersContainer, TextView insuranceTermsAndConditionsTextView3, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insuranceTermsAndConditionsTextView3 = insuranceTermsAndConditionsTextView3;
    }
}
