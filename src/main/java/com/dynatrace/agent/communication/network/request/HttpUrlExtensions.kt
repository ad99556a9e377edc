/*
 * URL-builder helpers that DataRequestFactory calls in order: fixed app identification fields,
 * optional retry fields, and a final query checksum that rebuilds the URL and appends qc and end.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.model.RetryInfo
import com.dynatrace.agent.storage.db.EndPointInfo
import okhttp3.HttpUrl
import java.util.zip.CRC32

internal fun HttpUrl.Builder.addAppParameters(
    endPoint: EndPointInfo,
    registrationTime: Long,
) {
    this
        .addQueryParameter("ty", "mb")
        .addQueryParameter("pv", "4")
        .addQueryParameter("tt", "android")
        .addQueryParameter("av", "8.331.1.1004")
        .addQueryParameter("ai", endPoint.applicationId)
        .addQueryParameter("cr", registrationTime.toString())
}

internal fun HttpUrl.Builder.addRetryParameters(info: RetryInfo?) {
    // A null RetryInfo adds nothing, and a null reason adds rc alone.
    if (info != null) {
        addQueryParameter("rc", info.count.toString())
        info.reason?.let { addQueryParameter("rr", it) }
    }
}

internal fun HttpUrl.Builder.addQueryChecksum(): HttpUrl {
    val builder = this.build().let { url ->
        val query = url.encodedQuery
        // The checksum is CRC32 over the percent-encoded query built so far; if there is no query
        // it is null, and qc is then added without a value.
        val checksum = query?.let {
            val bytes = it.toByteArray()
            CRC32().also { crc -> crc.update(bytes) }.value.toString()
        }

        url.newBuilder().addQueryParameter("qc", checksum).addQueryParameter("end", "1")
    }

    return builder.build()
}
