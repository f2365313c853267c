package b.d.f;

/**
 * Marks a list that stores primitives without boxing them.
 */
public interface a1 {
}
