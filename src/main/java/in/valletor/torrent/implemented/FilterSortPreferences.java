/*
 * Maps two persisted integer preferences to the torrent list's filter and sort controls. A filter
 * position from 0 to 6 is tied to radio button ids and labels, and a sort spinner position from 0
 * to 12 encodes both a sort field and a direction. The save methods turn a UI choice into a
 * position, store it and return it, and the getters read the same keys back and decode them.
 * Getters and setters share the literal key strings, so a key changed in one place must change in
 * all of them. Sort positions come in pairs per field, with the even slot ascending and 12 as the
 * default.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

import androidx.annotation.IdRes;

import in.valletor.torrent.R;

import sort.TorrentSort;

/** Centralises torrent filter/sort preference keys and mappings. */
public abstract class FilterSortPreferences {

    /** Returns the currently persisted filter button id. */
    @IdRes
    public static int getFilterRadioButtonId(Context context) {
        // Position 0 and any value outside 1–6, such as a corrupted preference, fall through to
        // the all-torrents button.
        int position = AppUtils.getPrefs(context)
                .getInt("filter radio_selection position", 0);
        switch (position) {
            case 1:
                return R.id.radioCheck;
            case 2:
                return R.id.radioDownloading;
            case 3:
                return R.id.radio_seeding;
            case 4:
                return R.id.radio_completed;
            case 5:
                return R.id.radio_inactive;
            case 6:
                return R.id.radio_active;
            default:
                return R.id.radio_all;
        }
    }

    /** Returns a human-readable label for the current filter mode. */
    public static String getFilterLabel(Context context) {
        // Uses the same position numbering as getFilterRadioButtonId, so the label and the checked
        // button agree for any stored value.
        int position = AppUtils.getPrefs(context)
                .getInt("filter radio_selection position", 0);
        switch (position) {
            case 1:
                return context.getString(R.string.checking);
            case 2:
                return context.getString(R.string.downloading);
            case 3:
                return context.getString(R.string.seeding);
            case 4:
                return context.getString(R.string.completed);
            case 5:
                return context.getString(R.string.inactivity);
            case 6:
                return context.getString(R.string.active);
            default:
                return context.getString(R.string.filter_all);
        }
    }

    /** Returns the persisted sort order. */
    public static TorrentSort.SortOrder getSortOrder(Context context) {
        // With nothing stored, position 12 is read, which isAscending counts as ascending; any
        // value below 0 or above 12 reads as descending.
        int position = AppUtils.getPrefs(context)
                .getInt("sorting spinner position", 12);
        return isAscending(position) ? TorrentSort.SortOrder.ASC : TorrentSort.SortOrder.DESC;
    }

    /** Returns the persisted sort field. */
    public static int getSortField(Context context) {
        int position = AppUtils.getPrefs(context)
                .getInt("sorting spinner position", 12);
        // Both slots of a pair share a field, so the field is found by pair regardless of
        // direction; for example, slots 4 and 5 both give field 1. Position 12 and any unmatched
        // value give field 0.
        if (position == 0 || position == 1) {
            return 2;
        }
        if (position == 2 || position == 3) {
            return 3;
        }
        if (position == 4 || position == 5) {
            return 1;
        }
        if (position == 6 || position == 7) {
            return 4;
        }
        if (position == 8 || position == 9) {
            return 5;
        }
        if (position == 10 || position == 11) {
            return 6;
        }
        return 0;
    }

    /** Saves a filter mode based on the checked radio button. */
    public static int saveFilterSelection(Context context, @IdRes int id) {
        int position = 0;
        // An id matching none of the known buttons leaves position at 0, so it is stored as the
        // all filter.
        if (id != R.id.radio_all) {
            if (id == R.id.radioCheck) {
                position = 1;
            } else if (id == R.id.radioDownloading) {
                position = 2;
            } else if (id == R.id.radio_seeding) {
                position = 3;
            } else if (id == R.id.radio_completed) {
                position = 4;
            } else if (id == R.id.radio_inactive) {
                position = 5;
            } else if (id == R.id.radio_active) {
                position = 6;
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // and the returned position lets callers use the value straight away.
        AppUtils.getPrefs(context)
                .edit()
                .putInt("filter radio_selection position", position)
                .apply();
        return position;
    }

    /** Saves a sort spinner slot from the sort field and the sort order name. */
    public static int saveSortSelection(Context context, int field, String orderName) {
        // orderName must be non-null because equals is called on it; any name other than the ASC
        // constant's name is treated as descending.
        boolean ascending = orderName.equals(TorrentSort.SortOrder.ASC.name());
        int position;
        // These tables invert getSortField, with ascending using the even slot of each pair and
        // descending the odd one. For example, field 4 with DESC saves 7, which getSortField reads
        // as 4 and getSortOrder reads as DESC.
        if (ascending) {
            switch (field) {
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
                    position = 12;
                    break;
            }
        } else {
            switch (field) {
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
                    // An unrecognised field saves slot 12 in both branches, so a descending
                    // request for it reads back as ascending with field 0.
                    position = 12;
                    break;
            }
        }
        AppUtils.getPrefs(context)
                .edit()
                .putInt("sorting spinner position", position)
                .apply();
        return position;
    }

    /** Checks whether a sort spinner position denotes ascending order. */
    private static boolean isAscending(int selectedSort) {
        // The even slots 0–12 are ascending; every odd slot and any out-of-range value is
        // descending.
        return selectedSort == 0
                || selectedSort == 2
                || selectedSort == 4
                || selectedSort == 6
                || selectedSort == 8
                || selectedSort == 10
                || selectedSort == 12;
    }
}
