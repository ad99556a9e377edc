/*
 * Adds a fixed set of headers to every outgoing OkHttp request and leaves the method and body
 * unchanged.
 */
package app.headers

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    @JvmField val headers: LinkedHashMap<String, String>,
    // Every mode copies the headers onto the request in the same way.
    @JvmField val mode: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        // header() replaces any value the request already has under the same name, and the
        // LinkedHashMap applies the headers in insertion order. An empty map leaves the request as
        // it was.
        headers.forEach { (key, header) ->
            requestBuilder.header(key, header)
        }
        requestBuilder.method(original.method, original.body)
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
