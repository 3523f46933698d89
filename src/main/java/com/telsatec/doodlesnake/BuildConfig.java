package com.telsatec.doodlesnake;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
