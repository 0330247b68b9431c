/*
 * Holds map mode settings read through final getters; the constructor overrides the field
 * defaults, leaving primaryMode 1, enabled 0, secondaryMode 0 and bufferSize 8.
 */
package com.tencent.map.core;

public class MapOptions {
    private int bufferSize = 12;
    private int enabled = 1;
    private int primaryMode = 1;
    private int secondaryMode = 0;

    public MapOptions() {
        new StringBuilder("argument: ").append(this.primaryMode).append(" ").append(this.enabled).append(" ").append(this.secondaryMode);
        this.primaryMode = 1;
        this.enabled = 0;
        this.secondaryMode = 0;
        if (this.enabled == 0) {
            this.secondaryMode = 0;
        }
        this.bufferSize = 8;
    }

    /**
     * Empty here; a subclass can override this and the next two methods, since neither the class
     * nor they are final.
     */
    public void handleData(byte[] buff, int length) {
    }

    public void handleResult(LocationUpdate result) {
    }

    public void setPrimaryMode(int mode) {
    }

    public final int getPrimaryMode() {
        return this.primaryMode;
    }

    public final int getSecondaryMode() {
        return this.secondaryMode;
    }

    public final int getEnabled() {
        return this.enabled;
    }
}
