/*
 * Puts a user with a fixed password and a session for the given token into the StandInServer's
 * data, and writes the same account into the app's preferences DataStore. It then runs the
 * app-instance and login prerequisites, so the login engine loads that account as it would at
 * start-up. The closing assertion makes any caller fail at once if the engine did not take the
 * stored id.
 */
package com.draviria.android.feature.account

import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.java.KoinJavaComponent.getKoin
import server.DataSet
import server.StandInServer

/** A user of the stand-in, signed in as a stored account is at the start (App's prerequisites in its order). */
fun StandInServer.signInStoredAccount(id: String, email: String, token: String) = runBlocking {
    // The password is always "pass-word1", so any test that later signs in by password or changes
    // it must use this one as the current password.
    data.users[email] = DataSet.User(id, email, "pass-word1")
    // Sessions are keyed by token, so the server can match a request carrying this token to the
    // user's email.
    data.sessions[token] = email
    // The edit completes inside runBlocking before the prerequisites run, so the login
    // prerequisite reads these keys and not an empty store.
    getKoin().get<DataStoreProvider>().provide().edit {
        it[DataStoreMapper.Keys.type] = 1
        it[DataStoreMapper.Keys.id] = id
        it[DataStoreMapper.Keys.email] = email
        it[DataStoreMapper.Keys.token] = token
    }
    getKoin().get<IAppInstanceRepository>().prepare()
    getKoin().get<ILoginAppPrerequisite>().prepare()
    assertEquals(id, getKoin().get<ILoginEngine>().user?.id)
}
