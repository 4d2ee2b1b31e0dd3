/*
 * RecyclerView adapter that lists contacts under a header row, with an optional "select all" row,
 * or shows a single empty-state row when the list is empty. The public setters change flags and
 * then notify RecyclerView. getItemViewType picks the row kind, and onCreateViewHolder and
 * onBindViewHolder turn that kind into a holder and fill it. Binding shifts positions past the top
 * rows to index into contacts. Checkbox changes leave through onContactSelectionChangedListener,
 * and the caller writes the result back with updateContact or setShouldSelectAllBeChecked.
 */
package com.evtevia.skypicker.adapter.contacts

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightPattern
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemContactsAdapterEmptyBinding
import com.evtevia.skypicker.databinding.ItemContactsAdapterHeaderBinding
import com.evtevia.skypicker.databinding.ItemContactsContentBinding
import com.evtevia.skypicker.extension.formatHtml
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.removeHtml
import com.evtevia.skypicker.extension.setLinkedText
import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel
import timber.log.Timber

/**
 * Subclasses must override setupHeader, because the base version throws and a header row appears
 * whenever contacts is non-empty.
 */
open class ContactsAdapter(val resources: ResourcesHelper, val viewModel: ContactsViewModel<*, *, *>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This and the select-all holder share one layout and differ only in class, so
     * onBindViewHolder can tell the two rows apart with its is-checks.
     */
    protected class ContactsViewHolder(val binding: ItemContactsContentBinding) : RecyclerView.ViewHolder(binding.root)
    protected class ContactsSelectAllViewHolder(val binding: ItemContactsContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Unlike the other holders this one is public, so an overriding setupHeader can reach its
     * binding.
     */
    class ContactsHeaderViewHolder(val binding: ItemContactsAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    protected class ContactsEmptyViewHolder(val binding: ItemContactsAdapterEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the caller's list by reference, and updateContact writes into that same list.
     */
    private var contacts: MutableList<ReferContact> = mutableListOf()
    private var isContactAccessDenied = false
    /**
     * Starts true so that the empty row hides its legend until the first setContacts call.
     */
    private var isLoading = true
    private var shouldSelectAllBeChecked = false
    private var shouldShowSelectAll = false
    private var shouldShowEmptySearch = false

    var onContactSelectionChangedListener: OnContactSelectionChangedListener? = null

    /**
     * A non-empty list clears the access-denied flag, while an empty list leaves it unchanged;
     * loading ends either way.
     */
    fun setContacts(value: MutableList<ReferContact>) {
        contacts = value

        if(value.isNotEmpty()) {
            setContactAccessDenied(false)
        }

        setLoading(false)
        notifyDataSetChanged()
    }

    fun setShouldSelectAllBeChecked(shouldSelectAllBeChecked: Boolean) {
        this.shouldSelectAllBeChecked = shouldSelectAllBeChecked
        // Position 1 is the select-all row whenever it is shown.
        notifyItemChanged(1)
    }

    fun setShouldShowSelectAll(shouldShowSelectAll: Boolean) {
        this.shouldShowSelectAll = shouldShowSelectAll
        notifyDataSetChanged()
    }

    fun setShouldShowEmptySearch(shouldShowEmptySearch: Boolean) {
        this.shouldShowEmptySearch = shouldShowEmptySearch
        notifyDataSetChanged()
    }

    fun setContactAccessDenied(isContactAccessDenied: Boolean) {
        this.isContactAccessDenied = isContactAccessDenied
        notifyDataSetChanged()
    }

    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    /**
     * position is an index into contacts, not an adapter position; for example index 3 with
     * select-all shown refreshes adapter row 5, plus rows 0 and 1 so the header and select-all row
     * rebind too.
     */
    fun updateContact(contact: ReferContact, position: Int) {
        contacts[position] = contact
        if (shouldShowSelectAll) {
            notifyItemRangeChanged(0, 2)
        } else {
            notifyItemChanged(0)
        }
        notifyItemChanged(position + if (shouldShowSelectAll) 2 else 1)
    }

    /**
     * View types are 0 contact, 1 select-all, 2 empty and 3 header; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder(): viewType: %d", viewType)

        return when (viewType) {
            0 -> ContactsViewHolder(
                    ItemContactsContentBinding.inflate(parent.inflater, parent, false))
            1 -> ContactsSelectAllViewHolder(
                    ItemContactsContentBinding.inflate(parent.inflater, parent, false))
            2 -> ContactsEmptyViewHolder(
                    ItemContactsAdapterEmptyBinding.inflate(parent.inflater, parent, false))
            3 -> ContactsHeaderViewHolder(
                    ItemContactsAdapterHeaderBinding.inflate(parent.inflater, parent, false))
            else -> {
                Timber.e("onCreateViewHolder(): unknown view type: %d", viewType)
                throw IllegalStateException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder(): position: %d", position)

        // Comes out negative for the header and select-all rows, but it is only used for contact
        // rows.
        val adjustedPosition = getPositionWithoutHeaders(position)
        when (holder) {
            is ContactsViewHolder -> setupContacts(holder, adjustedPosition)
            is ContactsEmptyViewHolder -> setupEmpty(holder)
            is ContactsSelectAllViewHolder -> setupSelectAll(holder)
            is ContactsHeaderViewHolder -> setupHeader(holder)
        }
    }

    /**
     * Header plus contacts plus select-all when shown and non-empty; 5 contacts with select-all
     * give 7 rows, and 0 contacts give 1 row, which is the empty row.
     */
    override fun getItemCount() =
            1 + getShownContactsCount() + if(shouldShowSelectAll && getShownContactsCount() > 0) {
                1
            } else {
                0
            }

    override fun getItemViewType(position: Int): Int {
        // The empty check comes first, so with no contacts the single row at position 0 is the
        // empty row rather than a header.
        return if (getShownContactsCount() == 0) {
            2
        } else if (position == 0) {
            3
        } else if (position == 1 && shouldShowSelectAll) {
            1
        } else {
            0
        }
    }

    private fun getShownContactsCount(): Int {
        return contacts.size
    }

    /**
     * Subtracts the header and, when shown, the select-all row; adapter row 4 with select-all maps
     * to contacts index 2.
     */
    private fun getPositionWithoutHeaders(position: Int) =
            if (shouldShowSelectAll) position - 2 else position - 1

    private fun setupSelectAll(holder: ContactsSelectAllViewHolder) {
        Timber.d("setupSelectAll()")

        val selectAll = resources.getString(R.string.mobile_refer_friend_your_contacts_all_contacts)
        setupSelectAllCheckBox(holder)

        with(holder.binding) {
            listDivider.visibility = View.GONE
            contactsNameTextView.text = selectAll
            contactsEmailTextView.visibility = View.GONE
        }
    }

    private fun setupSelectAllCheckBox(holder: ContactsSelectAllViewHolder) {
        with(holder.binding) {
            // A tap on the row toggles the checkbox, which then fires the listener set below.
            root.setOnClickListener { contactsCheckBox.toggle() }

            // The old listener is removed before isChecked is set, so rebinding a recycled row
            // does not report a change the user never made.
            contactsCheckBox.setOnCheckedChangeListener(null)
            contactsCheckBox.isChecked = shouldSelectAllBeChecked
            contactsCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    onContactSelectionChangedListener?.onSelectAllChanged(isChecked)
                }
            })
        }
    }

    private fun setupContacts(holder: ContactsViewHolder, position: Int) {
        Timber.d("setupContacts()")

        val contact = contacts[position]
        val contactName = contact.displayName
        val contactEmailAddress = contact.email
        val isContactAlreadyInvited = contact.isInvited

        with(holder.binding) {
            // Only the first contact hides its divider, and only when no select-all row sits above
            // it.
            listDivider.visibility = if (position == 0 && !shouldShowSelectAll) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (isContactAlreadyInvited) {
                contactsAlreadyInvitedTextView.visibility = View.VISIBLE
                contactsCheckBox.visibility = View.GONE
                // Invited contacts get no checkbox, and their click listener is cleared so a
                // recycled row cannot toggle a hidden checkbox.
                root.setOnClickListener(null)
            } else {
                contactsAlreadyInvitedTextView.visibility = View.GONE
                contactsCheckBox.visibility = View.VISIBLE
                setupContactCheckBox(holder, contact, position)
            }
            contactsNameTextView.text = contactName
            contactsEmailTextView.text = contactEmailAddress
        }
    }

    private fun setupContactCheckBox(holder: ContactsViewHolder, contact: ReferContact,
                                     position: Int) {
        with(holder.binding) {
            root.setOnClickListener { contactsCheckBox.toggle() }

            // Same detach, set, reattach order as the select-all checkbox, for the same reason.
            contactsCheckBox.setOnCheckedChangeListener(null)
            contactsCheckBox.isChecked = contact.isSelected
            contactsCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // position here is the contacts index, which matches what updateContact
                    // expects.
                    onContactSelectionChangedListener?.onContactSelectionChanged(
                            contact, position, isChecked)
                }
            })
        }
    }

    private fun setupEmpty(holder: ContactsEmptyViewHolder) {
        with(holder.binding) {
            // The legend is set visible on every bind because holders are reused; only the loading
            // branch hides it.
            contactsLegendLayout.visibility = View.VISIBLE

            when {
                // Precedence is denied, then loading, then empty search, so a denied state
                // overrides both loading and search text.
                isContactAccessDenied -> {
                    contactsEmptyTitle.setText(R.string.mobile_refer_friend_text_no_access_contacts_title)
                    val title = resources.getString(R.string.mobile_refer_friend_text_no_access_contacts_content).removeHtml()
                    // The "Settings" part of the description becomes a link that calls the view
                    // model, drawn in the normal and active product colors.
                    contactsEmptyDescription.setLinkedText(title.highlightPattern("Settings", View.OnClickListener {
                        viewModel.onNoPermissionMessageClick()
                    }, {
                        color(resources.getColor(R.color.orbit_product_normal), resources.getColor(R.color.orbit_product_normal_active))
                    }))
                }
                isLoading -> contactsLegendLayout.visibility = View.GONE
                shouldShowEmptySearch -> {
                    contactsEmptyTitle.setText(R.string.mobile_common_no_results)
                    contactsEmptyDescription.text = resources.getString(R.string.mobile_refer_friend_text_empty_contacts_search).formatHtml()
                }
            }
        }
    }

    /**
     * The base class gives no header layout behavior and fails on purpose when the header row is
     * bound.
     */
    protected open fun setupHeader(holder: ContactsHeaderViewHolder) {
        throw NullPointerException()
    }

    /**
     * Receives user checkbox changes; the adapter does not change contacts or the select-all flag
     * itself.
     */
    interface OnContactSelectionChangedListener {
        fun onContactSelectionChanged(referContact: ReferContact, position: Int, isChecked: Boolean)
        fun onSelectAllChanged(isChecked: Boolean)
    }
}
