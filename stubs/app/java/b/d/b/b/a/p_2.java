/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.a;

/** The request configuration; -1 means a value is not set. */
public class p_2 {
    public int a = -1;
    public int b = -1;
}
