/*
 * Declares the typed handle for activity_insurance. It holds ten views fixed at construction,
 * three more left for a layout variant's Impl to fill, and the InsuranceViewModel variable. Every
 * static inflate and bind method ends in a ViewDataBinding call keyed by
 * R.layout.activity_insurance and casts the result to this type. getViewModel only returns
 * mViewModel, so it reflects whatever a subclass's setViewModel stores there.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of activity_insurance.xml; ActivityInsuranceBindingImpl maps and binds them.
 */
public abstract class ActivityInsuranceBinding extends ViewDataBinding {
    public final com.evtevia.skypicker.widget.FlightHeaderLayout flightHeaderWidget;

    public final android.widget.FrameLayout insuranceFragmentContainer;

    public final android.widget.ProgressBar loadingProgressBar;

    public final android.widget.FrameLayout passengersLoadingProgressBarContainer;

    public final androidx.recyclerview.widget.RecyclerView passengersRecyclerView;

    /**
     * Unlike the other final fields, this one holds a binding type rather than a View.
     */
    public final com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding paymentProgressContainer;

    public final android.widget.Button proceedButton;

    public final android.widget.LinearLayout successIcon;

    public final com.evtevia.skypicker.widget.SummaryLayout summaryWidget;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /** Set by the Impl of the layout variant that has this view. */
    public android.widget.LinearLayout loadingContainer;

    /** Set by the Impl of the layout variant that has this view. */
    public android.widget.FrameLayout rootFrame;

    /** Set by the Impl of the layout variant that has this view. */
    public android.widget.LinearLayout summaryContainer;

    /**
     * Null until a subclass assigns it, since the constructor leaves the field at its default.
     */
    protected com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel mViewModel;

    /**
     * Each view argument lands in the final field of the same name, so a subclass must pass its
     * casts in exactly this parameter order. _localFieldCount goes to ViewDataBinding as the
     * number of observed fields.
     */
    protected ActivityInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.evtevia.skypicker.widget.FlightHeaderLayout flightHeaderWidget
            , android.widget.FrameLayout insuranceFragmentContainer
            , android.widget.ProgressBar loadingProgressBar
            , android.widget.FrameLayout passengersLoadingProgressBarContainer
            , androidx.recyclerview.widget.RecyclerView passengersRecyclerView
            , com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding paymentProgressContainer
            , android.widget.Button proceedButton
            , android.widget.LinearLayout successIcon
            , com.evtevia.skypicker.widget.SummaryLayout summaryWidget
            , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightHeaderWidget = flightHeaderWidget;
        this.insuranceFragmentContainer = insuranceFragmentContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.passengersLoadingProgressBarContainer = passengersLoadingProgressBarContainer;
        this.passengersRecyclerView = passengersRecyclerView;
        this.paymentProgressContainer = paymentProgressContainer;
        this.proceedButton = proceedButton;
        this.successIcon = successIcon;
        this.summaryWidget = summaryWidget;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel viewModel);

    public com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent; call that
     * overload directly to supply a different component.
     */
    public static ActivityInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityInsuranceBinding>inflateInternal(inflater, R.layout.activity_insurance, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    public static ActivityInsuranceBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInsuranceBinding>inflateInternal(inflater, R.layout.activity_insurance, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_insurance instead of inflating a new one, using
     * the default component.
     */
    public static ActivityInsuranceBinding bind(View view) {
        return (ActivityInsuranceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_insurance);
    }
}
