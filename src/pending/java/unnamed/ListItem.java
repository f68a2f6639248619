/*
 * Value pair of an info and a model: equality needs the very same info instance plus models equal
 * by Intrinsics.areEqual, and hashCode mixes both as model hash + 31 × info hash, so a null field
 * fails in hashCode.
 */
package unnamed;

import com.urbanairship.android.layout.info.v;
import com.urbanairship.android.layout.model.d;

public final class ListItem {
    public final d model;
    public final v info;

    public ListItem(v info, d model) {
        this.info = info;
        this.model = model;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ListItem)) return false;
            if (info != ((ListItem) other).info) return false;
            if (!Intrinsics.areEqual(model, ((ListItem) other).model)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return model.hashCode() + (info.hashCode() * 31);
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("Item(info=");
      sb.append(info);
      sb.append(", model=");
      sb.append(model);
      sb.append(')');
      return sb.toString();
    }
}
