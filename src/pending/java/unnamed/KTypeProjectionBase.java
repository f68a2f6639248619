/*
 * Subclasses supply the name, variance and upper bounds. The held type takes part in equality and
 * hashing together with the name, and the upper-bounds delegate is computed lazily. toString
 * prefixes the name according to the variance.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KVariance;

/**
 * Base of a named type parameter; two instances are equal when their names and owners match.
 */
public abstract class KTypeProjectionBase implements Classifier {
   public final Object type;
   public final Lazy2 upperBounds$delegate;

   public KTypeProjectionBase(Object type) {
      type.getClass();
      this.type = type;
      // PUBLICATION mode lets several threads run the initializer at once, but only the first
      // result is kept.
      this.upperBounds$delegate = kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new LambdaSupplier(this, 18));
   }

   @Override
   public final boolean equals(Object other) {
      KTypeProjectionBase that;
      boolean result;
      done: {
         boolean matches;
         check: {
            // The labelled blocks reduce to: true only for another KTypeProjectionBase with an
            // equal name and an equal type.
            if (other instanceof KTypeProjectionBase) {
               that = (KTypeProjectionBase)other;
               if (EqualityUtil.areEqual(this.getTypeName(), that.getTypeName()) && EqualityUtil.areEqual(this.type, that.type)) {
                  matches = true;
                  break check;
               }
            }

            matches = false;
         }

         result = matches;
         if (matches) {
            result = true;
            break done;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the same two parts as equals, so equal instances get equal hashes.
      return this.getTypeName().hashCode() + this.type.hashCode() * 31;
   }

   @Override
   public final String toString() {
      TypeRendering.INSTANCE.getClass();
      StringBuilder builder = new StringBuilder();
      // Ordinal 0 adds no prefix, 1 adds "in ", 2 adds "out ", e.g. ordinal 2 and name T give "out
      // T". Other ordinals return null after WhenBranches.noMatch.
      switch(this.getVariance().ordinal()) {
      case 0:
         UnitResult unit = UnitResult.INSTANCE;
         break;
      case 1:
         builder.append("in ");
         break;
      case 2:
         builder.append("out ");
         break;
      default:
         WhenBranches.noMatch();
         return null;
      }

      builder.append(this.getTypeName());
      return builder.toString();
   }

   public abstract String getTypeName();

   public abstract KVariance getVariance();

   public abstract List getUpperBounds();
}
