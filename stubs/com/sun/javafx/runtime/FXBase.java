// Stand-in for the JavaFX 1.x runtime (no registry serves it): the base of every compiled class.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public class FXBase implements FXObject {
    public FXBase() {
    }

    /** Skips initialization, so an object literal can set its variables first. */
    public FXBase(boolean dummy) {
    }

    public static int VCNT$() { return 0; }

    public int count$() { return VCNT$(); }

    /** map[offsets[k]] is k + 1; every other variable maps to 0. */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public void addTriggers$() {}

    public void applyDefaults$() {
        for (int i = 0, count = count$(); i < count; i++) {
            applyDefaults$(i);
        }
    }

    public void applyDefaults$(int varNum) {}

    public void complete$() {
        userInit$();
        postInit$();
    }

    public void userInit$() {}

    public void postInit$() {}

    public boolean isInitialized$(int varNum) { return false; }

    public Location loc$(int varNum) { return null; }
}
