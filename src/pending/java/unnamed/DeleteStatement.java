/*
 * Supplies one fixed SQL write statement for a Room database, picked by the kind given at
 * construction and returned as constant text by createQuery.
 */
package unnamed;

import androidx.room.RoomDatabase;

/** Room write statements, selected by {@code kind}. */
public final class DeleteStatement extends SharedStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Any value outside 0 to 11, negatives included, falls to the default that clears the
        // whole preferences table; kinds 4 and 7, and kinds 5 and 8, return identical SQL.
        switch (this.kind) {
            case 0:
                return "DELETE FROM schedules WHERE `group` = ?";
            case 1:
                return "DELETE FROM automation_trigger_data WHERE scheduleId = ? AND triggerId = ?";
            case 2:
                return "delete from cacheItems where `key` = ?";
            case 3:
                // Removes cache entries whose app or SDK version differs from the first two bound
                // values, or whose expireOn is below the third.
                return "delete from cacheItems where appVersion != ? or sdkVersion != ? or expireOn < ?";
            case 4:
                return "DELETE FROM events WHERE eventId = ?";
            case 5:
                return "DELETE FROM events";
            case 6:
                return "DELETE FROM events WHERE sessionId = ?";
            case 7:
                return "DELETE FROM events WHERE eventId = ?";
            case 8:
                return "DELETE FROM events";
            case 9:
                // Marks every richpush row as deleted and keeps it, while kind 10 removes the rows
                // outright.
                return "UPDATE richpush SET deleted = 1";
            case 10:
                return "DELETE FROM richpush";
            case 11:
                return "DELETE FROM preferences WHERE (`_id` == ?)";
            default:
                return "DELETE FROM preferences";
        }
    }
}
