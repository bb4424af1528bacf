package tasks;

/**
 * Told when a task finishes.
 */
public interface CompletionListener<T> {
    void deliverResult(TaskResult<T> result);
}
