/*
 * Declares the warning banner's single text view and its view model slot, and offers static
 * inflate and bind entry points for one layout resource. The inflate overloads differ only in
 * parent, attachment and binding component; the ones without a component use the default
 * component. Setting the view model is left abstract, so the concrete binding can record the
 * change and schedule a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of widget_mmb_baggage_warning_banner.xml (the bags warning banner of a booking: its warning text); WidgetMmbBaggageWarningBannerBindingImpl maps and binds them.
 */
public abstract class WidgetMmbBaggageWarningBannerBinding extends ViewDataBinding {
    public final android.widget.TextView warningText;

    /**
     * Written by the concrete setViewModel; getViewModel returns it as is, which is null before
     * any call.
     */
    protected com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel mViewModel;

    protected WidgetMmbBaggageWarningBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warningText = warningText;
    }

    public abstract void setViewModel(@Nullable com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel viewModel);

    @Nullable
    public com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel getViewModel() {
        return mViewModel;
    }

    public static WidgetMmbBaggageWarningBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetMmbBaggageWarningBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetMmbBaggageWarningBannerBinding>inflateInternal(inflater, R.layout.widget_mmb_baggage_warning_banner, root, attachToRoot, component);
    }

    public static WidgetMmbBaggageWarningBannerBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<WidgetMmbBaggageWarningBannerBinding>inflateInternal(inflater, R.layout.widget_mmb_baggage_warning_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetMmbBaggageWarningBannerBinding bind(View view) {
        // The cast assumes the view was inflated from this layout.
        return (WidgetMmbBaggageWarningBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_mmb_baggage_warning_banner);
    }
}
