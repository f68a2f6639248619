/*
 * Spring motion spec for float values. valueAtNanos and velocityAtNanos evaluate one shared
 * SpringSolver at a time in milliseconds, and durationNanos estimates how long the motion takes to
 * settle within visibilityThreshold. Both evaluating methods write targetValue into the solver
 * before use, so the solver carries state between calls. Calls on one instance must not overlap
 * across threads. The settle time is solved in closed form for overdamped, underdamped and
 * critically damped springs. Newton iteration then refines the overdamped and critical estimates.
 */
package unnamed;

public final class SpringPhysics implements FloatMotionSpec {
   public final float visibilityThreshold;
   public final SpringSolver solver;

   public SpringPhysics(float dampingRatio, float stiffness, float visibilityThreshold) {
      this.visibilityThreshold = visibilityThreshold;
      SpringSolver spring = new SpringSolver();
      spring.finalPosition = 1.0F;
      spring.naturalFrequency = Math.sqrt(50.0);
      spring.dampingRatio = 1.0F;
      // A negative damping ratio goes to ArgumentChecks.fail. Zero is accepted, and durationNanos
      // treats it as never settling.
      if (dampingRatio < 0.0F) {
         ArgumentChecks.fail("Damping ratio must be non-negative");
      }
      spring.dampingRatio = dampingRatio;
      double naturalFrequency = spring.naturalFrequency;
      // Validates the stiffness held before the new one is applied
      if ((float) (naturalFrequency * naturalFrequency) <= 0.0F) {
         ArgumentChecks.fail("Spring stiffness constant must be positive.");
      }
      // Stiffness is kept as its square root, the natural frequency, and durationNanos squares it
      // back. Example: stiffness 1500 gives about 38.73.
      spring.naturalFrequency = Math.sqrt(stiffness);
      this.solver = spring;
   }

   /**
    * Mask 7 sets bits 1 and 2, so the defaults replace both 0.0 arguments.
    */
   public SpringPhysics() {
      this(0.0F, 0.0F, 7);
   }

   /**
    * Bit 1 of defaultsMask swaps dampingRatio for 1.0, and bit 2 swaps stiffness for 1500. The
    * threshold is always 0.01. Example: mask 2 with damping 0.5 gives damping 0.5 and stiffness
    * 1500.
    */
   public SpringPhysics(float dampingRatio, float stiffness, int defaultsMask) {
      this((defaultsMask & 1) != 0 ? 1.0F : dampingRatio, (defaultsMask & 2) != 0 ? 1500.0F : stiffness, 0.01F);
   }

   @Override
   public float velocityAtNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
      // Play time is cut to whole milliseconds, so anything under 1 ms is evaluated at 0.
      long playTimeMillis = playTimeNanos / (long)1000000;
      this.solver.finalPosition = targetValue;
      // evaluate packs two floats into one long. Velocity is the low 32 bits, and valueAtNanos
      // reads the high 32.
      return Float.intBitsToFloat((int)(this.solver.evaluate(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
   }

   @Override
   public float endVelocity(float initialValue, float targetValue, float initialVelocity) {
      // Always reports zero, treating the spring as at rest when it finishes.
      return 0.0F;
   }

   @Override
   public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
      SpringSolver spring = this.solver;
      double naturalFrequency = spring.naturalFrequency;
      float stiffness = (float) (naturalFrequency * naturalFrequency);
      float dampingRatio = spring.dampingRatio;
      float threshold = this.visibilityThreshold;
      // Displacement and velocity are measured in thresholds, so settling means the scaled
      // displacement reaches magnitude 1. Example: start 1, target 0, threshold 0.01 gives 100.
      float scaledDisplacement = (initialValue - targetValue) / threshold;
      float scaledVelocity = initialVelocity / threshold;
      long durationMillis;
      if (dampingRatio == 0.0F) {
         // An undamped spring never settles
         durationMillis = 9223372036854L;
      } else {
         double k = stiffness;
         double zeta = dampingRatio;
         double velocity = scaledVelocity;
         double displacement = scaledDisplacement;
         // The coefficient is 2·zeta·sqrt(k), and the roots are (-c ± sqrt(c² - 4k))/2. A negative
         // discriminant leaves realSqrt at 0 and puts its magnitude in imaginaryPart. Example: k
         // 1500 and zeta 1 give c² 6000 and 4k 6000, so the discriminant is 0 and both roots are
         // about -38.73.
         double dampingCoefficient = Math.sqrt(k) * (zeta * 2.0);
         double discriminant = dampingCoefficient * dampingCoefficient - k * 4.0;
         double realSqrt;
         if (discriminant < 0.0) {
            realSqrt = 0.0;
         } else {
            realSqrt = Math.sqrt(discriminant);
         }
         double imaginarySqrt = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
         double negativeDamping = -dampingCoefficient;
         double r1 = (negativeDamping + realSqrt) * 0.5;
         double imaginaryPart = imaginarySqrt * 0.5;
         double r2 = (negativeDamping - realSqrt) * 0.5;
         // With no displacement and no velocity the spring is already at rest, so the duration is
         // 0.
         if (displacement == 0.0 && velocity == 0.0) {
            durationMillis = 0L;
         } else {
            // Flipping velocity with the sign of displacement lets the solver work with x0 =
            // |displacement| while keeping the direction of motion relative to it.
            if (displacement < 0.0) {
               velocity = -velocity;
            }
            double x0 = Math.abs(displacement);
            double overdampedSign = 1.0;
            double criticalSign = -1.0;
            double delta = Double.MAX_VALUE;
            double t;
            if (zeta > 1.0) {
               // Overdamped
               double rootGap = r1 - r2;
               // c1 and c2 make x(t) = c1·e^(r1·t) + c2·e^(r2·t) start at x0 with the given
               // velocity. t and t2 are the times each term alone falls to magnitude 1, and the
               // later finite one is the first guess.
               double c2 = (r1 * x0 - velocity) / rootGap;
               double c1 = x0 - c2;
               t = Math.log(Math.abs(1.0 / c1)) / r1;
               double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
               // Finite-value checks
               if ((Double.doubleToRawLongBits(t) & Long.MAX_VALUE) < 9218868437227405312L) {
                  if ((Double.doubleToRawLongBits(t2) & Long.MAX_VALUE) < 9218868437227405312L) {
                     t = Math.max(t, t2);
                  }
               } else {
                  t = t2;
               }
               double c1r1 = c1 * r1;
               // The time at which x'(t) is zero, where the curve turns.
               double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
               if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                  if (tInflection > 0.0) {
                     double c1Term = Math.exp(r1 * tInflection) * c1;
                     if (-(Math.exp(tInflection * r2) * c2 + c1Term) < 1.0) {
                        t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                        overdampedSign = -1.0;
                     } else {
                        t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                     }
                  } else {
                     t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                  }
               } else {
                  overdampedSign = -1.0;
               }
               double c1Slope = Math.exp(r1 * t) * c1r1;
               double c2r2 = c2 * r2;
               // Newton's method is skipped when the slope at the guess is under 0.0001, since it
               // divides by that slope.
               if (!(Math.abs(Math.exp(r2 * t) * c2r2 + c1Slope) < 0.0001)) {
                  // Newton's method
                  int iterations = 0;
                  // Each step is t - f(t)/f'(t) with f = x + sign. It stops once a step moves t by
                  // at most 0.001 s, or after 100 steps.
                  while (delta > 0.001 && iterations < 100) {
                     iterations++;
                     double r1t = r1 * t;
                     double c1Part = Math.exp(r1t) * c1;
                     double r2t = r2 * t;
                     double value = Math.exp(r2t) * c2 + c1Part + overdampedSign;
                     double c1Derivative = Math.exp(r1t) * c1r1;
                     double next = t - value / (Math.exp(r2t) * c2r2 + c1Derivative);
                     delta = Math.abs(t - next);
                     t = next;
                  }
               }
            } else if (zeta < 1.0) {
               // Underdamped
               double c2 = (velocity - r1 * x0) / imaginaryPart;
               // The oscillation's envelope is sqrt(c2² + x0²)·e^(r1·t), with r1 the decay rate. t
               // is when that envelope falls to 1.
               t = Math.log(1.0 / Math.sqrt(c2 * c2 + x0 * x0)) / r1;
            } else {
               // Critically damped
               double r1x0 = r1 * x0;
               double c2 = velocity - r1x0;
               t = Math.log(Math.abs(1.0 / x0)) / r1;
               double estimate;
               double logInverseC2 = estimate = Math.log(Math.abs(1.0 / c2));
               // Six fixed-point rounds of u = ln|1/c2| - ln|u/r1| estimate u = r1·t, where the
               // c2·t·e^(r1·t) term alone reaches magnitude 1.
               for (int i = 0; i < 6; i++) {
                  estimate = logInverseC2 - Math.log(Math.abs(estimate / r1));
               }
               double t2 = estimate / r1;
               // Finite-value checks
               if ((Double.doubleToRawLongBits(t) & Long.MAX_VALUE) < 9218868437227405312L) {
                  if ((Double.doubleToRawLongBits(t2) & Long.MAX_VALUE) < 9218868437227405312L) {
                     t = Math.max(t, t2);
                  }
               } else {
                  t = t2;
               }
               // For x(t) = (x0 + c2·t)·e^(r1·t), this is the time at which x'(t) is zero.
               double tInflection = -(r1x0 + c2) / (r1 * c2);
               double r1tInflection = r1 * tInflection;
               double x0Term = Math.exp(r1tInflection) * x0;
               double valueAtInflection = Math.exp(r1tInflection) * (c2 * tInflection) + x0Term;
               // This uses the same rule as the overdamped case. If the value at the turn is not
               // above -1, t becomes the time where x'' is zero, and criticalSign flips so Newton
               // seeks x = -1 instead of +1.
               if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                  if (tInflection > 0.0 && -valueAtInflection < 1.0) {
                     t = c2 < 0.0 && x0 > 0.0 ? 0.0 : t;
                  } else {
                     t = -(2.0 / r1) - x0 / c2;
                     criticalSign = 1.0;
                  }
               }
               // Newton's method
               int iterations = 0;
               while (delta > 0.001 && iterations < 100) {
                  iterations++;
                  double r1t = r1 * t;
                  double next = t - (Math.exp(r1t) * (c2 * t + x0) + criticalSign)
                        / (Math.exp(r1t) * ((r1t + 1.0) * c2 + r1x0));
                  delta = Math.abs(t - next);
                  t = next;
               }
            }
            // t is in seconds. Example: 0.25 s becomes 250 ms here and 250,000,000 ns on return.
            durationMillis = (long) (t * 1000.0);
         }
      }

      return durationMillis * (long)1000000;
   }

   @Override
   public float valueAtNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
      long playTimeMillis = playTimeNanos / (long)1000000;
      this.solver.finalPosition = targetValue;
      // The high 32 bits of the packed result hold the position.
      return Float.intBitsToFloat((int)(this.solver.evaluate(initialValue, initialVelocity, playTimeMillis) >> 32));
   }
}
