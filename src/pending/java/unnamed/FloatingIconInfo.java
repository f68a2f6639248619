/*
 * Value holder for an icon and an int spacing, with equality, hashing and a text form all built
 * from those two fields.
 */
package unnamed;

import com.urbanairship.android.layout.info.LabelInfo$IconStart$Type;

public final class FloatingIconInfo {
    public final com.urbanairship.android.layout.property.f icon;

    public final int space;

    /**
     * The position argument is stored as space.
     */
    public FloatingIconInfo(com.urbanairship.android.layout.property.f icon, int position) {
        LabelInfo$IconStart$Type.a iconType = LabelInfo$IconStart$Type.a_3;
        this.icon = icon;
        this.space = position;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FloatingIconInfo)) {
            return false;
        } else {
            FloatingIconInfo other = (FloatingIconInfo) object;
            // Two instances are equal when their icons compare equal through i65.areEqual and
            // their spaces match.
            return i65.areEqual(icon, other.icon) && space == other.space;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the icon's hash times 31 plus space, so an icon hash of 10 with space 3
        // gives 313; a null icon throws here.
        int i = icon.hashCode() * 31;
        return Integer.hashCode(space) + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Floating(icon=");
        sb.append(this.icon);
        sb.append(", space=");
        // The text begins with Floating(icon=, followed by the icon, then , space= and the space
        // value handed to finish.
        return MapFactory.finish(sb, this.space, ')');
    }

    public static final com.urbanairship.android.layout.info.p_2 DEFAULT = new com.urbanairship.android.layout.info.p_2(0);
}
