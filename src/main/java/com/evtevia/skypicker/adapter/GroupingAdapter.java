/*
 * Presents groups of items as one flat RecyclerView list in which each group contributes a header
 * row followed by its item rows. Headers and item lists are kept in parallel lists indexed by
 * group. Every adapter callback maps a flat position back to a group index and an offset within
 * that group by walking those lists. Subclasses create and bind the two holder kinds through the
 * abstract hooks, while the setGroup methods replace one group and let DiffUtil dispatch the
 * resulting row changes.
 */
package com.evtevia.skypicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Position mapping uses two sentinels: -1 as a position in group marks a header row, and -2 marks
 * a position past the last group.
 */
public abstract class GroupingAdapter<THeader, TItem, THeaderViewHolder extends RecyclerView.ViewHolder, TItemViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Index i here and in mItems belongs to the same group; clear and addGroup keep the two lists
	 * the same length.
	 */
	protected final List<THeader> mHeaders = new ArrayList<>();
	protected final List<List<TItem>> mItems = new ArrayList<>();

	private OnItemClickListener<TItem> mOnItemClickListener;

	private boolean mAreEmptyGroupHeadersVisible = true;

	/**
	 * Neither this method nor addGroup notifies the adapter, so after calling them the owner has
	 * to trigger a refresh itself.
	 */
	public void clear() {
		mHeaders.clear();
		mItems.clear();
	}

	public void addGroup(THeader header, List<TItem> items) {
		mHeaders.add(header);
		mItems.add(items);
	}

	/**
	 * The outer lists are copied before the replacement because set() changes the live lists in
	 * place, and the diff needs the old group to compare against the new one.
	 */
	public void setGroup(int groupIndex, THeader header, List<TItem> items) {
		List<THeader> oldHeaders = new ArrayList<>(mHeaders);

		List<List<TItem>> oldItems = new ArrayList<>(mItems);

		assertGroupExists(groupIndex);

		mHeaders.set(groupIndex, header);

		mItems.set(groupIndex, items);

		DiffUtil.Callback cb = new EditCallback(oldHeaders, mHeaders, oldItems, mItems);
		DiffUtil.DiffResult diff = DiffUtil.calculateDiff(cb);
		diff.dispatchUpdatesTo(this);
	}

	public void setGroupHeader(int groupIndex, THeader header) {
		List<THeader> oldHeaders = new ArrayList<>(mHeaders);

		assertGroupExists(groupIndex);

		mHeaders.set(groupIndex, header);

		// The same item list is passed as both old and new, so only the header row of this group
		// can differ between the two snapshots.
		DiffUtil.Callback cb = new EditCallback(oldHeaders, mHeaders, mItems, mItems);
		DiffUtil.DiffResult diff = DiffUtil.calculateDiff(cb);
		diff.dispatchUpdatesTo(this);
	}

	protected abstract THeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent);

	/**
	 * viewType is whatever getItemViewType(int, int) returned; that method must not return -1,
	 * since onCreateViewHolder treats -1 as the header type.
	 */
	protected abstract TItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

	protected int getItemViewType(int groupIndex, int positionInGroup) {
		return 0;
	}

	protected abstract void onBindHeaderViewHolder(THeaderViewHolder holder, THeader header, int groupIndex);

	protected abstract void onBindItemViewHolder(TItemViewHolder holder, TItem item, int groupIndex, int positionInGroup);

	public int getGroup(int position) {
		return getGroup(position, mItems);
	}

	public int getPositionInGroup(int position) {
		return getPositionInGroup(position, mItems);
	}

	public TItem getItem(int groupIndex, int positionInGroup) {
		if (groupIndex >= 0 && groupIndex < mItems.size()) {
			List<TItem> items = mItems.get(groupIndex);
			if (positionInGroup >= 0 && positionInGroup < items.size()) {
				return items.get(positionInGroup);
			}
		}

		return null;
	}

	public THeader getHeader(int groupIndex) {
		return mHeaders.get(groupIndex);
	}

	public void setGroupItems(int groupIndex, List<TItem> items) {
		assertGroupExists(groupIndex);

		List<List<TItem>> oldItems = new ArrayList<>(mItems);

		mItems.set(groupIndex, items);

		DiffUtil.Callback cb = new EditCallback(mHeaders, mHeaders, oldItems, mItems);
		DiffUtil.DiffResult diff = DiffUtil.calculateDiff(cb);
		diff.dispatchUpdatesTo(this);
	}

	/**
	 * Changes the header count and so every later flat position, but notifies nothing; the list
	 * has to be refreshed afterwards.
	 */
	public void setEmptyGroupHeadersVisible(boolean areEmptyGroupHeadersVisible) {
		mAreEmptyGroupHeadersVisible = areEmptyGroupHeadersVisible;
	}

	public void setOnItemClickListener(OnItemClickListener<TItem> listener) {
		mOnItemClickListener = listener;
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType != -1) {
			return onCreateItemViewHolder(parent, viewType);
		}

		return onCreateHeaderViewHolder(parent);
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		@SuppressWarnings("unchecked")
		TItemViewHolder itemViewHolder = (TItemViewHolder) holder;

		int groupIndex = getGroup(position);
		int positionInGroup = getPositionInGroup(position);
		if (groupIndex != -2 && position != -2) {
			if (positionInGroup == -1) {
				THeader header = getHeader(groupIndex);
				//noinspection unchecked
				onBindHeaderViewHolder((THeaderViewHolder) holder, header, groupIndex);
			} else {
				TItem item = getItem(groupIndex, positionInGroup);
				onBindItemViewHolder(itemViewHolder, item, groupIndex, positionInGroup);
				// The handler reads the holder's adapter position at tap time rather than
				// capturing this position, so it stays correct after rows move.
				holder.itemView.setOnClickListener(view -> onItemClick(holder));
			}
		}
	}


	@Override
	public final int getItemCount() {
		return getItemCount(mItems);
	}

	@Override
	public final int getItemViewType(int position) {
		int groupIndex = getGroup(position);
		int positionInGroup = getPositionInGroup(position);
		// Positions past the end fall back to view type 0, which onCreateViewHolder treats as an
		// item type.
		if (groupIndex == -2 || position == -2) {
			return 0;
		}
		if (positionInGroup == -1) {
			return -1;
		}
		return getItemViewType(groupIndex, positionInGroup);
	}

	/**
	 * Walks the groups, keeping itemsCount as the items passed so far and groupsCount as the
	 * header rows passed so far; their sum is the flat position of the current group's header.
	 * Example with group sizes [2, 1] and all headers shown, rows H0, a, b, H1, c: for position 4,
	 * group 0 gives 4-0-0-1 = 3, not below 2, so the counters become 2 and 1; group 1 gives
	 * 4-2-1-1 = 0, its first item.
	 */
	private int getPositionInGroup(int position, List<List<TItem>> items) {
		int itemsCount = 0;
		int groupsCount = 0;
		int groupIndex = 0;
		do {
			if (items.size() <= groupIndex) {
				return -2;
			} else if (position == itemsCount + groupsCount) {
				return -1;
			}

			List<TItem> group = items.get(groupIndex);

			int groupPosition = position - itemsCount - groupsCount - 1;
			if (groupPosition < group.size()) {
				return groupPosition;
			}

			itemsCount += group.size();
			groupIndex++;

			// A hidden empty group adds no header row, so groupsCount only advances for headers
			// that are actually shown.
			if (mAreEmptyGroupHeadersVisible || !group.isEmpty()) {
				groupsCount++;
			}
		} while (position > itemsCount);

		return -2;
	}

	private int getGroup(int position, List<List<TItem>> items) {
		int itemsCount = 0;
		int groupsCount = 0;
		int groupIndex = 0;
		do {
			if (items.size() <= groupIndex) {
				return -2;
			} else if (position == itemsCount + groupsCount) {
				// With empty headers hidden, a header position reached at an empty group is moved
				// forward to the next non-empty group, whose header is the one that occupies that
				// row.
				if (!mAreEmptyGroupHeadersVisible) {
					do {
						List<TItem> group = items.get(groupIndex);
						if (!group.isEmpty()) {
							return groupIndex;
						}

						groupIndex += 1;
					} while (items.size() > groupIndex);
				}

				return groupIndex;
			}

			List<TItem> group = items.get(groupIndex);

			int groupPosition = position - itemsCount - groupsCount - 1;
			if (groupPosition < group.size()) {
				return groupIndex;
			}

			itemsCount += group.size();
			groupIndex++;

			if (mAreEmptyGroupHeadersVisible || !group.isEmpty()) {
				groupsCount++;
			}
		} while (position > itemsCount);

		return -2;
	}

	private int getItemCount(List<List<TItem>> items) {
		int itemCount = 0;
		for (List<TItem> group : items) {
			itemCount += group.size();
		}

		itemCount += getGroupHeadersCount(items);

		return itemCount;
	}

	private int getGroupHeadersCount(List<List<TItem>> items) {
		if (mAreEmptyGroupHeadersVisible) {
			return items.size();
		}

		int groupHeadersCount = 0;
		for (List<TItem> group : items) {
			if (!group.isEmpty()) {
				groupHeadersCount++;
			}
		}

		return groupHeadersCount;
	}

	private void onItemClick(RecyclerView.ViewHolder viewHolder) {
		// NO_POSITION is returned while the holder's position is not known to the adapter, for
		// example during a pending removal, so such taps are ignored.
		int position = viewHolder.getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) {
			return;
		}

		int groupPosition = getGroup(position);
		int positionInGroup = getPositionInGroup(position);
		if (groupPosition != -2 && positionInGroup != -2 && positionInGroup != -1) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(getItem(groupPosition, positionInGroup), groupPosition, positionInGroup);
			}
		}
	}

	private void assertGroupExists(int groupIndex) {
		if (groupIndex < 0 || groupIndex >= mItems.size()) {
			throw new AssertionError("Invalid group index: " + groupIndex);
		}
	}

	public interface OnItemClickListener<TItem> {
		void onItemClick(TItem item, int groupIndex, int positionInGroup);
	}

	/**
	 * Lets DiffUtil compare two snapshots of the grouped data through the same flattening rules as
	 * the adapter, so old and new positions match the rows on screen.
	 */
	private class EditCallback extends DiffUtil.Callback {

		private List<THeader> oldHeaders;
		private List<THeader> newHeaders;
		private List<List<TItem>> oldItems;
		private List<List<TItem>> newItems;

		public EditCallback(List<THeader> oldHeaders, List<THeader> newHeaders, List<List<TItem>> oldItems, List<List<TItem>> newItems) {
			this.oldHeaders = oldHeaders;
			this.newHeaders = newHeaders;
			this.oldItems = oldItems;
			this.newItems = newItems;
		}

		@Override
		public int getOldListSize() {
			return getItemCount(oldItems);
		}

		@Override
		public int getNewListSize() {
			return getItemCount(newItems);
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			Object oldItem = getItem(oldItemPosition, oldItems, oldHeaders);
			Object newItem = getItem(newItemPosition, newItems, newHeaders);
			return oldItem != null && oldItem.equals(newItem);
		}

		private Object getItem(int position, List<List<TItem>> items, List<THeader> headers) {
			int groupIndex = getGroup(position, items);
			int positionInGroup = getPositionInGroup(position, items);
			if (groupIndex != -2 && position != -2) {
				return positionInGroup == -1 ? headers.get(groupIndex) : items.get(groupIndex).get(positionInGroup);
			}
			return null;
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			// Always true, so rows judged the same are never reported as changed; only inserts,
			// removals and moves reach the adapter.
			return true;
		}
	}
}
