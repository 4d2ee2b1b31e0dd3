/*
 * Binds the wide-screen account layout to an AccountViewModel in the same way as the narrow one:
 * the login email LiveData feeds a text view, and delete-account taps go to onDeleteAccountClick.
 * This layout also has two guidelines and a login details card, which it passes to the shared base
 * but never binds. Changes set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the bits, attaches the listener on a full rebind and refreshes the email text. Clicks
 * read the view model at tap time through _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentAccountBindingSw720dpImpl extends FragmentAccountBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound values, so each is only mapped to its slot.
        sViewsWithIds.put(R.id.toolbar, 3);
        // The guidelines take slots 4 and 5 and the login details card takes slot 6; the narrow
        // layout has none of these, which is why it passes nulls for them.
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.login_details, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView loginEmailTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener deleteAccountClickListener;

    public FragmentAccountBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are 0 root layout, 1 email text, 2 delete button, 3 toolbar, 4 start
        // guideline, 5 end guideline and 6 login details card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the email LiveData. The argument
        // order follows the base constructor's parameters, not slot numbers: slot 5 is passed
        // before slot 4.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the tag once the view is mapped removes the marker the layout carried so that
        // mapBindings could find the view.
        this.deleteAccountButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginEmailTextView = (android.widget.TextView) bindings[1];
        this.loginEmailTextView.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        deleteAccountClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit set here is what attaches deleteAccountClickListener on the first pass, so
        // the listener is created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs and drops pending bits. That is harmless, because
                // 0x4 alone passes both tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false. A value that is not an
        // AccountViewModel fails the cast.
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
            // Bit 0x2 makes the next pass re-read getLoginEmail without re-attaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the email LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeViewModelLoginEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoginEmail, int fieldId) {
        // Only fieldId 0 counts. Returning true marks the binding dirty so the new email is shown
        // on the next pass.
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
            // The flags are read and zeroed under one lock. Bits set by changes during the update
            // therefore survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginEmailGetValue = null;
        com.draviria.android.account.viewmodel.AccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginEmail = null;

        // For example, a new email value leaves the flags at 0x1, and 0x1 & 0x7 = 0x1, so the
        // chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginEmail
                    viewModelLoginEmail = viewModel.getLoginEmail();
                }
                // Points the slot-0 observation at the current LiveData, so the old view model's
                // LiveData stops driving the text. With null, nothing is observed.
                updateLiveDataRegistration(0, viewModelLoginEmail);


                if (viewModelLoginEmail != null) {
                    // read viewModel.loginEmail.getValue()
                    viewModelLoginEmailGetValue = viewModelLoginEmail.getValue();
                }
        }
        // Runs only on a full rebind. A pass caused only by 0x1 or 0x2 skips it, since 0x1 & 0x4 =
        // 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteAccountButton.setOnClickListener(this.deleteAccountClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null reaches the text view when the view model, its LiveData or the LiveData's value
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailTextView, viewModelLoginEmailGetValue);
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



        // A null view model at tap time means the click does nothing.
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
