package b.d.f;

/**
 * The extensions a parser may meet.
 */
public class q_2 {
}
