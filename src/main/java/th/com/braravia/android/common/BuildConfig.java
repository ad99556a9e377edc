package th.com.braravia.android.common;

public final class BuildConfig {
}
