/*
 * Value holder pairing a required schedules list with an optional constraints list, with equals,
 * hashCode and a "Data(...)" string form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleData {
   public static final ScheduleDataCompanion EMPTY_FACTORY = new ScheduleDataCompanion(0);
   public final ArrayList schedules;
   public final List constraints;

   public ScheduleData(ArrayList schedules, List constraints) {
      this.schedules = schedules;
      this.constraints = constraints;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ScheduleData) {
         ScheduleData data = (ScheduleData)other;
         // schedules must be non-null. constraints is compared null-safely, so two null constraint
         // lists are equal.
         if (this.schedules.equals(data.schedules) && EqualityChecks.areEqual(this.constraints, data.constraints)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For example, a schedules hash of 5 with null constraints gives 155; with a constraints
      // hash of 7 it gives 162.
      int result = this.schedules.hashCode() * 31;
      List constraints = this.constraints;
      if (constraints == null) {
         return result;
      } else {
         return result + constraints.hashCode();
      }
   }

   @Override
   public final String toString() {
      // The label is "Data(", not the class name, so log output shows Data(schedules=...,
      // constraints=...).
      return SourceBinding.buildListChar(
         new StringBuilder("Data(schedules=").append(this.schedules).append(", constraints="), this.constraints, ')');
   }
}
