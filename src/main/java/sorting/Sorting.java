package sorting;

/**
 * A sort column and its direction.
 */
public abstract class Sorting {
    public enum Direction { ASC, DESC }

    public final Direction direction;

    protected Sorting(Direction direction) {
        this.direction = direction;
    }
}
