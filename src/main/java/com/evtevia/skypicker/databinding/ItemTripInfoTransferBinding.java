/*
 * Base type for the transfer item binding: it keeps the layout's root container as a public field
 * for callers. Its constructor receives that container and the eighteen other views of the layout
 * by position, and ItemTripInfoTransferBindingImpl supplies all of them.
 */
package com.evtevia.skypicker.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTripInfoTransferBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; ItemTripInfoTransferBindingImpl passes the view from slot 0 of
     * its lookup array here.
     */
    public final android.widget.LinearLayout transferContainer;

    /**
     * Parameters are in alphabetical order of view name, and callers must match them by position:
     * the tenth view argument becomes transferContainer.
     */
    protected ItemTripInfoTransferBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView groundTransferTextView
        , android.widget.TextView iconGroundTransferTextView
        , android.widget.TextView iconTransferAirportChangeTextView
        , android.widget.TextView iconTransferDurationTextView
        , android.widget.TextView iconTransferGuaranteeTextView
        , android.widget.TextView iconTransferLuggageTextView
        , android.widget.TextView iconTransferTypeTextView
        , android.widget.TextView transferAirportChangeColorTextView
        , android.widget.LinearLayout transferAirportChangeContainer
        , android.widget.LinearLayout transferContainer
        , android.widget.LinearLayout transferDurationContainer
        , android.widget.TextView transferDurationTextView
        , android.widget.LinearLayout transferGroundContainer
        , android.widget.TextView transferGuaranteeColorTextView
        , android.widget.LinearLayout transferGuaranteeContainer
        , android.widget.LinearLayout transferLuggageContainer
        , android.widget.TextView transferLuggageTextView
        , android.widget.LinearLayout transferTypeContainer
        , android.widget.TextView transferTypeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transferContainer = transferContainer;
    }
}
