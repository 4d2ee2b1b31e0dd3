/*
 * Base type for the empty helpdesk-messages overlay binding. Of the four views it receives, it
 * keeps only the button as a public field for callers to use.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;

public abstract class OverlayHelpdeskMessagesEmptyBinding extends ViewDataBinding {

    public final OrbitButton button;

    protected OverlayHelpdeskMessagesEmptyBinding(final Object bindingComponent, final View root, final int localFieldCount, final OrbitButton button, final ImageView illustration, final TextView subtitle, final TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
    }

}
