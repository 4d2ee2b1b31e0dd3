/*
 * Base type for the offline overlay binding. It exposes the try-again LoadingButton and holds a
 * nullable visibility flag and a click listener for the implementation to bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.widget.LoadingButton;

public abstract class OverlayOfflineBinding extends ViewDataBinding {

    public final LoadingButton tryAgainButton;

    protected Boolean mVisible;

    protected View.OnClickListener mOnTryAgainButtonClickListener;

    protected OverlayOfflineBinding(final Object bindingComponent, final View root, final int localFieldCount, final LoadingButton tryAgainButton) {
        super(bindingComponent, root, localFieldCount);

        this.tryAgainButton = tryAgainButton;
    }

}
