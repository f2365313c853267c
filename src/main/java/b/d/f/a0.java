package b.d.f;

import java.util.List;

/**
 * Helpers shared by the growable lists.
 */
public final class a0 {
    /**
     * Returns the value unchanged; null throws NullPointerException instead.
     */
    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * A list that can make a copy of itself with a given capacity.
     */
    public interface c<E> extends List<E> {
        c<E> J(int capacity);
    }
}
