/*
 * Acts as a no-argument Kotlin function whose invoke returns the instance held by
 * ServiceManagerLib.Holder, fetching it on each call.
 */
package th.co.bribeza.kyc_lib.network;

import kotlin.jvm.functions.Function0;

public final class ServiceManagerLibProvider implements Function0 {
  @Override
  public final Object invoke() {
    return ServiceManagerLib.Holder.INSTANCE.getInstance();
  }
}
