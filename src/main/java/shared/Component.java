package shared;

/**
 * A component that MultiCallback can hold.
 */
public interface Component {
}
