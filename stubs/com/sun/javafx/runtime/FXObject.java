// Stand-in for the JavaFX 1.x runtime (no registry serves it): the init protocol of a compiled object.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public interface FXObject {
    void initialize$();
    void addTriggers$();
    void applyDefaults$();
    void applyDefaults$(int varNum);
    void complete$();
    void userInit$();
    void postInit$();
    int count$();
    boolean isInitialized$(int varNum);
    Location loc$(int varNum);
}
