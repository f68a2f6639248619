/*
 * Navigation directions to the astrology details destination, carrying a type, an id and a list of
 * strings. getActionId names the navigation action, and getArguments packs the three values into a
 * new Bundle under keys equal to their field names.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

import java.util.Arrays;

public final class NavigateAstrologyDetailsAction implements NavDirections2 {

    public final String astrologyType;

    public final String astrologyId;

    public final String[] astrologyList;

    public NavigateAstrologyDetailsAction(String astrologyType, String astrologyId, String[] astrologyList) {
        this.astrologyType = astrologyType;
        this.astrologyId = astrologyId;
        this.astrologyList = astrologyList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly the same class, not merely an instance of it.
        if (object == null || !getClass().equals(object.getClass())) {
            return false;
        }
        NavigateAstrologyDetailsAction that = (NavigateAstrologyDetailsAction) object;
        // Both strings must be non-null here, or equals throws NullPointerException.
        if (!this.astrologyType.equals(that.astrologyType) || !this.astrologyId.equals(that.astrologyId) || !this.astrologyList.equals(that.astrologyList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateAstrologyDetailsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("astrologyType", this.astrologyType);
        result.putString("astrologyId", this.astrologyId);
        result.putStringArray("astrologyList", this.astrologyList);
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the type hash times 31 and the id through HashCombiner.mixHash, then adds the
        // array's element hash from Arrays.hashCode; a null string throws here too.
        int result = HashCombiner.mixHash(this.astrologyType.hashCode() * 31, 31, this.astrologyId) + Arrays.hashCode(this.astrologyList);
        return result;
    }

    @Override
    public final String toString() {
        // Arrays.toString renders the list's elements, or "null" for a null array.
        String list = Arrays.toString(this.astrologyList);
        return TextUtil.finish(StringBuilders.startWith("NavigateAstrologyDetailsFragment(astrologyType=", this.astrologyType,
                ", astrologyId=", this.astrologyId, ", astrologyList="), list, ")");
    }
}
