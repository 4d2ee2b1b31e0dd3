/*
 * Declares the credit card management screen binding type, exposing the add-card button,
 * container, credits balance text, credits container, empty/loading layout and payment methods
 * list as public fields. It also holds the CreditCardManagementViewModel reference that a concrete
 * binding assigns.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.widget.EmptyLoadingLayout;

public abstract class FragmentCreditCardManagementBinding extends ViewDataBinding {
    @NonNull
    public final OrbitButton addCardButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView creditsBalanceTextView;
    @NonNull
    public final FrameLayout creditsContainer;
    @NonNull
    public final EmptyLoadingLayout emptyContainer;
    @NonNull
    public final RecyclerView paymentMethodsRecyclerView;
    /**
     * Set by the concrete binding, so it stays null until a view model is supplied.
     */
    protected CreditCardManagementViewModel mViewModel;

    /**
     * Both guidelines and the toolbar are accepted but not kept as fields; only the six views
     * assigned below are reachable from this type.
     */
    protected FragmentCreditCardManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, OrbitButton addCardButton, ConstraintLayout container, TextView creditsBalanceTextView, FrameLayout creditsContainer, EmptyLoadingLayout emptyContainer, Guideline guideline, RecyclerView paymentMethodsRecyclerView, Guideline verticalCenter, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardButton = addCardButton;
        this.container = container;
        this.creditsBalanceTextView = creditsBalanceTextView;
        this.creditsContainer = creditsContainer;
        this.emptyContainer = emptyContainer;
        this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    }
}
