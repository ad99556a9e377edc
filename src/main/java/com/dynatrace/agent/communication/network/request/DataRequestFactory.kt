/*
 * Turns a DataRequest into an OkHttp POST request. The text body is gzipped. The URL then gets
 * app, event-type, priority, body-checksum, compression, timestamp, retry and sequence parameters.
 * addQueryChecksum closes it with a checksum of the whole query.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.datasource.DataRequest
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream

internal class DataRequestFactory(private val timeSupplier: () -> Long) {
    fun createRequest(request: DataRequest): Request {
        val endPoint = request.endPointInfo
        val body = request.body

        val byteStream = ByteArrayOutputStream()
        // use closes the writer, which finishes the gzip stream; reading byteStream before the
        // close would give an incomplete payload.
        GZIPOutputStream(byteStream).bufferedWriter().use { it.write(body) }
        val gzipBody = byteStream.toByteArray()

        val mediaType = "application/octet-stream".toMediaType()

        val headersBuilder = Headers.Builder().add("accept-encoding", "gzip")
        val requestBody = gzipBody.toRequestBody(mediaType)
        val urlBuilder = endPoint.url.toHttpUrl().newBuilder()
        urlBuilder.addAppParameters(endPoint, request.metadata.info.value)
        val priority = if (request.highPriority) "high" else null
        urlBuilder.addQueryParameter("cy", "event")
        // Priority is only sent for high priority requests
        if (priority != null) {
            urlBuilder.addQueryParameter("pr", priority)
        }
        // bc is the CRC32 of the compressed bytes rather than the original text, and st is read
        // from timeSupplier at build time.
        urlBuilder
            .addQueryParameter(
                "bc",
                CRC32().also { it.update(gzipBody) }.value.toString(),
            )
            .addQueryParameter("co", "gzip")
            .addQueryParameter("st", timeSupplier().toString())
        urlBuilder.addRetryParameters(request.retryInfo)
        // si is added only when the request has a sequence number.
        request.sequenceNumber?.let { urlBuilder.addQueryParameter("si", it.toInt().toString()) }
        // Must run last, because the checksum covers only the parameters added before it.
        val url = urlBuilder.addQueryChecksum()

        return Request.Builder()
            .post(requestBody)
            .headers(headersBuilder.build())
            .url(url)
            .build()
    }
}
