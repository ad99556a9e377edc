/*
 * Checks whether certain apps are installed and styles the status bar. Each is...Installed
 * function asks the activity's PackageManager for one fixed package name and returns true when the
 * lookup succeeds, or false when it throws NameNotFoundException, logging through Timber either
 * way. setLightStatusBar gives the status bar dark icons and a chosen color on API 23 and above,
 * and does nothing on older versions.
 */
package th.com.braravia.android.common.extension

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import timber.log.Timber

fun isBayInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    // Flags 0 asks for basic package info only. Its toString is logged just for debugging, and
    // reaching true means the package was found.
    return try {
        Timber.d(
            pm.getPackageInfo(
                "com.krungsri.kma",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only NameNotFoundException is caught, so a missing package becomes false while any other
        // exception reaches the caller.
        e.printStackTrace()
        Timber.d("No Have BAY  $e")
        false
    }
}

/**
 * Same lookup as isBayInstalled for its own package name, and the checks below follow the same
 * pattern.
 */
fun isBblInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    return try {
        Timber.d(
            pm.getPackageInfo(
                "com.bbl.mobilebanking",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Timber.d("No Have BBL  $e")
        false
    }
}

fun isKBankInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    return try {
        Timber.d(
            pm.getPackageInfo(
                "com.kasikorn.retail.mbanking.wap",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Timber.d("No Have KBank $e")
        false
    }
}


fun isScbInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    return try {
        Timber.d(
            pm.getPackageInfo(
                "com.scb.phone",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Timber.d("No Have SCB  $e")
        false
    }
}

fun isScbSimInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    return try {
        Timber.d(
            pm.getPackageInfo(
                "com.easysandbox",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Timber.d("No Have SCB SIM $e")
        false
    }
}

fun isKtbInstalled(activity: AppRevampActivity<*>): Boolean {
    val pm = activity.packageManager
    return try {
        Timber.d(
            pm.getPackageInfo(
                "ktbcs.netbank",
                0
            ).toString()
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Timber.d("No Have KTB  $e")
        false
    }
}

/**
 * getColor resolves colorRes and, like the light-status-bar flag, needs API 23, so both stay
 * inside the version check.
 */
fun setLightStatusBar(activity: FragmentActivity, colorRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // OR-ing keeps flags already set on the decor view and only adds the flag that draws dark
        // status-bar icons.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.statusBarColor = activity.getColor(colorRes)
    }
}

/**
 * Receiver form of setLightStatusBar for calls made inside an activity.
 */
@JvmName("setLightStatusBarOn")
fun FragmentActivity.setLightStatusBar(colorRes: Int) = setLightStatusBar(this, colorRes)
