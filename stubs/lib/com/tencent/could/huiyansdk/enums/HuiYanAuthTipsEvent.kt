// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.enums

/** Prompts the SDK shows during a run. */
enum class HuiYanAuthTipsEvent { NONE }
