package com.draviria.android.feature

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import server.StandInServer

/**
 * A test of App against the server stand-in: a server of its own for the test class, started before App boots
 * (so every client the app builds goes to it) and stopped after the class; each test's Koin is stopped after it.
 */
abstract class WithStandInServer {

    companion object {
        lateinit var server: StandInServer
            private set

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = stopKoin()
}
