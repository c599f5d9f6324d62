package belrivo.logo.football;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
