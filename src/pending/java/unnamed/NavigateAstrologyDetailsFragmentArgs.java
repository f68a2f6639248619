/*
 * Navigation action to the astrology details destination, carrying a type, an id and a string
 * list. getArguments packs the three values into a fresh Bundle under matching keys, and
 * getActionId names the action. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

import java.util.Arrays;

public final class NavigateAstrologyDetailsFragmentArgs implements NavDirections2 {
    public final String astrologyType;
    public final String astrologyId;
    public final String[] astrologyList;

    public NavigateAstrologyDetailsFragmentArgs(String s, String s1, String[] arrstring) {
        this.astrologyType = s;
        this.astrologyId = s1;
        this.astrologyList = arrstring;
    }

    @Override
    public boolean equals(Object object) {
        if(this != object) {
            // Type and id are compared by value, and equals is called on them directly, so they
            // must be non-null here.
            return object instanceof NavigateAstrologyDetailsFragmentArgs && this.astrologyType.equals(((NavigateAstrologyDetailsFragmentArgs)object).astrologyType) && this.astrologyId.equals(((NavigateAstrologyDetailsFragmentArgs)object).astrologyId) && this.astrologyList.equals(((NavigateAstrologyDetailsFragmentArgs)object).astrologyList);
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.navigateAstrologyDetailsFragment;
    }

    @Override
    public int hashCode() {
        int n = this.astrologyType.hashCode();
        // The type hash times 31 is combined with the id by the helper, and the array's content
        // hash from Arrays.hashCode is added.
        return Arrays.hashCode(this.astrologyList) + HashCombiner.combine(n * 0x1F, 0x1F, this.astrologyId);
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so callers may change it freely.
        Bundle bundle0 = new Bundle();
        bundle0.putString("astrologyType", this.astrologyType);
        bundle0.putString("astrologyId", this.astrologyId);
        bundle0.putStringArray("astrologyList", this.astrologyList);
        return bundle0;
    }

    @Override
    public String toString() {
        // The array is rendered with Arrays.toString, element by element, inside the closing
        // parenthesis.
        return MapFactory.appendWithSuffix(ActionFactory.concatFields("NavigateAstrologyDetailsFragment(astrologyType=", this.astrologyType, ", astrologyId=", this.astrologyId, ", astrologyList="), Arrays.toString(this.astrologyList), ")");
    }
}
