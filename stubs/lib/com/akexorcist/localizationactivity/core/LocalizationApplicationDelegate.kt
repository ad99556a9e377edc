// Stand-in for com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate of the akexorcist
// Localization library, which is not served by Maven Central. The app only declares a field of this type
// (GomoLocalization.localizationDelegate); the locale work of the application goes through LocalizationUtility.
package com.akexorcist.localizationactivity.core

class LocalizationApplicationDelegate
