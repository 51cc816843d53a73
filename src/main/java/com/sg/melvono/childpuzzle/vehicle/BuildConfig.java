package com.sg.melvono.childpuzzle.vehicle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
