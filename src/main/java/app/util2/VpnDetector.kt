/*
 * Reports whether a VPN seems active, first from the active network's transport capabilities and,
 * if that finds none, from the names of local network interfaces.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.NetworkInterface

class VpnDetector(private val application: Application) {

    // بررسی VPN: ابتدا از طریق NetworkCapabilities و سپس از روی نام رابط‌های شبکه
    suspend fun isVpnActive() : Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)

        // A missing ConnectivityManager, no active network or no capabilities all count as no VPN
        // for this check.
        val isVpnViaCapabilities = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        if (isVpnViaCapabilities)
            return true

        try {
            // Matches any interface that is up, has at least one address and has a lower-cased
            // name containing one of these substrings; for example an up tun0 with an address
            // gives true.
            return NetworkInterface.getNetworkInterfaces()?.let { interfaces ->
                interfaces.toList().any { networkInterface ->
                    networkInterface.isUp && networkInterface.interfaceAddresses.isNotEmpty() && networkInterface.name
                        .lowercase()
                        .let { name ->
                            name.contains("tun") ||
                                    name.contains("ppp") ||
                                    name.contains("tap") ||
                                    name.contains("utun")
                        }
                }
            } ?: false
        } catch (e: Exception) {
            // A failure to list interfaces yields false rather than an error.
            return false
        }
    }
}
