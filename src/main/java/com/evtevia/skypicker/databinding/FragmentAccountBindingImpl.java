/*
 * Binds the account screen layout to an AccountViewModel. The login email from the view model's
 * LiveData is shown in a text view, and taps on the delete-account button are passed to the view
 * model's onDeleteAccountClick. Setting the view model, or a new email value, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views they cover. The click wrapper calls back into _internalCallbackOnClick, which
 * reads the view model at tap time, so the view model can be set before or after the listener is
 * attached.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get a fixed slot in the bindings array; the
        // toolbar takes slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView loginEmailTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener deleteAccountClickListener;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root layout, 1 email text, 2 delete button and 3 toolbar, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the email LiveData in slot 0.
        // The three nulls are view slots this layout does not have; the wide-screen variant fills
        // them with its guidelines and card.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , null
            , null
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view is mapped removes the marker the layout carried so that
        // mapBindings could find the view.
        this.rootLayout.setTag(null);
        this.loginEmailTextView = (android.widget.TextView) bindings[1];
        this.loginEmailTextView.setTag(null);
        this.deleteAccountButton.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        deleteAccountClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit set here is what attaches deleteAccountClickListener on the first
        // executeBindings pass, so the listener has to exist before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped. Nothing is lost,
                // because 0x4 alone passes both the 0x7 test and the 0x4 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled. Any other id returns false, telling the caller this
        // layout has no such variable. A value that is not an AccountViewModel fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.account.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.account.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getLoginEmail. Unlike 0x4, it does not re-attach
            // the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it is registered by
                // updateLiveDataRegistration in executeBindings. Any other slot reports no change.
                return onChangeViewModelLoginEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoginEmail, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true marks the binding dirty so the new
        // email appears on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives while
            // views are being updated therefore sets fresh bits for the following pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginEmailGetValue = null;
        com.draviria.android.account.viewmodel.AccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginEmail = null;

        // 0x7 covers all three bits. For example, after setViewModel the flags are 0x2, and 0x2 &
        // 0x7 = 0x2, so the email is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginEmail
                    viewModelLoginEmail = viewModel.getLoginEmail();
                }
                // Moves the slot-0 observation to the current LiveData, so a replaced view model
                // no longer feeds the text. With null, nothing stays observed.
                updateLiveDataRegistration(0, viewModelLoginEmail);


                if (viewModelLoginEmail != null) {
                    // read viewModel.loginEmail.getValue()
                    viewModelLoginEmailGetValue = viewModelLoginEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text view receives null when the view model or its LiveData is null, or when the
            // LiveData has no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailTextView, viewModelLoginEmailGetValue);
        }
        // Only the full-rebind bit attaches the listener, because the listener never changes. A
        // later 0x1 or 0x2 pass skips this step, since 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteAccountButton.setOnClickListener(this.deleteAccountClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.account.viewmodel.AccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If the view model is null at tap time, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDeleteAccountClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginEmail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
