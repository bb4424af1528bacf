package tasks;

/**
 * A finished task: its value, the exception it failed with, or cancelled.
 */
public final class TaskResult<T> {
    public final T value;
    public final Exception exception;
    public final boolean canceled;

    public TaskResult(T value, Exception exception, boolean canceled) {
        this.value = value;
        this.exception = exception;
        this.canceled = canceled;
    }

    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Exception getException() {
        return exception;
    }
}
