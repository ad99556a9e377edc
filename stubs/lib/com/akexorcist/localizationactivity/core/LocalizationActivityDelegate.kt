// Stand-in for com.akexorcist.localizationactivity.core.LocalizationActivityDelegate of the akexorcist
// Localization library, which is not served by Maven Central. Only the members the app calls, written from the
// callers: the activity whose language is set.
package com.akexorcist.localizationactivity.core

import android.app.Activity

class LocalizationActivityDelegate(val activity: Activity)
