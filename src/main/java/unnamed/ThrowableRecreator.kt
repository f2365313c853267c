/*
 * Wraps a throwable in a new instance made through the given constructor, with arity choosing
 * which parameter shape is passed. Any exception from the reflective call or the cast turns into
 * null instead of propagating.
 */
package unnamed

import java.lang.reflect.Constructor

// Builds a new throwable through the given constructor with the original as its cause; null if that fails
class ThrowableRecreator(
    private val arity: Int,
    private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {
    override fun invoke(cause: Throwable): Throwable? {
        return when (arity) {
            0 -> try {
                // Arity 0 expects a (String, Throwable) constructor. The message passed may be
                // null.
                constructor.newInstance(cause.message, cause) as Throwable
            } catch (e: Throwable) {
                null
            }
            1 -> try {
                constructor.newInstance(cause) as Throwable
            } catch (e: Throwable) {
                null
            }
            // Arity 2 expects a single String constructor, with the cause attached afterward.
            // initCause throws if the constructor already set a cause, and that case also yields
            // null.
            2 -> try {
                (constructor.newInstance(cause.message) as Throwable).apply { initCause(cause) }
            } catch (e: Throwable) {
                null
            }
            3 -> try {
                (constructor.newInstance() as Throwable).apply { initCause(cause) }
            } catch (e: Throwable) {
                null
            }
            else -> throw NullPointerException()
        }
    }
}
