package mobi.weldelio.go.launcherex.jellybeantheme;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
