package b.d.f;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the growable lists: a list that can be frozen. While e is true it may change; once e is
 * cleared every change throws.
 */
public abstract class c<E> extends AbstractList<E> {
    public boolean e = true;

    /**
     * Every change calls this first; it throws once e is false.
     */
    public void c() {
        if (!e) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Checks before any element is added, so a frozen list stays unchanged.
        c();
        return super.addAll(collection);
    }
}
