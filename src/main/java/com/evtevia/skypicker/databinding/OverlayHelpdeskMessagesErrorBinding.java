/*
 * Base type for the helpdesk-messages error overlay binding. It keeps the button and the
 * illustration as public fields for callers to reach, and it receives the title and subtitle
 * without storing them.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;

public abstract class OverlayHelpdeskMessagesErrorBinding extends ViewDataBinding {

    public final OrbitButton button;

    public final ImageView illustration;

    protected OverlayHelpdeskMessagesErrorBinding(final Object bindingComponent, final View root, final int localFieldCount, final OrbitButton button, final ImageView illustration, final TextView subtitle, final TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.illustration = illustration;
    }

}
