package app.guide4;

/**
 * The two guide layouts, with conversions to and from the indices 0 and 1.
 */
public enum ViewMode {

    GRID,
    LIST;

    public static ViewMode fromIndex(int index) {
        switch (index) {
            case 0:
                return ViewMode.GRID;
            case 1:
                return ViewMode.LIST;
        }
        // Any index other than 0 or 1 yields null.
        return null;
    }

    public static int toIndex(ViewMode mode) {
        // A null mode makes this switch throw NullPointerException.
        switch (mode) {
            case GRID:
                return 0;
            case LIST:
                return 1;
        }
        return 0;
    }

}
