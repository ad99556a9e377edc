/*
 * Acts as a no-argument Kotlin function whose invoke returns
 * AuthRepository.Companion.getINSTANCE() on each call.
 */
package th.co.bribeza.kyc_lib.network.repository;

import kotlin.jvm.functions.Function0;

public final class AuthRepositoryProvider implements Function0 {
  @Override
  public final Object invoke() {
    return AuthRepository.Companion.getINSTANCE();
  }
}
