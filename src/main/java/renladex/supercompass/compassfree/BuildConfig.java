package renladex.supercompass.compassfree;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
