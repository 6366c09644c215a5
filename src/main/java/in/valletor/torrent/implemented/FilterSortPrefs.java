/*
 * Stores the sort and filter choices as two integer preferences and converts them to and from the
 * values the UI uses. The sort position packs option and direction: each pair of positions from 0
 * to 11 is one option id, even for ascending and odd for descending, and 12 stands for option 0.
 * The filter position, from 0 to 6, maps to a radio button id and its label.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

import in.valletor.torrent.R;

import sorting.SortOptions;

public abstract class FilterSortPrefs {
    /**
     * Even positions and the default 12 give ASC, odd ones give DESC, and any value outside 0 to
     * 12 also gives DESC; for example, position 7 gives DESC.
     */
    public static SortOptions.SortOrder sortOrder(Context ctx) {
        switch (AppPrefs.getPrefs(ctx).getInt("sorting spinner position", 12)) {
            case 0, 2, 4, 6, 8, 10, 12:    //ASC order
                return SortOptions.SortOrder.ASC;
            case 1, 3, 5, 7, 9, 11:
                return SortOptions.SortOrder.DESC;
            default:
                return SortOptions.SortOrder.DESC;
        }
    }

    // maps the stored spinner position to its sort option id
    public static int sortOptionId(Context ctx) {
        // Position 12 and any unknown value fall through to option 0; for example, positions 4 and
        // 5 both give option 1.
        switch (AppPrefs.getPrefs(ctx).getInt("sorting spinner position", 12)) {
            case 0, 1:
                return 2;
            case 2, 3:
                return 3;
            case 4, 5:
                return 1;
            case 6, 7:
                return 4;
            case 8, 9:
                return 5;
            case 10, 11:
                return 6;
        }
        return 0;
    }

    /**
     * Inverse of sortOptionId and sortOrder: the option picks the pair and the order picks its
     * even or odd member, so option 1 with DESC stores 5. Option 0 and any unknown option store
     * 12. Any order string other than "ASC" counts as descending, and a null order throws
     * NullPointerException.
     */
    public static int saveSortSelection(Context ctx, int sortOptionId, String sortOrder) {
        int position = 12;
        if (sortOrder.equals(SortOptions.SortOrder.ASC.name())) { // if ascending order
            switch (sortOptionId) {
                case 0:
                    position = 12;
                    break;
                case 2:
                    position = 0;
                    break;
                case 3:
                    position = 2;
                    break;
                case 1:
                    position = 4;
                    break;
                case 4:
                    position = 6;
                    break;
                case 5:
                    position = 8;
                    break;
                case 6:
                    position = 10;
                    break;
                default:
                    break;
            }
        } else { // if descending order(DESC)
            switch (sortOptionId) {
                case 0:
                    position = 12;
                    break;
                case 2:
                    position = 1;
                    break;
                case 3:
                    position = 3;
                    break;
                case 1:
                    position = 5;
                    break;
                case 4:
                    position = 7;
                    break;
                case 5:
                    position = 9;
                    break;
                case 6:
                    position = 11;
                    break;
                default:
                    break;
            }
        }
        // apply writes in the background, so callers should use the returned position right away.
        AppPrefs.getPrefs(ctx).edit().putInt("sorting spinner position", position).apply();
        return position;
    }

    /**
     * Position 0 and any unknown value give radio_none.
     */
    public static int filterRadioId(Context ctx) {
        switch (AppPrefs.getPrefs(ctx).getInt("filter radio_selection position", 0)) {
            case 1:
                return R.id.radio_checking;
            case 2:
                return R.id.radio_error;
            case 3:
                return R.id.radio_paused;
            case 4:
                return R.id.radio_queue;
            case 5:
                return R.id.radio_running;
            case 6:
                return R.id.radio_stalled;
            case 0:
            default:
                return R.id.radio_none;
        }
    }

    /**
     * Uses the same position order as filterRadioId and returns the label string for each
     * position.
     */
    public static String filterLabel(Context ctx) {
        switch (AppPrefs.getPrefs(ctx).getInt("filter radio_selection position", 0)) {
            case 1:
                return ctx.getString(R.string.radio_checking);
            case 2:
                return ctx.getString(R.string.radio_errored);
            case 3:
                return ctx.getString(R.string.radio_paused);
            case 4:
                return ctx.getString(R.string.radio_queued);
            case 5:
                return ctx.getString(R.string.radio_running);
            case 6:
                return ctx.getString(R.string.radio_stalled);
            case 0:
            default:
                return ctx.getString(R.string.radio_none);
        }
    }

    /**
     * Inverse of filterRadioId; an unknown view id stores 0, the no-filter position.
     */
    public static int saveFilterSelection(Context ctx, int id) {
        int position = 0;
        if (id == R.id.radio_none) {
            position = 0;
        } else if (id == R.id.radio_checking) {
            position = 1;
        } else if (id == R.id.radio_error) {
            position = 2;
        } else if (id == R.id.radio_paused) {
            position = 3;
        } else if (id == R.id.radio_queue) {
            position = 4;
        } else if (id == R.id.radio_running) {
            position = 5;
        } else if (id == R.id.radio_stalled) {
            position = 6;
        }
        AppPrefs.getPrefs(ctx).edit().putInt("filter radio_selection position", position).apply();
        return position;
    }
}
