/*
 * Builds a MessageType from an i_2 or j_2 input; only b declares c0.
 */
package b.d.f;

public interface z0<MessageType> {
    MessageType a(i_2 input, q_2 extensionRegistry);

    MessageType b(j_2 input, q_2 extensionRegistry) throws c0;
}
