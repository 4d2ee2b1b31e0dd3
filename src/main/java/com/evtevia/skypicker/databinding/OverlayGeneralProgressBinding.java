/*
 * Base type for the progress overlay binding. It exposes the overlay container and holds the
 * nullable background colour and the visible flag, which the implementation stores and applies on
 * its next bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayGeneralProgressBinding extends ViewDataBinding {

    public final FrameLayout progressOverlayContainer;

    protected Integer mBackgroundColor;

    protected boolean mVisible;

    protected OverlayGeneralProgressBinding(final Object bindingComponent, final View root, final int localFieldCount, final ProgressBar progressBar, final FrameLayout progressOverlayContainer) {
        super(bindingComponent, root, localFieldCount);

        this.progressOverlayContainer = progressOverlayContainer;
    }

    public abstract void setVisible(final boolean visible);

}
