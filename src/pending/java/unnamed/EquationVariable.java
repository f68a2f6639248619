/*
 * Solver variable that keeps the list of equation rows referring to it. Each row is added at most
 * once and removed by shifting later entries down; setting a final value or a new definition
 * substitutes into every referencing row and then empties the list. Variables sort by ascending
 * id.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.Arrays;

public final class EquationVariable implements Comparable {
   public boolean active;
   public float value;
   /**
    * Both id and rowIndex stay -1 until assigned; reset puts both back to -1, and setFinalValue
    * resets rowIndex.
    */
   public int id = -1;
   public int rowIndex = -1;
   public int usageCount = 0;
   public boolean hasFinalValue = false;
   public final float[] strengths = new float[9];
   public final float[] goalStrengths = new float[9];
   /**
    * Starts with room for 16 rows; addRow doubles it when full, so 16 becomes 32.
    */
   public EquationRow[] rows = new EquationRow[16];
   public int rowCount = 0;
   public int visitCount = 0;
   public SolverVariable$Type type;

   public EquationVariable(SolverVariable$Type type) {
      this.type = type;
   }

   public final void addRow(EquationRow row) {
      // Identity scan, so the same row object is never stored twice.
      for(int i = 0; i < this.rowCount; ++i) {
         if (this.rows[i] == row) {
            return;
         }
      }

      if (this.rowCount >= this.rows.length) {
         this.rows = (EquationRow[])Arrays.copyOf(this.rows, this.rowCount * 2);
      }

      this.rows[this.rowCount] = row;
      ++this.rowCount;
   }

   public final void removeRow(EquationRow row) {
      int count = this.rowCount;

      for(int i = 0; i < count; ++i) {
         if (this.rows[i] == row) {
            // Shift the remaining rows down over the removed one
            for(int j = i; j < count - 1; ++j) {
               EquationRow[] rows = this.rows;
               // The old last slot keeps its reference but falls outside rowCount.
               rows[j] = rows[j + 1];
            }

            --this.rowCount;
            return;
         }
      }

   }

   public final void reset() {
      this.type = SolverVariable$Type.UNKNOWN;
      this.usageCount = 0;
      this.id = -1;
      this.rowIndex = -1;
      this.value = 0.0F;
      this.hasFinalValue = false;
      int count = this.rowCount;

      // Nulls only the used slots, so this variable no longer holds those row objects.
      for(int i = 0; i < count; ++i) {
         this.rows[i] = null;
      }

      this.rowCount = 0;
      this.visitCount = 0;
      this.active = false;
      Arrays.fill(this.goalStrengths, 0.0F);
   }

   public final void setFinalValue(SolverCache cache, float value) {
      this.value = value;
      this.hasFinalValue = true;
      int count = this.rowCount;
      this.rowIndex = -1;

      for(int i = 0; i < count; ++i) {
         // Each referencing row substitutes this variable with its final value now set; the row
         // list is emptied afterwards.
         this.rows[i].substituteVariable(cache, this, false);
      }

      this.rowCount = 0;
   }

   @Override
   public final String toString() {
      return "" + this.id;
   }

   public final void updateReferencesWithNewDefinition(SolverCache cache, EquationRow definition) {
      int count = this.rowCount;

      for(int i = 0; i < count; ++i) {
         this.rows[i].substituteRow(cache, definition, false);
      }

      this.rowCount = 0;
   }

   @Override
   public final int compareTo(Object other) {
      return this.id - ((EquationVariable)other).id;
   }
}
