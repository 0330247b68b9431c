/*
 * Routes initialize, authenticate and release as static calls to the MapEngine instance obtained
 * when this class loads, returning the engine's results unchanged.
 */
package com.tencent.map.core;

import android.content.Context;

import com.tencent.map.engine.MapEngine;

public final class MapSdkFacade {
    private static MapSdkFacade instance = null;
    private static MapEngine delegate = MapEngine.getInstance();

    /**
     * Creates the one instance on first call; the synchronized static method and the inner block
     * both lock MapSdkFacade.class, so concurrent callers get the same object.
     */
    public static synchronized MapSdkFacade getInstance() {
        MapSdkFacade mapSdkFacade;
        synchronized (MapSdkFacade.class) {
            if (instance == null) {
                instance = new MapSdkFacade();
            }
            mapSdkFacade = instance;
        }
        return mapSdkFacade;
    }

    public static boolean initialize(Context context, MapOptions options) {
        return delegate.initialize(context, options);
    }

    public static boolean authenticate(String id, String token) {
        return delegate.authenticate(id, token);
    }

    public static void release() {
        delegate.release();
    }
}
