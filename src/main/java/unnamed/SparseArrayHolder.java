/*
 * Holds two fixed ints, five SparseArray instances created empty for each object, and two mutable
 * Object slots that stay null until assigned.
 */
package unnamed;

public final class SparseArrayHolder {
   public final int first;
   public final int second;
   /**
    * The references are final but the arrays themselves stay mutable, so callers can add and
    * remove entries after construction.
    */
   public final android.util.SparseArray firstArray;
   public final android.util.SparseArray secondArray;
   public final android.util.SparseArray thirdArray;
   public final android.util.SparseArray fourthArray;
   public final android.util.SparseArray fifthArray;
   /**
    * The constructor never touches either extra, so both start as null.
    */
   public Object firstExtra;
   public Object secondExtra;

   public SparseArrayHolder(int first, int second, int variant) {
      // Case 1 and the default branch assign the same values, so every variant value gives
      // identically initialized state.
      switch (variant) {
         case 1:
            this.first = first;
            this.second = second;
            this.firstArray = new android.util.SparseArray();
            this.secondArray = new android.util.SparseArray();
            this.thirdArray = new android.util.SparseArray();
            this.fourthArray = new android.util.SparseArray();
            this.fifthArray = new android.util.SparseArray();
            break;
         default:
            this.first = first;
            this.second = second;
            this.firstArray = new android.util.SparseArray();
            this.secondArray = new android.util.SparseArray();
            this.thirdArray = new android.util.SparseArray();
            this.fourthArray = new android.util.SparseArray();
            this.fifthArray = new android.util.SparseArray();
      }
   }
}
