package th.co.bribeza.kyc_lib.network;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * One class serves four callers; the kind field picks which coroutine body carries the response.
 */
public final class HttpResponseRouter implements HttpResponseHandler {
  public final int kind;
  public final LifecycleCoroutineScope scope;
  public final HttpResponseHandler handler;

  /**
   * The kind is fixed at construction: 0 for get, 1 for post, 2 for multipart post, and anything
   * else for the code-only get.
   */
  public HttpResponseRouter(
      LifecycleCoroutineScope lifecycleCoroutineScopeImpl,
      HttpResponseHandler httpResponseHandler,
      int n) {
    this.kind = n;
    this.scope = lifecycleCoroutineScopeImpl;
    this.handler = httpResponseHandler;
  }

  @Override
  public final void onHttpResponse(int n, String str) {
    // Delivers the response to the handler on the main dispatcher.
    switch (this.kind) {
      case 0:
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // Launches on the given lifecycle scope with the main dispatcher, so the handler runs on
        // the UI thread and is cancelled with the lifecycle.
        BuildersKt.c(
            scope,
            MainDispatcherLoader.a,
            new AsyncHttpClient$httpResponseGet$1$1$1(handler, str, n, null),
            2);
        break;
      case 1:
        DefaultScheduler defaultScheduler2 = Dispatchers.a;
        BuildersKt.c(
            scope,
            MainDispatcherLoader.a,
            new AsyncHttpClient$httpResponsePost$1$1$1(handler, str, n, null),
            2);
        break;
      case 2:
        DefaultScheduler defaultScheduler3 = Dispatchers.a;
        BuildersKt.c(
            scope,
            MainDispatcherLoader.a,
            new AsyncHttpClient$httpresponsepostMultipath$1$1$1(handler, str, n, null),
            2);
        break;
      // Every kind outside 0 to 2 ends up here, so a mistyped kind still delivers the response,
      // through the code-only path.
      default:
        DefaultScheduler defaultScheduler4 = Dispatchers.a;
        BuildersKt.c(
            scope,
            MainDispatcherLoader.a,
            new AsyncHttpClientGetOnlyCode$httpResponseGet$1$1$1(handler, str, n, null),
            2);
        break;
    }
  }
}
