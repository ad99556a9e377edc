/*
 * Handles activity results on the login settings screen in two modes chosen by the action number.
 * Mode 0 ignores the returned result and re-runs the biometric capability check. On success it
 * marks the resume as checked, then either sends the user to PIN verification tagged "bio" or
 * shows the biometric prompt; on any other status it marks the profile verified and turns the
 * biometric switch off. Any other mode shows the prompt only when the launched activity returned
 * result code -1.
 */
package th.com.braravia.android.gomomobile.module.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.biometric.BiometricManager;

import th.com.braravia.android.common.database.model.LoginSettingData;
import th.com.braravia.android.gomomobile.databinding.ActivitySettingsLoginBinding;

public final class BiometricResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final SettingsLoginActivity activity;

    public BiometricResultCallback(SettingsLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult p1) {
        SettingsLoginActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                 ActivityResult result = (ActivityResult) p1;

                // Only a return of 0, BiometricManager's success code, enables the flow; every
                // other status code falls to the default branch.
                switch (BiometricManager.from(activity).canAuthenticate(15)) {
                    case 0 -> {
                        activity.setResumeChecked(true);
                        LoginSettingData loginSettings = activity.getLoginSettings();
                        // Missing settings are treated like an inactive PIN, so the biometric
                        // prompt appears directly only when a PIN is already active.
                        if (loginSettings != null) {
                            if (!loginSettings.isActivePin()) {
                                activity.openPinVerification("bio");
                            } else {
                                activity.showBiometricPrompt();
                            }
                        } else {
                            activity.openPinVerification("bio");
                        }

                    }
                    default -> {
                        // The switch is turned off after a failed check so it does not show
                        // biometrics as enabled.
                        activity.setProfileVerified(true);
                        ((ActivitySettingsLoginBinding) activity.getBinding()).biometricSwitch.setChecked(false);
                    }
                }

            }
            default -> {
                 ActivityResult result = (ActivityResult) p1;
                // -1 is Activity.RESULT_OK; a cancelled or failed result leaves the prompt unshown
                // and the resume flag untouched.
                if (result.getResultCode() == -1) {
                    activity.showBiometricPrompt();
                    activity.setResumeChecked(true);
                }

            }
        }

    }
}
