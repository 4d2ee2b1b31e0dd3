/*
 * Asks for the read-contacts permission through a fragment and reads name and email pairs from the
 * device contacts. While the permission is missing, requestContactPermissions returns a Single
 * that waits on a one-shot subject. The host must pass request results to
 * onPermissionsRequestResult, which fills and completes that subject. getEmailContacts does not
 * check the permission itself.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.util.Permissions
import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.rxjava.RxUtils
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ContactsHelper(private val context: Context) : Helper() {

    private val isContactPermissionGrantedSubject = BehaviorSubject.create<Boolean>()

    val isContactsPermissionGranted: Boolean
        get() = Permissions.isGranted(context, PERMISSION_READ_CONTACTS)

    /**
     * Resolves in order: a null fragment gives false, a granted permission gives true, and an
     * already completed request gives false without prompting again. Only otherwise is the system
     * request made; for example, after one denial a second call returns false at once.
     */
    fun requestContactPermissions(fragment: Fragment?): Single<Boolean> {
        Timber.d("requestContactPermissions()")
        return if (fragment == null) {
            Timber.e("requestContactPermissions(): not attached to fragment")
            Single.just(false)
        } else if (isContactsPermissionGranted) {
            Single.just(true)
        } else if (isContactPermissionGrantedSubject.hasComplete()) {
            Single.just(false)
        } else {
            val permissions = arrayOf(PERMISSION_READ_CONTACTS)
            // The request is sent only when the Single is subscribed. It emits only after
            // onPermissionsRequestResult completes the subject, and without that call it never
            // finishes.
            isContactPermissionGrantedSubject.lastOrError().doOnSubscribe {
                RxUtils.doOnMainThread {
                    Permissions.request(
                        fragment,
                        permissions,
                        REQUEST_READ_CONTACTS_PERMISSION
                    )
                }
            }
        }
    }

    /**
     * Other request codes are ignored. The permission is read anew instead of from the result
     * arrays. Once completed, the subject ignores any later result.
     */
    fun onPermissionsRequestResult(requestCode: Int) {
        Timber.d("onPermissionsRequestResult()")
        if (requestCode == REQUEST_READ_CONTACTS_PERMISSION) {
            val havePermissions = isContactsPermissionGranted
            Timber.d("onPermissionsRequestResult(): havePermissions: %b", havePermissions)
            isContactPermissionGrantedSubject.onNext(havePermissions)
            isContactPermissionGrantedSubject.onComplete()
        }
    }

    /**
     * Returns one entry per email row, so a contact with two addresses appears twice; a null
     * cursor gives an empty list.
     */
    fun getEmailContacts(): List<ReferContact> {
        val contacts = ArrayList<ReferContact>()
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            QUERY_EMAIL_URI,
            QUERY_EMAIL_PROJECTION,
            QUERY_EMAIL_SELECTION,
            QUERY_EMAIL_SELECTION_ARGS,
            null
        )
        cursor?.let {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val email =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                    contacts.add(ReferContact(name, email))
                }
            }
            cursor.close()
        }
        return contacts
    }

    companion object {

        private const val PERMISSION_READ_CONTACTS = "android.permission.READ_CONTACTS"

        private const val REQUEST_READ_CONTACTS_PERMISSION = 150

        private val QUERY_EMAIL_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI

        private val QUERY_EMAIL_PROJECTION = arrayOf(
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.DATA
        )

        private const val QUERY_EMAIL_SELECTION = ContactsContract.CommonDataKinds.Email.DATA + " != ?"

        private val QUERY_EMAIL_SELECTION_ARGS = arrayOf("")
    }
}
