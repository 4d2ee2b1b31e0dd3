/*
 * Abstract base binding for the services warning card; it keeps the warning description text view
 * passed in by its subclass, plus the bindable warning view model that the subclass setter fills
 * and its binding pass reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel;

public abstract class WidgetKiwiServicesWarningBinding extends ViewDataBinding {

    @NonNull
    public final TextView warningDescriptionTextView;
    @Bindable
    protected ServicePackageWarningWidgetViewModel mViewModel;

    protected WidgetKiwiServicesWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alertIconTextView, TextView titleWarningTextView, TextView warningDescriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warningDescriptionTextView = warningDescriptionTextView;
    }
}
