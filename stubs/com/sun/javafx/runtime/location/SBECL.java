// Stand-in for the JavaFX 1.x runtime (no registry serves it): a bound expression over up to two
// argument locations; compute() gives the bound location its value through pushValue. Added as a
// change listener, it hears onChange instead.
package com.sun.javafx.runtime.location;

public abstract class SBECL<T> {
    protected final int id;
    protected Object arg$0;
    protected Object arg$1;
    protected Object[] moreArgs;
    /** Bit 1: arg$0 is a dependency, bit 2: arg$1 is. */
    private final int dependents;
    private Location target;
    /** A selector pushes the location that its target follows. */
    boolean select;

    public SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.moreArgs = moreArgs;
        this.dependents = dependents;
    }

    public SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
        this(id, arg$0, arg$1, moreArgs, 0);
    }

    public abstract void compute();

    protected void pushValue(Object value) {
        if (select) {
            target.bind(false, (Location) value);
        } else {
            target.put(value);
        }
    }

    public void onChange(float oldValue, float newValue) {
    }

    void bindTo(Location location) {
        target = location;
        if ((dependents & 1) != 0 && arg$0 instanceof Location) {
            ((Location) arg$0).addChangeListener(this);
        }
        if ((dependents & 2) != 0 && arg$1 instanceof Location) {
            ((Location) arg$1).addChangeListener(this);
        }
        update();
    }

    private void update() {
        try {
            compute();
        } catch (NullPointerException throughNull) {
            // A select or expression through null gives the default value.
            if (select) {
                target.bind(false, null);
            } else {
                target.setDefault();
            }
        }
    }

    void changed(Object oldValue, Object newValue) {
        if (target != null) {
            update();
        } else if (oldValue instanceof Float && newValue instanceof Float) {
            onChange((Float) oldValue, (Float) newValue);
        }
    }
}
