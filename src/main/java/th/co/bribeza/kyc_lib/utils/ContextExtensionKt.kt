/*
 * Reports whether a package is installed by requesting its PackageInfo and treating
 * NameNotFoundException as false. Android 13 and later use the PackageInfoFlags overload; older
 * versions use the deprecated int-flag overload.
 */
@file:JvmName("ContextExtensionKt")

package th.co.bribeza.kyc_lib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
