/*
 * Binds the refund-policy screen, which has a close button, a scrolling tab and a text view filled
 * from a string resource. The constructor maps four views from the root, clears their lookup tags
 * and creates one click callback with source id 1. It then calls invalidateAll, so the first
 * executeBindings pass attaches that callback to the close button and sets the policy text. In
 * this class the view model stored by setVariable or setViewModel is read only when the button is
 * clicked, and the click is forwarded to its onClose.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.TextViewExtensionsKt;

public class FragmentBookingRefundPolicyBindingImpl extends FragmentBookingRefundPolicyBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the tab, which has no binding expression, so mapBindings still places it at index
     * 3 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refund_rules_regulations_tab, 3);
    }

    /**
     * The root LinearLayout found at index 0; it stays private because it is not among the base
     * class's fields.
     */
    private final android.widget.LinearLayout contentLayout;
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind. The initial -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookingRefundPolicyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // 4 is the size of the bindings array: root at 0, text view at 1, button at 2, tab at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookingRefundPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.draviria.android.orbit.widget.OrbitButton) bindings[2],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (android.widget.TextView) bindings[1]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.refundRulesRegulationsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with bit 2 alone, because that bit by itself triggers the
            // full pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is treated as the view model. Any other id returns false so the caller knows
        // the variable was not accepted.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only bit 2, so setting the view model by itself changes no
            // views. The click handler picks up the new model when the click happens.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 2, and 2 & 2 is nonzero, so the listener and
        // text are set. After only setViewModel the flags are 1, and 1 & 2 is 0, so nothing
        // happens.
        if ((dirtyFlags & 2L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
            TextViewExtensionsKt.setTextWithHtmlLists(this.refundRulesRegulationsTextView, this.refundRulesRegulationsTextView.getResources().getString(R.string.booking_global_policy_body_new));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel viewModel = mViewModel;



        // The field is copied to a local first. A click before any view model is set, or after it
        // is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClose();
        }
    }
}
