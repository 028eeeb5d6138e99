// Stand-in for the JavaFX 1.x launcher (no registry serves the runtime).
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import java.lang.reflect.Method;
import javax.swing.SwingUtilities;

public class Main {
    /** Calls the static javafx$run$ of the class named by args[0] with the other arguments, on the Swing thread. */
    public static void main(String[] args) throws Exception {
        Method run = Class.forName(args[0]).getMethod("javafx$run$", Sequence.class);
        ObjectArraySequence<String> arguments = new ObjectArraySequence<>(args.length, TypeInfo.<String>getTypeInfo());
        for (int i = 1; i < args.length; i++) {
            arguments.add(args[i]);
        }
        SwingUtilities.invokeAndWait(() -> {
            try {
                run.invoke(null, arguments);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        });
    }
}
