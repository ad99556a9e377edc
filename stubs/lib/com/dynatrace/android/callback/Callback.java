// Stand-in for com.dynatrace.android.callback.Callback of the Dynatrace OneAgent runtime, which is not served
// by Maven Central. Only the members the app calls, written from the callers. The agent's build plugin put these
// calls around click handlers and HttpURLConnection use; this stand-in records nothing and sends nothing: the
// click hooks only log, the connection hooks do what the wrapped connection call does.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class Callback {

    private Callback() {
    }

    /** Application start hook. */
    public static void l(Application application) {
        Timber.v("monitoring: application %s", application);
    }

    /** Start of a click handler. */
    public static void j(View view) {
        Timber.v("monitoring: click on %s", view);
    }

    /** End of a click handler. */
    public static void k() {
        Timber.v("monitoring: click handled");
    }

    /** A connection was opened. */
    public static void u(URLConnection connection) {
        Timber.v("monitoring: connection to %s", connection.getURL());
    }

    /** {@link HttpURLConnection#connect()}. */
    public static void a(HttpURLConnection connection) throws IOException {
        connection.connect();
    }

    /** {@link HttpURLConnection#getOutputStream()}. */
    public static OutputStream f(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    /** {@link HttpURLConnection#getResponseCode()}. */
    public static int h(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    /** {@link HttpURLConnection#getInputStream()}. */
    public static InputStream e(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    /** {@link HttpURLConnection#getResponseMessage()}. */
    public static String i(HttpURLConnection connection) throws IOException {
        return connection.getResponseMessage();
    }

    /** {@link HttpURLConnection#getHeaderFields()}. */
    public static Map<String, List<String>> d(HttpURLConnection connection) {
        return connection.getHeaderFields();
    }

    /** A request ended with an error status. */
    public static void v(HttpURLConnection connection) {
        Timber.v("monitoring: error response from %s", connection.getURL());
    }
}
