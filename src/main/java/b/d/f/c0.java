package b.d.f;

import java.io.IOException;

/**
 * Thrown when the bytes don't form a valid message.
 */
public class c0 extends IOException {
}
