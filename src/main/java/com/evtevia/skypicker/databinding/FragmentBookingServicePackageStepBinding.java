/*
 * Holds the three widgets of the service-package step (loading skeleton, warning widget and
 * package widget) as final fields supplied by a subclass, plus the bindable view model that the
 * subclass reads when it binds.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.ancillaries.widget.booking.ServiceChoiceSkeletonWidget;
import com.draviria.android.booking.viewmodel.steps.kiwiservices.ServicePackageStepViewModel;
import com.draviria.android.servicepackage.widget.ServicePackageWarningWidget;
import com.draviria.android.servicepackage.widget.ServicePackageWidget;

public abstract class FragmentBookingServicePackageStepBinding extends ViewDataBinding {

    @NonNull
    public final ServiceChoiceSkeletonWidget servicePackagesLoadingWidget;
    @NonNull
    public final ServicePackageWarningWidget servicePackagesWarningWidget;
    @NonNull
    public final ServicePackageWidget servicePackagesWidget;

    /**
     * Marked bindable so notifyPropertyChanged can address it by variable id. It is null until a
     * view model is set.
     */
    @Bindable
    protected ServicePackageStepViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the implementation
     * passes 1, for the view-state LiveData.
     */
    protected FragmentBookingServicePackageStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       ServiceChoiceSkeletonWidget servicePackagesLoadingWidget, ServicePackageWarningWidget servicePackagesWarningWidget, ServicePackageWidget servicePackagesWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.servicePackagesLoadingWidget = servicePackagesLoadingWidget;
        this.servicePackagesWarningWidget = servicePackagesWarningWidget;
        this.servicePackagesWidget = servicePackagesWidget;
    }

}
