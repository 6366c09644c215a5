package sorting;

/**
 * The sort direction that the sort dialog offers and the preferences store by name.
 */
public final class SortOptions {
    private SortOptions() {
    }

    public enum SortOrder {
        ASC,
        DESC
    }
}
