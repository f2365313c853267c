package b.d.f;

/**
 * Bytes that a parser reads a message from.
 */
public abstract class j_2 {
}
