/*
 * A start-up task that seeds the connection state from the active network, then registers a
 * network callback. Every gain or loss posts the previous and new state as a pair on the event
 * bus.
 */
package lib.app.core.util.startup

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.boot.task.core.Task

/** Watches connectivity and posts each change on "network-changed" as Pair(connected before, connected now). */
object SecondStageInitTask : Task("SecondStageInitTask") {
    /**
     * Volatile, because run writes it on the start-up thread and the callbacks write it on another
     * thread.
     */
    @Volatile
    private var connected = false

    override fun run() {
        val manager = ContextUtil.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connected = manager.activeNetworkInfo?.isConnected == true
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            // Any network becoming available counts as connected.
            override fun onAvailable(network: Network) = changed(true)

            // another network may still carry the traffic
            override fun onLost(network: Network) = changed(manager.activeNetwork.let { it != null && it != network })
        })
    }

    private fun changed(now: Boolean) {
        // Read before the write so the posted pair carries the change; for example, losing the
        // only network while connected posts Pair(true, false).
        val before = connected
        connected = now
        LiveEventBus.get("network-changed", Pair::class.java).post(Pair(before, now))
    }
}
