package b.d.f;

/**
 * Input that a parser reads a message from.
 */
public abstract class i_2 {
}
