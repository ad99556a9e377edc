/*
 * Sets up the application on start: crash reporting, day mode only, Hawk, and then the string
 * database, whose storage is keyed by a device identifier. The identifier joins the Android id,
 * the build serial and a MAC address found by a fallback chain: wifi manager, then the wlan0
 * interface, then a fixed text, where 02:00:00:00:00:00 marks a step that found nothing.
 */
package th.com.braravia.android.gomomobile

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.orhanobut.hawk.Hawk
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import th.com.braravia.android.gomomobile.module.crash.CrashActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

class MainApplication : GomoLocalization() {

    val database = GomoStringDatabase.getInstance()

    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {}

    override fun getLocale(): Locale {
        return Locale.getDefault()
    }

    override fun onCreate() {
        super.onCreate()
        // apply() puts the crash settings built below into effect from this point on.
        buildCrashConfig().apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)

        Hawk.init(
            /* context = */
            applicationContext
        )
            .build()

        // Storage is re-initialised with a key derived from the device id.
        GomoStringDatabase.getInstance().initStorage(this, getStorageDeviceId())
        database.setDefaultVersionCode()
    }

    private fun getStorageDeviceId(): String {
        val androidId: String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Example: id abc, serial X and MAC 0a:ff give "abc:X:0a:ff"; a null Android id appears as
        // the text "null".
        return "$androidId:${Build.SERIAL}:${getMacAddress()}"
    }

    private fun getMacAddress(): String {
        var macAddress = getWifiMacAddress()
        // The interface is read only when the wifi manager gives the placeholder, and the fixed
        // text is used only when both do.
        if (macAddress == "02:00:00:00:00:00") {
            macAddress = getInterfaceMacAddress()
            if (macAddress == "02:00:00:00:00:00") {
                macAddress = "please open wifi"
            }
        }
        return macAddress
    }

    private fun getWifiMacAddress(): String {
        return try {
            val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A null connection info, or any exception such as the service cast failing, yields
            // the placeholder.
            wifiManager.connectionInfo?.macAddress ?: "02:00:00:00:00:00"
        } catch (e: Exception) {
            e.printStackTrace()
            "02:00:00:00:00:00"
        }
    }

    // Reads the hardware address of the wlan0 interface when the wifi manager does not expose it.
    private fun getInterfaceMacAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                        val builder = StringBuilder()
                        for (value in hardwareAddress) {
                            // Each byte becomes two hex digits and a colon, e.g. bytes 0x0a, 0xff
                            // give "0a:ff:"; the trailing colon is deleted below.
                            builder.append(String.format("%02x:", value))
                        }
                        return builder.deleteCharAt(builder.length - 1).toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no wlan0 interface has a non-empty address or when enumeration throws.
        return "02:00:00:00:00:00"
    }

    /**
     * Build a custom activity for CustomActivityOnCrash
     */
    companion object {
        private const val defaultMode = Context.MODE_PRIVATE

        fun buildCrashConfig(): CaocConfig.Builder {
            // There is no restart button, and a zero minimum interval lets every crash, however
            // soon after the last, open CrashActivity.
            return CaocConfig.Builder.create()
                .backgroundMode(defaultMode)
                .showRestartButton(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(0)
                .errorActivity(CrashActivity::class.java)
        }
    }

}
