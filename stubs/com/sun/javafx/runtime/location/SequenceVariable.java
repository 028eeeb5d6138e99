// Stand-in for the JavaFX 1.x runtime (no registry serves it): a sequence variable (default empty).
// Every change stores a new sequence, so the old one seen by others never changes.
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public class SequenceVariable<T> extends Location {
    SequenceVariable() { super(copy(null), copy(null)); }

    public static <T> SequenceVariable<T> make() { return new SequenceVariable<>(); }

    private static <T> ObjectArraySequence<T> copy(Sequence<? extends T> seq) {
        int size = seq != null ? seq.size() : 0;
        ObjectArraySequence<T> result = new ObjectArraySequence<>(size, TypeInfo.<T>getTypeInfo());
        for (int i = 0; i < size; i++) {
            result.add(seq.get(i));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public Sequence<T> getAsSequence() { return (Sequence<T>) value; }

    public Sequence<T> setAsSequence(Sequence<? extends T> seq) {
        put(copy(seq));
        return getAsSequence();
    }

    public int size() { return getAsSequence().size(); }

    /** null past the end. */
    public T get(int index) {
        return index >= 0 && index < size() ? getAsSequence().get(index) : null;
    }

    /** Setting index size appends. */
    public T set(int index, T element) {
        ObjectArraySequence<T> seq = copy(getAsSequence());
        if (index == seq.size()) {
            seq.add(element);
        } else {
            seq.set(index, element);
        }
        put(seq);
        return element;
    }
}
