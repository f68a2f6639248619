/*
 * Navigation action carrying an astrology type, an id and a string list. getArguments packs them
 * into a Bundle under keys that match the field names, and getActionId returns the destination
 * resource id. Equality, hashing and toString treat the list by content through Arrays, so two
 * actions holding equal but distinct arrays are equal.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

import java.util.Arrays;

public final class NavigateAstrologyDetailsFragment implements NavigationAction {
    public final java.lang.String astrologyType;
    public final java.lang.String astrologyId;
    public final java.lang.String[] astrologyList;



    public NavigateAstrologyDetailsFragment(java.lang.String astrologyType,
            java.lang.String astrologyId,
            java.lang.String[] astrologyList) {
        this.astrologyType = astrologyType;
        this.astrologyId = astrologyId;
        this.astrologyList = astrologyList;
    }


    @Override
    public boolean equals(java.lang.Object other) {
        // A null type or id throws NullPointerException here, while a null list equals only
        // another null list.
        return this == other || (other instanceof NavigateAstrologyDetailsFragment) && this.astrologyType.equals(((NavigateAstrologyDetailsFragment) other).astrologyType) && this.astrologyId.equals(((NavigateAstrologyDetailsFragment) other).astrologyId) && Arrays.equals(this.astrologyList, ((NavigateAstrologyDetailsFragment) other).astrologyList);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("astrologyType", this.astrologyType);
        bundle.putString("astrologyId", this.astrologyId);
        bundle.putStringArray("astrologyList", this.astrologyList);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.navigateAstrologyDetailsFragment;
    }

    @Override
    public int hashCode() {
        // Computes (typeHash * 31 + idHash) * 31 + Arrays.hashCode(list), which matches equals; a
        // null list adds 0.
        return HashCombiner.combine(this.astrologyType.hashCode() * 31, 31, this.astrologyId) + Arrays.hashCode(this.astrologyList);
    }

    @Override
    public java.lang.String toString() {
        // Arrays.toString renders the list as [a, b], or as null when the array is absent.
        java.lang.String list = Arrays.toString(this.astrologyList);
        return StringFinisher.finish(StringConcat.begin("NavigateAstrologyDetailsFragment(astrologyType=", this.astrologyType, ", astrologyId=", this.astrologyId,
                ", astrologyList="), list, ")");
    }

}
