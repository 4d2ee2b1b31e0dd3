/*
 * Holds the benefit text view and the InsuranceBenefitVisual that describes it, with inflate and
 * bind entry points fixed to R.layout.layout_insurance_benefit. The overloads without a component
 * use DataBindingUtil's default component, and the single-argument overload inflates with no
 * parent and without attaching. The subclass supplies setVisual and turns the visual into icon,
 * text, colour and click handling on the one text view.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of layout_insurance_benefit.xml; LayoutInsuranceBenefitBindingImpl maps and binds them.
 */
public abstract class LayoutInsuranceBenefitBinding extends ViewDataBinding {
    public final android.widget.TextView benefitTextView;

    /**
     * The last visual set; getVisual returns it as stored, and it is null until setVisual is
     * called.
     */
    protected com.draviria.android.insurance.model.view.InsuranceBenefitVisual mVisual;

    /**
     * The benefit text view arrives already resolved from the mapped bindings; _localFieldCount is
     * 0 from the subclass.
     */
    protected LayoutInsuranceBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView benefitTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitTextView = benefitTextView;
    }

    public abstract void setVisual(com.draviria.android.insurance.model.view.InsuranceBenefitVisual visual);

    public com.draviria.android.insurance.model.view.InsuranceBenefitVisual getVisual() {
        return mVisual;
    }

    public static LayoutInsuranceBenefitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutInsuranceBenefitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutInsuranceBenefitBinding>inflateInternal(inflater, R.layout.layout_insurance_benefit, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, leaving placement to the caller.
     */
    public static LayoutInsuranceBenefitBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutInsuranceBenefitBinding>inflateInternal(inflater, R.layout.layout_insurance_benefit, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LayoutInsuranceBenefitBinding bind(View view) {
        return (LayoutInsuranceBenefitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_insurance_benefit);
    }
}
