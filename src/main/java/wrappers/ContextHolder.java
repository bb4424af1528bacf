package wrappers;

/**
 * Wraps one object, such as a Context, to be handed to a client.
 */
public final class ContextHolder<T> {
    public final T value;

    public ContextHolder(T value) {
        this.value = value;
    }
}
