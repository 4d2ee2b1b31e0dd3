/*
 * Stores and reads log records in a separate Realm database file, exposing each operation as an
 * RxJava Single or Completable that does its work when subscribed. Each call opens its own Realm
 * instance from one shared configuration and closes it before returning. Writes run in an explicit
 * transaction that is cancelled on failure, and errors go to the subscriber.
 */
package com.evtevia.skypicker.logging.helper

import com.evtevia.skypicker.logging.realm.ILog
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import timber.log.Timber

class RealmHelper {

    /**
     * Built on first use, then shared by all three operations of this helper.
     */
    private val realmConfiguration by lazy { createRealmConfiguration() }

    private fun getRealmInstance() = Realm.getInstance(realmConfiguration)

    fun <T: ILog> getAllLogs(logClass: Class<T>): Single<List<T>> {
        return Single.create { emitter ->
            try {
                val realm = getRealmInstance()

                val allHits = realm.use {
                    val list = realm.where(logClass).findAll()
                    // Records are copied out as unmanaged objects because the instance is closed
                    // when use returns, and managed results could not be read after that.
                    realm.copyFromRealm(list)
                }
                emitter.onSuccess(allHits)
            } catch (e: Throwable) {
                Timber.e(e, "getAllLogs(): failed to execute transaction")
                // tryOnError drops the error, instead of passing it to the global RxJava handler,
                // when the subscriber has already disposed.
                emitter.tryOnError(e)
            }
        }
    }

    fun addLog(vararg logs: ILog): Completable {
        return Completable.create { emitter ->
            try {
                val realm = getRealmInstance()

                realm.use {
                    realm.beginTransaction()
                    try {
                        // inserts or updates already existing with the same id
                        realm.insertOrUpdate(logs.asList())
                        realm.commitTransaction()
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // Rolling back means a failed batch writes none of its records.
                        realm.cancelTransaction()
                        emitter.tryOnError(e)
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "addLog(): failed to execute transaction")
                emitter.tryOnError(e)
            }
        }
    }

    fun <T: ILog> removeLogs(ids: List<String>, logClass: Class<T>): Completable {
        return Completable.create { emitter ->
            try {
                val realm = getRealmInstance()

                realm.use {
                    realm.beginTransaction()
                    try {
                        // Deletes records of the given class whose id matches any entry in ids;
                        // ids with no stored record are ignored.
                        realm.where(logClass)
                            .`in`("id", ids.toTypedArray())
                            .findAll()
                            .deleteAllFromRealm()
                        realm.commitTransaction()
                        emitter.onComplete()
                    } catch (e: Exception) {
                        realm.cancelTransaction()
                        emitter.tryOnError(e)
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "removeLogs(): failed to execute transaction")
                emitter.tryOnError(e)
            }
        }
    }

    private fun createRealmConfiguration(): RealmConfiguration {
        val builder = RealmConfiguration.Builder().apply {
            name("logging.realm")
            schemaVersion(2)
            modules(LoggingRealmModule())
            // On a schema change the file is deleted rather than migrated, so any logs still
            // stored are lost.
            deleteRealmIfMigrationNeeded()
        }
        return builder.build()
    }

    @RealmModule(library = true, allClasses = true)
    class LoggingRealmModule
}
