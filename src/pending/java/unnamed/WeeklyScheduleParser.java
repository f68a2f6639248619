/*
 * Builds an r from a JSON object with a required days_of_week list and optional time_range and
 * time_zone entries, each parsed by its own helper. Any IllegalArgumentException raised during
 * parsing is rethrown as a JsonException.
 */
package unnamed;

import com.urbanairship.automation.r;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;

public final class WeeklyScheduleParser {
    /**
     * The int parameter is ignored; the constructor only delegates to the private one.
     */
    public WeeklyScheduleParser(int i) {
        this();
    }

    private WeeklyScheduleParser() {
    }

    public static r fromJson(JsonValue value) throws JsonException {
        JsonMap json = value.u();
        try {
            JsonList jsonDaysOfWeek = json.require("days_of_week").t();
            ArrayList daysOfWeek = new ArrayList();
            Iterator iterator = jsonDaysOfWeek.values.iterator();
            while (iterator.hasNext()) {
                // Entries for which h returns null are dropped, so the resulting list can be
                // shorter than the JSON list.
                Integer day = ((JsonValue) iterator.next()).h();
                if (day != null) {
                    daysOfWeek.add(day);
                }
            }

            JsonValue timeRange = json.opt("time_range");
            TimeRange3 timeRangeValue;
            // A missing time_range or time_zone leaves the matching constructor argument null.
            if (timeRange != null) {
                TimeRange3.Companion.getClass();
                timeRangeValue = TimeRangeParser.parse(timeRange);
            } else {
                timeRangeValue = null;
            }

            JsonValue timeZone = json.opt("time_zone");
            ScheduleParsers timeZoneValue;
            if (timeZone != null) {
                ScheduleParsers.Companion.getClass();
                timeZoneValue = com.urbanairship.automation.p_2.a(timeZone);
            } else {
                timeZoneValue = null;
            }

            return new r(daysOfWeek, timeRangeValue, timeZoneValue);
        } catch (IllegalArgumentException e) {
            throw new JsonException("Invalid parameter", (Throwable) e);
        }
    }
}
