/*
 * Lists address suggestions in a RecyclerView in up to three groups: the user's own addresses with
 * no header, at most two recent addresses under one header, and geocoder matches under another
 * header. The Filter geocodes the typed text off the main thread, then swaps in the matches and
 * refreshes the list. Each row position maps to a view type and list index through
 * getItemViewTypeByPosition and getCorrectedPosition, and both must agree with getItemCount. A
 * click on an address row hands its Address to the view model.
 */
package com.evtevia.skypicker.adapter;

import android.content.Context;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.NetworkHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.helper.ToastHelper;
import com.evtevia.skypicker.model.affils.Address;
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AddressHintsAdapter extends RecyclerView.Adapter implements Filterable {
    private Context mContext;
    private ResourcesHelper mResources;
    private NetworkHelper mNetworkHelper;
    private LocalesHelper mLocalesHelper;
    private AffilsMapViewModel mViewModel;

    /**
     * Rows appear in the order of these three lists, with no header before mMyAddresses.
     */
    private List<Address> mMyAddresses;
    private List<Address> mRecentAddresses;
    private List<Address> mAutocompleteAddresses;

    public AddressHintsAdapter(Context context,
                               ResourcesHelper resources,
                               NetworkHelper networkHelper,
                               LocalesHelper localesHelper,
                               AffilsMapViewModel viewModel) {
        mContext = context;
        mResources = resources;
        mNetworkHelper = networkHelper;
        mLocalesHelper = localesHelper;
        mViewModel = viewModel;
        mMyAddresses = new ArrayList<>();
        mRecentAddresses = new ArrayList<>();
        mAutocompleteAddresses = new ArrayList<>();
    }

    /**
     * Header rows only get their text. Address rows pick their list from the view type and are
     * offset past the rows before their group.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                ((HeaderViewHolder) holder).setHeaderText(R.string.form_search_recent_places);
                break;
            case 1:
                ((HeaderViewHolder) holder).setHeaderText(R.string.form_search_all_places);
                break;
            default:
                int correctedPosition = getCorrectedPosition(position, holder.getItemViewType());
                Address address;
                switch (getItemViewTypeByPosition(position)) {
                    case 2:
                        address = mMyAddresses.get(correctedPosition);
                        break;
                    case 3:
                        address = mRecentAddresses.get(correctedPosition);
                        break;
                    default:
                        address = mAutocompleteAddresses.get(correctedPosition);
                }
                AddressViewHolder viewHolder = (AddressViewHolder) holder;
                viewHolder.bindData(address);
                addAddressListeners(viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0 || viewType == 1) {
            v = inflater.inflate(R.layout.item_address_hints_adapter_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_address_hints_adapter_address, parent, false);
            return new AddressViewHolder(v, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty recent or autocomplete group adds one header row. For example, 1 own, 2
        // recent and 3 matches give 1 + 3 + 4 = 8 rows.
        return mMyAddresses.size() +
                (mRecentAddresses.size() == 0 ? 0 : mRecentAddresses.size() + 1) +
                (mAutocompleteAddresses.size() == 0 ? 0 : mAutocompleteAddresses.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypeByPosition(position);
    }

    @Override
    public Filter getFilter() {
        // The framework runs performFiltering on a worker thread, so the blocking geocoder call
        // stays off the UI thread. publishResults runs back on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    List<Address> addresses = findLocations(constraint.toString());
                    filterResults.values = addresses;
                    filterResults.count = addresses.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint, no match or a failed lookup all end with count 0, which
                // empties the autocomplete group and its header.
                if (results != null && results.count > 0) {
                    mAutocompleteAddresses = (List<Address>) results.values;
                    notifyDataSetChanged();
                } else {
                    mAutocompleteAddresses.clear();
                    notifyDataSetChanged();
                }
            }
        };
    }

    public void addAddressListeners(final AddressViewHolder holder) {
        // The position is read at click time. It is NO_POSITION while the row is being removed or
        // the data changed before the next layout, and such clicks are ignored.
        holder.itemView.setOnClickListener((view) -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mViewModel.onAddressSelected(holder.getAddress());
            }
        });
    }

    public void addMyAddress(Address address) {
        // Own addresses come first, so the list index is also the adapter position to notify.
        mMyAddresses.add(address);
        notifyItemInserted(mMyAddresses.size() - 1);
    }

    public void addRecentAddress(Address address) {
        // Each address goes to the front, and the list is cut back to two entries. No change is
        // notified here; setRecentSearches notifies once after its loop.
        mRecentAddresses.add(0, address);
        int lastIndex = mRecentAddresses.size();
        if (lastIndex > 2) {
            mRecentAddresses.remove(lastIndex - 1);
        }
    }

    public void setRecentSearches(List<Address> addresses) {
        mRecentAddresses.clear();
        // Because each entry is inserted at the front, [A, B, C] ends as [C, B]: the last two
        // given, latest first.
        for (Address address : addresses) {
            addRecentAddress(address);
        }
        notifyDataSetChanged();
    }

    private List<Address> findLocations(String locationName) {
        List<Address> addresses = new ArrayList<>();
        // Asks for at most 15 matches in the app's locale. Results with no address lines, where
        // the max index is -1, are dropped. Offline, or when geocoding throws, the list comes back
        // empty.
        Geocoder gcd = new Geocoder(mContext, mLocalesHelper.getLocale());
        if (mNetworkHelper.isInternetAvailable()) {
            List<android.location.Address> result = null;
            try {
                result = gcd.getFromLocationName(locationName, 15);
                for (android.location.Address a : result) {
                    if (a.getMaxAddressLineIndex() != -1) {
                        addresses.add(new Address(a));
                    }
                }
            } catch (IOException e) {
                Timber.d(e, "findLocations(): failed to geocode location");
            }
        } else {
            ToastHelper.connectionError(true);
        }
        return addresses;
    }

    // 0: recent places header, 1: all places header, 2: my address, 3: recent address, 4: autocomplete address
    private int getItemViewTypeByPosition(int position) {
        int myAddressesCount = mMyAddresses.size();
        int recentAddressesCount = mRecentAddresses.size();
        int recentAddressesHeaderOffset = recentAddressesCount == 0 ? 0 : mRecentAddresses.size() + 1;
        // With 1 own, 2 recent and 3 matches, the header offset is 3. Position 0 is type 2 and 1
        // is the recent header (0). Positions 2 and 3 are type 3, 4 is the all-places header (1),
        // and 5 to 7 are type 4. When a checked position needs a missing recent group, it falls
        // through to the final return 1. This happens at 0 with nothing before it, or at position
        // equal to the own count.
        if (position == 0) {
            if (mMyAddresses.size() > 0) {
                return 2;
            } else if (mRecentAddresses.size() > 0) {
                return 0;
            }
        } else if (position == myAddressesCount) {
            if (mRecentAddresses.size() > 0) {
                return 0;
            }
        } else if (position == (myAddressesCount + recentAddressesHeaderOffset)) {
            return 1;
        } else if (position > (myAddressesCount + recentAddressesHeaderOffset)) {
            return 4;
        } else if (position > myAddressesCount) {
            return 3;
        } else {
            return 2;
        }
        return 1;
    }

    /**
     * Subtracts the rows before the group: the own addresses plus the recent header for type 3,
     * and also the whole recent block for type 4. In the example above, position 5 gives 5 - 1 - 1
     * - 3 = 0.
     */
    private int getCorrectedPosition(int position, int type) {
        int myAddressesCount = mMyAddresses.size();
        int recentAddressesHeaderOffset = mRecentAddresses.size() == 0 ? 0 : mRecentAddresses.size() + 1;
        switch (type) {
            case 3:
                return position - 1 - myAddressesCount;
            case 4:
                return position - 1 - myAddressesCount - recentAddressesHeaderOffset;
            default:
                return position;
        }
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView mIconTextView;
        public TextView mLabelTextView;
        public TextView mSublabelTextView;
        public TextView mCenterTextView;
        private int mType;
        private Address mAddress;

        public AddressViewHolder(View itemView, int type) {
            super(itemView);
            mIconTextView = itemView.findViewById(R.id.hint_icon_text_view);
            mLabelTextView = itemView.findViewById(R.id.hint_address_label_text_view);
            mSublabelTextView = itemView.findViewById(R.id.hint_address_sublabel_text_view);
            mCenterTextView = itemView.findViewById(R.id.hint_address_center_label_text_view);
            mType = type;
        }

        public Address getAddress() {
            return mAddress;
        }

        /**
         * A null address leaves the holder's views and mAddress unchanged. The first line becomes
         * the label, and the rest are joined with ", " after the trailing separator is cut.
         */
        public void bindData(Address address) {
            if (address == null) {
                return;
            }
            mAddress = address;
            String label = "";
            StringBuilder sublabel = new StringBuilder();
            label += address.getAddressLines().get(0);
            for (int i = 1; i < address.getAddressLines().size(); i++) {
                sublabel.append(address.getAddressLines().get(i)).append(", ");
            }
            if (sublabel.length() > 2) {
                sublabel = new StringBuilder(sublabel.substring(0, sublabel.length() - 2));
            }

            // For the own address, the whole address moves into the sublabel and a fixed label
            // takes its place. ["Main St 1", "Town"] shows "Your Location" over "Main St 1, Town".
            if (mType == 2) {
                mIconTextView.setText("\"   ");
                if (sublabel.length() == 0) {
                    sublabel = new StringBuilder(label);
                } else {
                    sublabel.insert(0, label + ", ");
                }
                label = "Your Location";
            }

            // A single-line address is shown centred, and the two-line views are blanked. The
            // unused views are always cleared, so a recycled holder shows no stale text.
            if (sublabel.length() == 0) {
                mCenterTextView.setText(label);
                mLabelTextView.setText("");
                mSublabelTextView.setText("");
            } else {
                mCenterTextView.setText("");
                mLabelTextView.setText(label);
                mSublabelTextView.setText(sublabel.toString());

            }
        }
    }

    /**
     * Not static, because header text is looked up through the adapter's mResources.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mHeaderTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mHeaderTextView = itemView.findViewById(R.id.hints_group_header_text_view);
        }

        public void setHeaderText(int resourceId) {
            mHeaderTextView.setText(mResources.getString(resourceId));
        }
    }
}
