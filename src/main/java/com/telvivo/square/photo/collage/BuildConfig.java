package com.telvivo.square.photo.collage;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
