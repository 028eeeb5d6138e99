// Stand-in for the JavaFX 1.x runtime (no registry serves it): locations built from others.
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;

public class Locations {
    /**
     * A location that follows the one its selector pushes, selected again whenever the selector's
     * arguments change; a select through null gives the default.
     */
    public static Location makeBoundSelect(TypeInfo<?> type, boolean lazy, SBECL<?> selector) {
        Location result = type == TypeInfo.Float ? FloatVariable.make() : ObjectVariable.make();
        selector.select = true;
        return result.bind(lazy, selector, null);
    }
}
