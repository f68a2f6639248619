/*
 * Navigation directions that carry an astrology type, an id and an array of strings to the
 * destination bound to R.id.navigateAstrologyDetailsFragment. getArguments packs the three fields
 * into a Bundle under keys spelled like the field names. The receiving screen must read them back
 * with those same keys and types. Equality, hash code and text form are all built from the same
 * three fields.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

import java.util.Arrays;

public final class NavigateAstrologyDetailsArgs implements NavDirections2 {
    public final String astrologyId;
    public final String[] astrologyList;
    public final String astrologyType;

    public NavigateAstrologyDetailsArgs(final String astrologyType, final String astrologyId, final String[] astrologyList) {
        this.astrologyType = astrologyType;
        this.astrologyId = astrologyId;
        this.astrologyList = astrologyList;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof NavigateAstrologyDetailsArgs)) {
                return false;
            }
            final NavigateAstrologyDetailsArgs navigateAstrologyDetailsArgs = (NavigateAstrologyDetailsArgs)o;
            if (!this.astrologyType.equals(navigateAstrologyDetailsArgs.astrologyType)) {
                return false;
            }
            if (!this.astrologyId.equals(navigateAstrologyDetailsArgs.astrologyId)) {
                return false;
            }
            if (!this.astrologyList.equals(navigateAstrologyDetailsArgs.astrologyList)) {
                b = false;
            }
            return b;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateAstrologyDetailsFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, and the three key strings below are the contract
        // with the destination's argument parsing.
        final Bundle bundle = new Bundle();
        bundle.putString("astrologyType", astrologyType);
        bundle.putString("astrologyId", astrologyId);
        bundle.putStringArray("astrologyList", astrologyList);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Combines astrologyType and astrologyId through HashCombiner and then adds
        // Arrays.hashCode of the list, which depends on the elements rather than on the array's
        // identity.
        return HashCombiner.combine(this.astrologyType.hashCode() * 31, 31, this.astrologyId) + Arrays.hashCode(this.astrologyList);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders the elements, e.g. "[a, b]", instead of the array's identity
        // string.
        final String list = Arrays.toString(this.astrologyList);
        return BuilderStrings.appendAndBuild(StringBuilderFactory.of("NavigateAstrologyDetailsFragment(astrologyType=",
                this.astrologyType, ", astrologyId=", this.astrologyId, ", astrologyList="), list, ")");
    }
}
