/*
 * Abstract binding for a service-package card. It holds the current visual in mVisual and declares
 * setVisual, which a subclass implements to store the value and schedule a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public abstract class ViewServicePackageBinding extends androidx.databinding.ViewDataBinding {
    protected com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual mVisual;

    protected ViewServicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVisual(com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual Visual);
}
