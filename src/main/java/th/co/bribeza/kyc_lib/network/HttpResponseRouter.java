/*
 * Wraps another HttpResponseHandler and passes each response to it by launching a coroutine in the
 * given lifecycle scope on the main dispatcher. onHttpResponse returns at once, and the wrapped
 * handler runs later on the main thread. Every kind value takes the same path, so kind does not
 * change what happens. If the scope is already cancelled, for example after its lifecycle was
 * destroyed, the launched coroutine may never run its body, and the handler is then not called.
 */
package th.co.bribeza.kyc_lib.network;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HttpResponseRouter implements HttpResponseHandler {
  public final int kind;
  public final LifecycleCoroutineScope scope;
  public final HttpResponseHandler handler;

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
        // CoroutineStart.DEFAULT schedules the coroutine right away. Each call builds a new lambda
        // holding its own status code and text, so a later response cannot overwrite an earlier
        // one still waiting to run.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, deliver(n, str));
        break;
      case 1:
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, deliver(n, str));
        break;
      case 2:
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, deliver(n, str));
        break;
      default:
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, deliver(n, str));
        break;
    }
  }

  /** The coroutine body that hands the response to the handler. */
  private Function2<CoroutineScope, Continuation<? super Unit>, Object> deliver(int n, String str) {
    // The scope and continuation arguments are unused; returning Unit.INSTANCE supplies the result
    // that the Function2 coroutine body must produce.
    return (coroutineScope, continuation) -> {
      handler.onHttpResponse(n, str);
      return Unit.INSTANCE;
    };
  }
}
