package cn.valnevel.app.HeartCount_G12;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
