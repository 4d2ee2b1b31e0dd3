// Stands in for the device's credential service (the system's CredentialManagerService behind
// android.credentials.CredentialManager, which Credential Manager uses from Android 14), which a JVM under
// Robolectric lacks: Robolectric's placeholder binder answers no call, so a sign-in request would wait for ever.
// Here no credential provider holds an account, and the service answers as a device without one does: at once,
// that there is no credential. Installed by the test host before App starts, never by the app.
package com.android.server.credentials

import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.ICredentialManager
import android.credentials.IGetCredentialCallback
import android.os.ICancellationSignal

class CredentialManagerServiceStandIn : ICredentialManager.Default() {

    override fun executeGetCredential(request: GetCredentialRequest, callback: IGetCredentialCallback, callingPackage: String): ICancellationSignal? {
        callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available on this device.")
        return null
    }
}
