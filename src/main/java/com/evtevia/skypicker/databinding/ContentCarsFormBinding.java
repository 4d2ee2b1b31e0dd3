/*
 * Declares the typed view handles and model slot for the car-rental search form layout. Fifteen
 * TextView and LinearLayout views and one OrbitButton are exposed as public final fields, filled
 * once by the constructor. A CarsFormViewModel is kept for a subclass to bind through
 * setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.cars.viewmodel.CarsFormViewModel;

public abstract class ContentCarsFormBinding extends ViewDataBinding {
    public final TextView carsDriverAgeHint;
    public final LinearLayout driverAgeContainer;
    public final TextView driverAgeSelectedTextView;
    public final LinearLayout dropOffDateContainer;
    public final TextView dropOffDateSelectedTextView;
    public final LinearLayout dropOffLocationContainer;
    public final TextView dropOffLocationSelectedTextView;
    public final LinearLayout dropOffTimeContainer;
    public final TextView dropOffTimeSelectedTextView;
    public final LinearLayout pickUpLocationContainer;
    public final TextView pickUpLocationSelectedTextView;
    public final LinearLayout pickUpTimeContainer;
    public final TextView pickUpTimeSelectedTextView;
    public final LinearLayout pickupDateContainer;
    public final TextView pickupDateSelectedTextView;
    public final OrbitButton searchCarButton;

    /**
     * Current form model, read by the subclass on each binding pass and on each click; it stays
     * null until setViewModel assigns it.
     */
    protected CarsFormViewModel mViewModel;

    /**
     * Parameters arrive in alphabetical order of view name. The icon text views are accepted but
     * not stored, yet they must still be passed in position so the later arguments land in the
     * right fields. _localFieldCount tells the base class how many observable slots the subclass
     * may register.
     */
    protected ContentCarsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView carsDriverAgeHint, LinearLayout driverAgeContainer,
        TextView driverAgeIconTextView, TextView driverAgeSelectedTextView,
        LinearLayout dropOffDateContainer, TextView dropOffDateIconTextView,
        TextView dropOffDateSelectedTextView, LinearLayout dropOffLocationContainer,
        TextView dropOffLocationSelectedTextView, LinearLayout dropOffTimeContainer,
        TextView dropOffTimeSelectedTextView, TextView dropoffIconTextView,
        TextView fromIconTextView, LinearLayout pickUpLocationContainer,
        TextView pickUpLocationSelectedTextView, LinearLayout pickUpTimeContainer,
        TextView pickUpTimeSelectedTextView, LinearLayout pickupDateContainer,
        TextView pickupDateIconTextView, TextView pickupDateSelectedTextView,
        TextView pickupIconTextView, OrbitButton searchCarButton, TextView toIconTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carsDriverAgeHint = carsDriverAgeHint;
        this.driverAgeContainer = driverAgeContainer;
        this.driverAgeSelectedTextView = driverAgeSelectedTextView;
        this.dropOffDateContainer = dropOffDateContainer;
        this.dropOffDateSelectedTextView = dropOffDateSelectedTextView;
        this.dropOffLocationContainer = dropOffLocationContainer;
        this.dropOffLocationSelectedTextView = dropOffLocationSelectedTextView;
        this.dropOffTimeContainer = dropOffTimeContainer;
        this.dropOffTimeSelectedTextView = dropOffTimeSelectedTextView;
        this.pickUpLocationContainer = pickUpLocationContainer;
        this.pickUpLocationSelectedTextView = pickUpLocationSelectedTextView;
        this.pickUpTimeContainer = pickUpTimeContainer;
        this.pickUpTimeSelectedTextView = pickUpTimeSelectedTextView;
        this.pickupDateContainer = pickupDateContainer;
        this.pickupDateSelectedTextView = pickupDateSelectedTextView;
        this.searchCarButton = searchCarButton;
    }

    /**
     * Implementations store the model and schedule a rebind, so the form texts and click handlers
     * use the new model.
     */
    public abstract void setViewModel(CarsFormViewModel viewModel);
}
