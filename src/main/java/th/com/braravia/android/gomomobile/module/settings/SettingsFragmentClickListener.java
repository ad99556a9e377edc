/*
 * Dispatches clicks on the settings fragment by action number. Action 0 opens the mission web view
 * in "toggle" mode, and action 1 launches SettingsLoginActivity through the fragment's result
 * launcher. Actions 2 and 3 open the language and update-version screens, action 4 chooses between
 * the mission web view and SpeedToggleActivity from the profile, and any other value logs out.
 * Each branch brackets its work with Callback.j and Callback.k, calling k on both normal return
 * and rethrown failure.
 */
package th.com.braravia.android.gomomobile.module.settings;

import android.content.Intent;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper;
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo;
import th.com.braravia.android.gomomobile.module.mission.MissionFragment;
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility;

public final class SettingsFragmentClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int action;

    public SettingsFragmentClickListener(SettingsFragment fragment, int action) {

        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (action) {
            case 0 -> {
                Callback.j(view);
                try {

                    // MissionFragment.url and MissionFragment.token are static fields read at
                    // click time, so whatever values they hold at that moment are used.
                    UrlSchemeUtility.openMissionWebView(fragment, MissionFragment.url, MissionFragment.token, "toggle");


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 1 -> {
                Callback.j(view);
                try {


                    // Launching through getResultLauncher instead of openActivity lets the
                    // fragment receive the result when SettingsLoginActivity finishes;
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    Intent intent = new Intent(fragment.requireContext(), SettingsLoginActivity.class);
                    fragment.getResultLauncher().launch(intent);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 2 -> {
                Callback.j(view);
                try {

                    fragment.openActivity(LanguagesChangeActivity.class, -1, null, -1);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 3 -> {
                Callback.j(view);
                try {

                    fragment.openActivity(UpdateVersionActivity.class, -1, null, -1);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 4 -> {
                Callback.j(view);
                try {

                    ProfileInfo profileInfo = fragment.getProfileInfo();
                    // The web view opens only when a profile is loaded and its tour flag is false.
                    // Example: isTourToggle false opens the web view, while true or a null profile
                    // goes straight to SpeedToggleActivity.
                    if (profileInfo != null && !profileInfo.isTourToggle()) {
                        UrlSchemeUtility.openMissionWebView(fragment, MissionFragment.url, MissionFragment.token, "toggle");
                    } else {
                        fragment.openActivity(SpeedToggleActivity.class, -1, null, -1);

                    }


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            default -> {
                Callback.j(view);
                try {

                    // Every action number outside 0 to 4 reaches logout.
                    SettingsFragment.logout(fragment);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
        }
    }
}
