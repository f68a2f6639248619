package unnamed;

import android.os.Bundle;

import java.util.Objects;

/** A rating expressed as a fractional number of stars. */
public final class StarRating2 extends Rating {

  /**
   * Both bundle keys are base-36 strings of small integers, giving "1" and "2".
   */
  public static final String keyMaxStars = Integer.toString(1, 36);
  public static final String keyStarRating = Integer.toString(2, 36);

  public final int maxStars;

  public final float starRating;

  /** Creates a star rating with a range of [0, maxStars] and unrated value. */
  public StarRating2(int maxStars) {
    ArgumentChecks.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    this.maxStars = maxStars;
    // -1 is the unrated sentinel checked by isRated. The other constructor rejects negative
    // ratings, so a rated value never equals it.
    this.starRating = -1.0F;
  }

  /**
   * Creates a star rating with the given range and rating value. Ratings with no stars are allowed.
   */
  public StarRating2(int maxStars, float starRating) {
    ArgumentChecks.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    ArgumentChecks.checkArgument(
        starRating >= 0 && starRating <= maxStars, "starRating is out of range [0, maxStars]");
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  @Override
  public boolean isRated() {
    return this.starRating != -1.0F;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyRatingType, 2);
    bundle.putInt(keyMaxStars, maxStars);
    bundle.putFloat(keyStarRating, starRating);
    return bundle;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StarRating2)) {
      return false;
    }
    StarRating2 other = (StarRating2) o;
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxStars, starRating);
  }
}
