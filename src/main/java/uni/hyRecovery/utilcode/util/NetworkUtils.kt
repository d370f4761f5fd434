/*
 * Reports whether the device's active network is connected, using the application's
 * ConnectivityManager.
 */
package uni.hyRecovery.utilcode.util

import android.content.Context
import android.net.ConnectivityManager
import uni.hyRecovery.base.MyApplication

object NetworkUtils {
    /**
     * Whether the device has a connected network now.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network the value is null, which counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
