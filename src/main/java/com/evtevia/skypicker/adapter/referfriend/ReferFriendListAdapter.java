/*
 * Shows a user's invitations as a list with a header row, up to ten invitation rows at a time, an
 * optional see-more row and a closing legend row. setFriends drops invitations whose status is
 * "deleted" and resets the shown count, and getItemCount, getItemViewType and onBindViewHolder all
 * derive the row layout from the invitation count and mShownInvitationsCount. Each tap on see-more
 * reveals up to ten further rows and notifies only the affected range. With no invitations the
 * list is a single legend row that shows an empty-state layout, or neither layout while loading.
 */
package com.evtevia.skypicker.adapter.referfriend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.core.helper.ResourcesHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.ItemReferFriendListAdapterContentBinding;
import com.evtevia.skypicker.databinding.ItemReferFriendListAdapterHeaderBinding;
import com.evtevia.skypicker.databinding.ItemReferFriendListAdapterLegendBinding;
import com.evtevia.skypicker.databinding.ItemReferFriendListAdapterSeeMoreBinding;
import com.evtevia.skypicker.model.referfriend.InvitationDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ReferFriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four row kinds; getItemViewType returns only these values and onCreateViewHolder
     * inflates a different binding for each.
     */
    private static final int VIEW_TYPE_FRIEND = 0;

    private static final int VIEW_TYPE_LEGEND = 1;

    private static final int VIEW_TYPE_SEE_MORE = 2;

    private static final int VIEW_TYPE_HEADER = 3;

    /**
     * Size of the first page and of each page added by a see-more tap.
     */
    private static final int MAX_ITEM_COUNT_TO_SHOW = 10;

    private final List<InvitationDetail> mInvitations;
    /**
     * Number of invitation rows currently in the list, from 0 up to mInvitations.size(); it is
     * also the index of the see-more or legend row when positions are counted without the header.
     */
    private int mShownInvitationsCount;
    private ResourcesHelper mResources;
    private double mCredits;
    private OnSeeMoreClickListener mOnSeeMoreClickListener;

    /**
     * Read only when the legend row is bound; setLoading does not notify, so a change appears on
     * the next bind of that row.
     */
    private boolean mLoading;

    public ReferFriendListAdapter(ResourcesHelper resources) {
        mResources = resources;
        mInvitations = new ArrayList<>();
        mShownInvitationsCount = 0;
        mCredits = 0;
        mOnSeeMoreClickListener = null;
    }

    /**
     * Position 0 is the header row whenever there is at least one invitation; with none it is the
     * legend row, which does not show credits.
     */
    public void setCredits(double credits) {
        mCredits = credits;
        notifyItemChanged(0);
    }

    public void setOnSeeMoreClickListener(OnSeeMoreClickListener onSeeMoreClickListener) {
        mOnSeeMoreClickListener = onSeeMoreClickListener;
    }

    public void setLoading(Boolean loading) {
        mLoading = loading;
    }

    /**
     * A null list is treated as empty. The shown count is reset to at most ten, collapsing any
     * rows revealed through see-more, and the whole list is redrawn because its length and every
     * row may change.
     */
    public void setFriends(List<InvitationDetail> friends) {
        mInvitations.clear();
        if (friends != null) {
            for (InvitationDetail invitation : friends) {
                if (!invitation.getStatus().equals("deleted")) {
                    mInvitations.add(invitation);
                }
            }
        }
        mShownInvitationsCount = mInvitations.size() <= MAX_ITEM_COUNT_TO_SHOW ?
                mInvitations.size() : MAX_ITEM_COUNT_TO_SHOW;
        notifyDataSetChanged();
    }

    /**
     * Only reached with values from getItemViewType; each binding is inflated without attaching
     * it, since RecyclerView attaches the row view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder(): viewType: %d", viewType);
        switch (viewType) {
            case VIEW_TYPE_FRIEND:
                ItemReferFriendListAdapterContentBinding contentViewBinding =
                        ItemReferFriendListAdapterContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ReferFriendListViewHolder(contentViewBinding);
            case VIEW_TYPE_LEGEND:
                ItemReferFriendListAdapterLegendBinding legendViewBinding =
                        ItemReferFriendListAdapterLegendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FriendListLegendViewHolder(legendViewBinding);
            case VIEW_TYPE_SEE_MORE:
                ItemReferFriendListAdapterSeeMoreBinding seeMoreBinding =
                        ItemReferFriendListAdapterSeeMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FriendListSeeMoreViewHolder(seeMoreBinding);
            case VIEW_TYPE_HEADER:
                ItemReferFriendListAdapterHeaderBinding headerBinding =
                        ItemReferFriendListAdapterHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FriendListHeaderViewHolder(headerBinding);
            default:
                Timber.e("onCreateViewHolder(): unknown view type: %d", viewType);
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("onBindViewHolder(): position: %d", position);
        // Index into mInvitations, or -1 for the header; for non-invitation rows only the legend
        // uses it, where 0 means there are no invitations.
        int invitationPosition = getPositionWithoutHeader(position);

        if (holder instanceof ReferFriendListViewHolder) {
            setupFriends((ReferFriendListViewHolder) holder, invitationPosition);
        } else if (holder instanceof FriendListLegendViewHolder) {
            setupLegend((FriendListLegendViewHolder) holder, invitationPosition);
        } else if (holder instanceof FriendListSeeMoreViewHolder) {
            setupSeeMore((FriendListSeeMoreViewHolder) holder);
        } else if (holder instanceof FriendListHeaderViewHolder) {
            setupHeader((FriendListHeaderViewHolder) holder);
        }
    }

    /**
     * Examples: 0 invitations give 1 row; 7 give 7 + 2 = 9; 25 with 10 shown give 10 + 2 + 1 = 13
     * rows (header, ten invitations, see-more, legend).
     */
    @Override
    public int getItemCount() {
        Timber.d("getItemCount()");

        int itemCount;
        int numberOfExtraItems = 2; //legend and header items
        int seeMoreItemNumber = 1;
        if (getTotalInvitationsCount() == 0) {
            itemCount = 1; //legend item only
        } else if (mShownInvitationsCount < getTotalInvitationsCount()) {
            itemCount = mShownInvitationsCount + numberOfExtraItems + seeMoreItemNumber;
        } else {
            itemCount = mShownInvitationsCount + numberOfExtraItems;
        }

        return itemCount;
    }

    private int getTotalInvitationsCount() {
        Timber.d("getTotalInvitationsCount()");
        return mInvitations.size();
    }

    /**
     * The header test must come first because -1 is also below mShownInvitationsCount. With 25
     * invitations and 10 shown, position 0 is the header, 1 to 10 are invitations, 11 is see-more
     * and 12 is the legend. With no invitations, position 0 maps to index 0, which is neither
     * below 0 nor a see-more slot, so it becomes the legend.
     */
    @Override
    public int getItemViewType(int position) {
        int invitationPosition = getPositionWithoutHeader(position);
        boolean showSeeMoreButton = invitationPosition == mShownInvitationsCount
                && getTotalInvitationsCount() > mShownInvitationsCount;

        if (invitationPosition == -1) {
            return VIEW_TYPE_HEADER;
        } else if (invitationPosition < mShownInvitationsCount) {
            return VIEW_TYPE_FRIEND;
        } else if (showSeeMoreButton) {
            return VIEW_TYPE_SEE_MORE;
        } else {
            return VIEW_TYPE_LEGEND;
        }
    }
    /**
     * The header row exists only when there is at least one invitation, so only then is one
     * subtracted.
     */
    private int getPositionWithoutHeader(int position) {
        return getTotalInvitationsCount() > 0 ? position - 1 : position;
    }

    private void setupFriends(ReferFriendListViewHolder holder, int position) {
        Timber.d("setupFriends()");

        InvitationDetail invitation = mInvitations.get(position);
        holder.mBinding.referAFriendListEmailTextView.setText(invitation.getEmail());

        String invitationStatus = mInvitations.get(position).getStatus();
        int invitationSubtitleStringResId = getSubtitleStatus(invitationStatus);
        int invitationIconStringResId = getIconStatus(invitationStatus);
        // The divider is hidden on the first invitation row and shown on all others; both branches
        // are needed because holders are reused.
        if (position == 0) {
            holder.mBinding.referAFriendListDivider.setVisibility(View.GONE);
        } else {
            holder.mBinding.referAFriendListDivider.setVisibility(View.VISIBLE);
        }
        holder.mBinding.referAFriendListIconTextView.setText(invitationIconStringResId);
        holder.mBinding.referAFriendListSubtitleTextView.setText(invitationSubtitleStringResId);
    }

    /**
     * Statuses not listed here fall back to the clock icon, just as getSubtitleStatus falls back
     * to the invited text; the two switches cover the same four statuses.
     */
    private int getIconStatus(String invitationStatus) {
        switch (invitationStatus) {
            case "invite_expired":
                return R.string.orbit_icon_font_alert;
            case "completed":
                return R.string.orbit_icon_font_ticket_outline;
            case "active":
                return R.string.orbit_icon_font_check;
            case "reward_expired":
                return R.string.orbit_icon_font_close;
            default:
                return R.string.orbit_icon_font_clock;
        }
    }

    private int getSubtitleStatus(String invitationStatus) {
        switch (invitationStatus) {
            case "invite_expired":
                return R.string.mobile_refer_friend_status_invite_expired;
            case "completed":
                return R.string.mobile_refer_friend_status_completed;
            case "active":
                return R.string.mobile_refer_friend_status_active;
            case "reward_expired":
                return R.string.mobile_refer_friend_status_reward_expired;
            default:
                return R.string.mobile_refer_friend_status_invited;
        }
    }


    private void setupLegend(FriendListLegendViewHolder holder, int position) {
        Timber.d("setupLegend()");

        // Every branch sets both layouts' visibility and the height, since a recycled holder keeps
        // whatever the previous bind set. The loading and empty states stretch the legend to fill
        // the list; position 0 only reaches here when there are no invitations.
        if (mLoading){
            holder.mBinding.referFriendListLegendIconsLayout.setVisibility(View.GONE);
            holder.mBinding.referFriendListNoFriendsLayout.setVisibility(View.GONE);
            holder.mBinding.referFriendListLegendLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (position == 0) {
            holder.mBinding.referFriendListLegendIconsLayout.setVisibility(View.GONE);
            holder.mBinding.referFriendListNoFriendsLayout.setVisibility(View.VISIBLE);
            holder.mBinding.referFriendListLegendLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.mBinding.referFriendListLegendIconsLayout.setVisibility(View.VISIBLE);
            holder.mBinding.referFriendListNoFriendsLayout.setVisibility(View.GONE);
            holder.mBinding.referFriendListLegendLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLegendDescriptionForTextView(R.string.mobile_refer_friend_status_invited,
                    R.string.mobile_refer_friend_status_invited_description,
                    holder.mBinding.referFriendListLegendDescriptionInvited);

            setLegendDescriptionForTextView(R.string.mobile_refer_friend_status_active,
                    R.string.mobile_refer_friend_status_active_description,
                    holder.mBinding.referFriendListLegendDescriptionActive);

            setLegendDescriptionForTextView(R.string.mobile_refer_friend_status_completed,
                    R.string.mobile_refer_friend_status_completed_description,
                    holder.mBinding.referFriendListLegendDescriptionComplete);

            setLegendDescriptionForTextView(R.string.mobile_refer_friend_status_invite_expired,
                    R.string.mobile_refer_friend_status_invite_expired_description,
                    holder.mBinding.referFriendListLegendDescriptionInviteExpired);

            setLegendDescriptionForTextView(R.string.mobile_refer_friend_status_reward_expired,
                    R.string.mobile_refer_friend_status_reward_expired_description,
                    holder.mBinding.referFriendListLegendDescriptionRewardExpired);
        }
    }

    private void setLegendDescriptionForTextView(int title, int description, TextView textview) {
        String text = concatLegendTitleWithDescription(title, description);
        textview.setText(text);
    }

    private String concatLegendTitleWithDescription(int title, int description) {
        String titleString = mResources.getString(title);
        String descriptionString = mResources.getString(description);
        return titleString + " - " + descriptionString;
    }

    private void setupSeeMore(FriendListSeeMoreViewHolder holder) {
        Timber.d("setupSeeMore()");
        // The listener is set again on every bind; the handler reads the current counts when
        // tapped, so the bind-time position does not matter.
        holder.mBinding.seeMoreButton.setOnClickListener(view -> onSeeMoreClicked());
    }

    /**
     * Example with 25 invitations: the first tap takes the see-more row at 11, raises the shown
     * count to 20 and inserts 10 rows at 11, pushing see-more to 21. The second tap raises it to
     * 30, capped at 25; the see-more row at 21 is removed and 5 rows are inserted there, leaving
     * 27 rows.
     */
    private void onSeeMoreClicked() {
        Timber.d("onSeeMoreClicked()");
        // The external listener runs before the counts change.
        if (mOnSeeMoreClickListener != null) {
            mOnSeeMoreClickListener.onSeeMoreClick();
        }

        int moreFriendsToShowCount = MAX_ITEM_COUNT_TO_SHOW;
        // Flat position of the see-more row: the shown invitations plus the header.
        int seeMoreItemPosition = mShownInvitationsCount + 1;
        mShownInvitationsCount += moreFriendsToShowCount;
        // This tap reveals the last invitations, so the see-more row disappears; the inserted
        // count is the capped shown count minus the previous one, not the full page size.
        if (mShownInvitationsCount >= getTotalInvitationsCount()) {
            int previousInvitationsCount = mShownInvitationsCount - moreFriendsToShowCount;
            mShownInvitationsCount = getTotalInvitationsCount();
            notifyItemRemoved(seeMoreItemPosition);
            notifyItemRangeInserted(seeMoreItemPosition, mShownInvitationsCount - previousInvitationsCount);
        } else {
            int previousInvitationsCount = mShownInvitationsCount - moreFriendsToShowCount;
            notifyItemRangeInserted(seeMoreItemPosition, mShownInvitationsCount - previousInvitationsCount);
        }
    }

    private void setupHeader(FriendListHeaderViewHolder holder) {
        Timber.d("setupHeader()");
        // The resource string is used as a format pattern with mCredits as its only argument; zero
        // or negative credits use the fixed no-credits text.
        if (mCredits > 0) {
            holder.mBinding.referAFriendListHeaderTextView.setText(
                    String.format(mResources.getString(R.string.mobile_refer_friend_your_invitations_credits), mCredits));
        } else {
            holder.mBinding.referAFriendListHeaderTextView.setText(R.string.mobile_refer_friend_your_invitations_no_credits);
        }
    }

    /**
     * Each holder keeps only its binding so the setup methods can reach the row's views.
     */
    private static class ReferFriendListViewHolder extends RecyclerView.ViewHolder {

        public ItemReferFriendListAdapterContentBinding mBinding;

        public ReferFriendListViewHolder(ItemReferFriendListAdapterContentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

    }

    private static class FriendListLegendViewHolder extends RecyclerView.ViewHolder {

        public ItemReferFriendListAdapterLegendBinding mBinding;

        private FriendListLegendViewHolder(ItemReferFriendListAdapterLegendBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

    }

    private static class FriendListSeeMoreViewHolder extends RecyclerView.ViewHolder {

        public ItemReferFriendListAdapterSeeMoreBinding mBinding;

        private FriendListSeeMoreViewHolder(ItemReferFriendListAdapterSeeMoreBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

    }

    private static class FriendListHeaderViewHolder extends RecyclerView.ViewHolder {

        public ItemReferFriendListAdapterHeaderBinding mBinding;

        private FriendListHeaderViewHolder(ItemReferFriendListAdapterHeaderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

    }

    /**
     * Notified on each see-more tap, before the adapter expands its list.
     */
    public interface OnSeeMoreClickListener {

        void onSeeMoreClick();

    }

}
