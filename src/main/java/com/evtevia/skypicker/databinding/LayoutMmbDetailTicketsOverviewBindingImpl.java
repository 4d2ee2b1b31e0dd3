/*
 * Drives the tickets overview section from five LiveData values on a
 * ManageMyBookingDetailViewModel: title text, description text, container visibility, description
 * visibility and ticket-list visibility. Each LiveData owns one dirty bit, 0x1 through 0x10, in
 * the same order as its local field id. Setting the view model adds 0x20, and invalidateAll sets
 * 0x40. executeBindings combines each LiveData bit with 0x20 and 0x40 into a mask, so a single
 * LiveData emission re-reads and re-applies only its own view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class LayoutMmbDetailTicketsOverviewBindingImpl extends LayoutMmbDetailTicketsOverviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * There is no id table, so mapBindings locates all four bound views by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView mboundView1;

    public LayoutMmbDetailTicketsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMmbDetailTicketsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five LiveData registrations, ids 0 to 4. Card is
        // index 0, the title TextView 1, the description TextView 2 and the RecyclerView 3.
        super(bindingComponent, root, 5, (CardView) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2]);

        // This untyped TextView is private because only the title text is bound to it. It receives
        // the ticketsOverviewTitle value.
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);

        mmbDetailTicketsOverviewContent.setTag(null);

        mmbTicketsOverviewRecyclerView.setTag(null);

        mmbTicketsOverviewTextView.setTag(null);

        setRootTag(root);

        // Here 0x40 replaces the initializer's all-ones value, and every mask tests that bit. The
        // first pass therefore reads and registers all five LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 97 is handled, by casting to the view model. Any other id returns false without
        // changing state.
        if (97 == variableId) {
            setViewModel((ManageMyBookingDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManageMyBookingDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 belongs to every per-view mask. A new view model therefore re-reads,
            // re-registers and re-applies all five values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one handler and one bit: 0 to the title (0x1), 1 to the
        // description (0x2), 2 to container visibility (0x4), 3 to description visibility (0x8)
        // and 4 to list visibility (0x10).
        switch (localFieldId) {

            case 0:
                return onChangeViewModelTicketsOverviewTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTicketsOverviewDescription((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsTicketsContainerVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsTicketsDescriptionVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsTicketListVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTicketsOverviewTitle(LiveData<String> ViewModelTicketsOverviewTitle, int fieldId) {
        // Only fieldId 0 marks the bit and returns true to schedule a rebind. Any other field id
        // returns false. The four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTicketsOverviewDescription(LiveData<String> ViewModelTicketsOverviewDescription,
                                                                int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTicketsContainerVisible(LiveData<Boolean> ViewModelIsTicketsContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTicketsDescriptionVisible(LiveData<Boolean> ViewModelIsTicketsDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTicketListVisible(LiveData<Boolean> ViewModelIsTicketListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes made during the pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTicketsOverviewTitleGetValue = null;
        java.lang.String viewModelTicketsOverviewDescriptionGetValue = null;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTicketsOverviewTitle = null;
        LiveData<java.lang.String> viewModelTicketsOverviewDescription = null;
        LiveData<java.lang.Boolean> viewModelIsTicketsContainerVisible = null;
        LiveData<java.lang.Boolean> viewModelIsTicketsDescriptionVisible = null;
        java.lang.Boolean viewModelIsTicketsDescriptionVisibleGetValue = null;
        java.lang.Boolean viewModelIsTicketsContainerVisibleGetValue = null;
        java.lang.Boolean viewModelIsTicketListVisibleGetValue = null;
        boolean viewModelIsTicketListVisibleGetValueBoolean = false;
        LiveData<java.lang.Boolean> viewModelIsTicketListVisible = null;

        // 0x7f covers all seven bits, so this outer check skips all reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the title bit plus the view model and invalidate bits. For example, an
            // emission of only the description LiveData gives flags 0x2, so 0x2 & 0x61 is 0 and
            // the title is neither re-read nor re-set.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ticketsOverviewTitle
                    viewModelTicketsOverviewTitle = viewModel.getTicketsOverviewTitle();
                }
                updateLiveDataRegistration(0, viewModelTicketsOverviewTitle);

                if (viewModelTicketsOverviewTitle != null) {
                    // read viewModel.ticketsOverviewTitle.getValue()
                    viewModelTicketsOverviewTitleGetValue = viewModelTicketsOverviewTitle.getValue();
                }
            }
            // This is the description mask, 0x62. It is re-read when the description LiveData
            // emits or when the whole binding is refreshed.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ticketsOverviewDescription
                    viewModelTicketsOverviewDescription = viewModel.getTicketsOverviewDescription();
                }
                updateLiveDataRegistration(1, viewModelTicketsOverviewDescription);

                if (viewModelTicketsOverviewDescription != null) {
                    // read viewModel.ticketsOverviewDescription.getValue()
                    viewModelTicketsOverviewDescriptionGetValue = viewModelTicketsOverviewDescription.getValue();
                }
            }
            // 0x64 pairs container visibility with the refresh bits. Registration again moves the
            // observer to the current view model's LiveData, or to null when there is none.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTicketsContainerVisible
                    viewModelIsTicketsContainerVisible = viewModel.isTicketsContainerVisible();
                }
                updateLiveDataRegistration(2, viewModelIsTicketsContainerVisible);

                if (viewModelIsTicketsContainerVisible != null) {
                    // read viewModel.isTicketsContainerVisible.getValue()
                    viewModelIsTicketsContainerVisibleGetValue = viewModelIsTicketsContainerVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTicketsDescriptionVisible
                    viewModelIsTicketsDescriptionVisible = viewModel.isTicketsDescriptionVisible();
                }
                updateLiveDataRegistration(3, viewModelIsTicketsDescriptionVisible);

                if (viewModelIsTicketsDescriptionVisible != null) {
                    // read viewModel.isTicketsDescriptionVisible.getValue()
                    viewModelIsTicketsDescriptionVisibleGetValue = viewModelIsTicketsDescriptionVisible.getValue();
                }
            }
            // 0x70 covers list visibility. A null view model leaves the value null, which unboxes
            // to false below.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTicketListVisible
                    viewModelIsTicketListVisible = viewModel.isTicketListVisible();
                }
                updateLiveDataRegistration(4, viewModelIsTicketListVisible);

                if (viewModelIsTicketListVisible != null) {
                    // read viewModel.isTicketListVisible.getValue()
                    viewModelIsTicketListVisibleGetValue = viewModelIsTicketListVisible.getValue();
                }
            }
        }

        // The view updates below use the same masks as the reads, so a view is only touched when
        // its value was freshly read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTicketsOverviewTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewExtensionsKt
                    .setVisibility(this.mmbDetailTicketsOverviewContent,
                            ViewDataBinding.safeUnbox(viewModelIsTicketsContainerVisibleGetValue));
        }
        // The unboxed value is kept in its own local only for this call.
        if ((dirtyFlags & 0x70L) != 0) {

            viewModelIsTicketListVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsTicketListVisibleGetValue);

            ViewExtensionsKt
                    .setVisibility(this.mmbTicketsOverviewRecyclerView, viewModelIsTicketListVisibleGetValueBoolean);
        }
        // The description TextView is bound twice, once for its text under 0x62 and once for its
        // visibility under 0x68. Each part updates independently.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mmbTicketsOverviewTextView, viewModelTicketsOverviewDescriptionGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewExtensionsKt
                    .setVisibility(this.mmbTicketsOverviewTextView,
                            ViewDataBinding.safeUnbox(viewModelIsTicketsDescriptionVisibleGetValue));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
