/*
 * Kotlin no-argument function that runs one screen action chosen by an integer code. The stored
 * base activity is cast to the type that code expects: code 0 needs the terms screen, code 1 the
 * card preparation screen, and any other code the face-scan screen. A code paired with the wrong
 * activity type throws ClassCastException. Every branch returns Unit.INSTANCE, because Function0
 * must return a value.
 */
package th.co.bribeza.kyc_lib.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity;

public final class SafeAreaFunction implements Function0 {
    // Selects which activity action this function runs
    public final int actionId;
    public final KycBaseSafeAreaActivity activity;

    public SafeAreaFunction(KycBaseSafeAreaActivity kycBaseSafeAreaActivity, int i) {
        this.actionId = i;
        this.activity = kycBaseSafeAreaActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        KycBaseSafeAreaActivity kycBaseSafeAreaActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                KycTermAndConditionActivity kycTermAndConditionActivity = (KycTermAndConditionActivity) kycBaseSafeAreaActivity;
                // The terms screen is closed with result "98", which differs from the "20" used by
                // its exit dialog.
                kycTermAndConditionActivity.finishWithResult("98");
                return unit;
            }
            case 1: {
                PrepareCardActivity prepareCardActivity = (PrepareCardActivity) kycBaseSafeAreaActivity;
                prepareCardActivity.handleBackPress();
                return unit;
            }
            default: {
                // Any code other than 0 and 1 ends up here, so an unexpected code still expects a
                // PrepareFaceScanActivity.
                PrepareFaceScanActivity prepareFaceScanActivity = (PrepareFaceScanActivity) kycBaseSafeAreaActivity;
                prepareFaceScanActivity.completeFlow();
                return unit;
            }
        }
    }
}
