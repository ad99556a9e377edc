/*
 * Top-level helpers that work only on their arguments: logging an exception, concatenating values,
 * reading resource strings, writing ints to a Parcel and storing builder-made keys into maps.
 */
package app.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.Flow
import android.util.Log
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

fun reportError(e: Exception, message: String, cause: Exception?, tag: String?) {
    e.printStackTrace()
    // The cause follows the message with no separator, and a null cause shows as the text null.
    Log.e(tag, "$message$cause")
}

fun buildString(action: String?, capacity: Int, id: Int, productId: Int, status: String?): String {
    // Appends in the order action, id, status, productId. For example, buildString("buy", 16, 7,
    // 42, "ok") gives buy7ok42, and capacity only presizes the builder.
    return StringBuilder(capacity).append(action).append(id).append(status).append(productId).toString()
}

fun getTimeInUnits(startTime: java.util.Calendar, unit: Long): Long {
    // Epoch milliseconds are divided with truncation, so unit 1000 gives whole seconds, and unit 0
    // throws ArithmeticException.
    return startTime.time.time / unit
}

fun combineHash(a: Int, b: Int, c: Int, shift: Int, initial: Int): Int {
    // The sum wraps on Int overflow before rotating. For example, 1, 2 and 3 with shift 4 and
    // initial 10 give 6, which rotates to 96, so the result is 106.
    return Integer.rotateLeft(a + b + c, shift) + initial
}

fun concatWithException(message: String, ex: Exception?): String {
    return StringBuilder(message).append(ex).toString()
}

fun getResourceString(context: Context, resId: Int, callback: String?): String {
    return context.resources.getString(resId)
}

fun getViewResourceString(view: AppCompatImageView, resId: Int, callback: String?): String {
    return view.resources.getString(resId)
}

fun writeInteger(parcel: Parcel, flags: Int, value: Int?) {
    parcel.writeInt(flags)
    // A null value throws NullPointerException after the flag is already written.
    parcel.writeInt(value!!)
}

fun writeBoolean(parcel: android.os.Parcel, flag: Int, value: Boolean?) {
    parcel.writeInt(flag)
    parcel.writeInt(if (value!!) 1 else 0)
}

fun appendAndConvert(stringBuilder: StringBuilder, prefix: String, suffix: String): String {
    // The caller's builder keeps prefix and suffix afterwards, so repeated calls on one builder
    // pass longer text to hashKey.
    stringBuilder.append(prefix)
    stringBuilder.append(suffix)
    return GomoStringDatabase.hashKey(stringBuilder.toString())
}

fun getPackageDetailString(context: MyPackageDetailActivity, resId: Int, callback: String?): String {
    return context.resources.getString(resId)
}

fun getShopPackageDetailString(context: ShopPackageDetailActivity, resId: Int, callback: String?): String {
    return context.resources.getString(resId)
}

fun appendMapping(sb: java.lang.StringBuilder, key: org.bouncycastle.asn1.DERObjectIdentifier, money: java.util.HashMap<Any, Any>, paymentId: String, secret: String): java.lang.StringBuilder {
    // The map key is sb's whole text once the identifier is appended, and the returned builder is
    // a new one seeded with the last argument, not sb.
    sb.append(key)
    money.put(sb.toString(), paymentId)
    return java.lang.StringBuilder(secret)
}

fun registerMapping(stringBuilder: StringBuilder, oid: org.bouncycastle.asn1.DERObjectIdentifier, provider: org.bouncycastle.jce.provider.BouncyCastleProvider, engine: String) {
    stringBuilder.append(oid)
    // Provider is a Hashtable, so put replaces any earlier engine under the same string.
    provider.put(stringBuilder.toString(), engine)
}

fun readListItem(creator: Parcelable.Creator<*>, source: android.os.Parcel, list: java.util.ArrayList<Any>, index2: Int, index: Int): Int {
    list.add(creator.createFromParcel(source))
    return index2 + index
}

fun throwUnsupported(subscriber: Flow.Subscriber<*>) {
    throw NullPointerException()
}
