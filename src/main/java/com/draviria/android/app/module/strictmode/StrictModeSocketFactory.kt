/*
 * Wraps the platform's default SocketFactory: each of the five createSocket overloads forwards its
 * arguments unchanged and then sets a TrafficStats tag on the calling thread. The tag belongs to
 * the thread, not to the returned socket, so it stays in effect for that thread's later traffic.
 */
package com.draviria.android.app.module.strictmode

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

class StrictModeSocketFactory : SocketFactory() {

    private val defaultFactory = SocketFactory.getDefault()

    override fun createSocket(): Socket = defaultFactory.createSocket().apply {
        // Long.hashCode folds the high and low 32 bits of the id, so thread 42 gets tag 42, and an
        // id past the Int range still gives a valid Int tag.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.hashCode())
    }

    override fun createSocket(host: String, port: Int): Socket = defaultFactory.createSocket(host, port).apply {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.hashCode())
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        defaultFactory.createSocket(host, port, localHost, localPort).apply {
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.hashCode())
        }

    override fun createSocket(host: InetAddress, port: Int): Socket = defaultFactory.createSocket(host, port).apply {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.hashCode())
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = defaultFactory.createSocket(address, port, localAddress, localPort).apply {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.hashCode())
    }
}
