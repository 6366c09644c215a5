/*
 * Translates between the integers stored in shared preferences and the filter and sort controls of
 * a dialog. Filter positions 0 to 6 map to radio button IDs and to status strings. A single sort
 * position encodes both field and direction: even numbers are ascending, odd numbers descending,
 * and 12 means no sorting. The sort spinner uses a different index order from the stored
 * positions, so the getters and setsorting convert in both directions and must be changed
 * together.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.SharedPreferences;

import in.valletor.torrent.R;
import in.valletor.torrent.core.sorting.BaseSorting;

public class Sorting_Filter_Util {

    /**
     * Get saved filter position and return RadioButton ID for dialog
     */
    public static int getFiltering(Context context) {

        SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(context);

        // A missing key reads as 0. Both 0 and any unknown value map to the "all" button.
        switch (sharedPrefs.getInt("filter radio_selection position", 0)) {
            case 1: return R.id.filter_by_downloading;
            case 6: return R.id.filter_by_seeding;
            case 3: return R.id.filter_by_downloading_metadata;
            case 5: return R.id.filter_by_paused;
            case 4: return R.id.filter_by_error;
            case 2: return R.id.filter_by_downloaded;
            case 0:
            default: return R.id.filter_by_all;
        }
    }

    public static String getFiltering_Status(Context context) {

        SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(context);

        // Unknown positions fall back to the "All" status text, the same as position 0.
        switch (sharedPrefs.getInt("filter radio_selection position", 0)) {

            case 0: return context.getString(R.string.filter_status_All);
            case 1: return context.getString(R.string.filter_status_downloading);
            case 2: return context.getString(R.string.filter_status_downloaded);
            case 3: return context.getString(R.string.filter_status_downloading_metadata);
            case 4: return context.getString(R.string.filter_status_error);
            case 5: return context.getString(R.string.filter_status_paused);
            case 6: return context.getString(R.string.filter_status_seeding);
            default: return context.getString(R.string.filter_status_All);
        }
    }

    /**
     * The direction comes from parity. The default 12 is even and yields ASC; for example, 7 (date
     * completed, descending) yields DESC.
     */
    public static BaseSorting.Direction getsorting_asc_dsc(Context context) {
        SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(context);

            switch (sharedPrefs.getInt("sorting spinner position", 12)) {
                case 0: case 2: case 4: case 6: case 8: case 10: case 12:
                    return BaseSorting.Direction.ASC;
                default:
                    return BaseSorting.Direction.DESC;
            }
    }
    /**
     * Get saved sorting position and return Spinner index for dialog
     */
    public static int getsorting_spinner(Context context) {

        SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(context);

            // Each ascending/descending pair collapses to one spinner index; for example, 5 (date
            // created, descending) gives 1. This is the inverse of the mapping in setsorting.
            switch (sharedPrefs.getInt("sorting spinner position", 12)) {
                case 0: case 1: return 2; //name
                case 2: case 3: return 3; //dateadded
                case 4: case 5: return 1; //datecreated
                case 6: case 7: return 4; //lastseencomplete
                case 8: case 9: return 5; //size
                case 10: case 11: return 6; //status
                case 12:
                default: return 0; //None
            }

    }

    /**
     * Save selected filter radio button and return position
     */
    public static int setFiltering(Context context, int buttonID) {

        SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(context);

        int position;

        // Compared with an if chain on resource IDs. Any unrecognised ID is saved and returned as
        // position 0.
        if (buttonID == R.id.filter_by_all) {
            position = 0;
        } else if (buttonID == R.id.filter_by_downloading) {
            position = 1;
        } else if (buttonID == R.id.filter_by_downloaded) {
            position = 2;
        } else if (buttonID == R.id.filter_by_downloading_metadata) {
            position = 3;
        } else if (buttonID == R.id.filter_by_error) {
            position = 4;
        } else if (buttonID == R.id.filter_by_paused) {
            position = 5;
        } else if (buttonID == R.id.filter_by_seeding) {
            position = 6;
        } else {
            position = 0; // fallback in case of unexpected ID
        }

        // Save the selected filter position
        sharedPrefs.edit().putInt("filter radio_selection position", position).apply();

        // The saved position, which getFiltering and getFiltering_Status read back.
        return position;
    }






    /**
     * The stored sort positions. Date created occupies 4/5 and date completed 6/7, matching the
     * cases in getsorting_spinner and getsorting_asc_dsc.
     */
    private static final int POS_NA = 12;

    // Name
    private static final int POS_NAME_ASC = 0;
    private static final int POS_NAME_DSC = 1;

    // Date Added
    private static final int POS_DATE_ADDED_ASC = 2;
    private static final int POS_DATE_ADDED_DSC = 3;

    // Date Completed
    private static final int POS_DATE_COMPLETED_ASC = 6;
    private static final int POS_DATE_COMPLETED_DSC = 7;

    // Date Created
    private static final int POS_DATE_CREATED_ASC = 4;
    private static final int POS_DATE_CREATED_DSC = 5;

    // Size
    private static final int POS_SIZE_ASC = 8;
    private static final int POS_SIZE_DSC = 9;

    // Status
    private static final int POS_STATUS_ASC = 10;
    private static final int POS_STATUS_DSC = 11;

    /* ---------------- SETTER ---------------- */

    public static int setsorting(Context context, int spinnerId, String direction) {

        // Only the exact name of ASC selects ascending; any other string gives descending. A null
        // direction throws a NullPointerException.
        boolean asc = direction.equals(BaseSorting.Direction.ASC.name());
        int position = POS_NA;

        if (asc) {
            // Converts a spinner index into a stored position; for example, spinner 1 ascending
            // gives 4. Index 0 or any unknown index stores 12 (none) whatever the direction.
            switch (spinnerId) {
                case 1: position = POS_DATE_CREATED_ASC; break;   // Date Created
                case 2: position = POS_NAME_ASC; break;           // Name
                case 3: position = POS_DATE_ADDED_ASC; break;     // Date Added
                case 4: position = POS_DATE_COMPLETED_ASC; break; // Date Completed
                case 5: position = POS_SIZE_ASC; break;           // Size
                case 6: position = POS_STATUS_ASC; break;         // Status
                default: position = POS_NA;
            }
        } else { // DESC
            switch (spinnerId) {
                case 1: position = POS_DATE_CREATED_DSC; break;
                case 2: position = POS_NAME_DSC; break;
                case 3: position = POS_DATE_ADDED_DSC; break;
                case 4: position = POS_DATE_COMPLETED_DSC; break;
                case 5: position = POS_SIZE_DSC; break;
                case 6: position = POS_STATUS_DSC; break;
                default: position = POS_NA;
            }
        }

        SharedPreferences sp = Supporting2.getSharedPrefs(context);
        // apply() writes asynchronously, but the getters read the updated in-memory value right
        // away.
        sp.edit().putInt("sorting spinner position", position).apply();

        return position;
    }
}
