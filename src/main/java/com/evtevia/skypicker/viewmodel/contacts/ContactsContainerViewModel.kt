/*
 * Contacts container that requires the NSU sign-in level and takes everything else from
 * ContainerViewModel.
 */
package com.evtevia.skypicker.viewmodel.contacts

import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.viewmodel.base.ContainerViewModel

class ContactsContainerViewModel : ContainerViewModel() {

    override val requiredSignInLevel: RUser.SignInLevel
        get() = RUser.SignInLevel.NSU
}
