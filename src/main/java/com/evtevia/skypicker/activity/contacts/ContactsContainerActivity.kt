/*
 * Base for activities that host a contacts fragment in a ContainerActivity driven by
 * ContactsContainerViewModel, adding the contacts options menu.
 */
package com.evtevia.skypicker.activity.contacts

import android.view.Menu
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.ContainerActivity
import com.evtevia.skypicker.extension.returnTrue
import com.evtevia.skypicker.fragment.contacts.ContactsFragment
import com.evtevia.skypicker.viewmodel.contacts.ContactsContainerViewModel

abstract class ContactsContainerActivity<TFragment : ContactsFragment<*, *, *>> : ContainerActivity<ContactsContainerViewModel, TFragment>() {

    /**
     * Inflates the contacts menu into the given menu; the returned flag comes from the returnTrue
     * extension on Unit.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_your_contacts, menu)

        return Unit.returnTrue()
    }
}
