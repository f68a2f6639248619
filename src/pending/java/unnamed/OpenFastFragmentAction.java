/*
 * Navigation action aimed at the openFastFragment destination. It carries an item id, a screen
 * mode and a landing flag as its argument Bundle. It acts as a value: equality, hash and text all
 * use the same three fields.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class OpenFastFragmentAction implements NavDirections2 {

    public final String screenMode;
    public final String itemId;
    public final boolean fromLanding;

    public OpenFastFragmentAction(String screenMode, String id, boolean fromLanding) {
        this.screenMode = screenMode;
        this.itemId = id;
        this.fromLanding = fromLanding;
    }

    @Override
    public final int getActionId() {
        return R.id.openFastFragment;
    }

    @Override
    public final Bundle getArguments() {
        // The key names differ from the field names: itemId is stored under "id", while the other
        // two keep their own names.
        Bundle bundle = new Bundle();
        bundle.putString("id", this.itemId);
        bundle.putBoolean("fromLanding", this.fromLanding);
        bundle.putString("screenMode", this.screenMode);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenFastFragmentAction) {
                OpenFastFragmentAction action = (OpenFastFragmentAction) obj;
                // Both strings must be non-null here, because equals is called on them directly.
                // The boolean is compared with ==.
                if (screenMode.equals(action.screenMode) && itemId.equals(action.itemId) && fromLanding == action.fromLanding) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies screenMode's hash by 31, mixes in itemId through CommonHelpers.mixHash, then
        // adds the flag's hash. Every field equals compares therefore feeds the hash.
        return Boolean.hashCode(fromLanding) + CommonHelpers.mixHash(screenMode.hashCode() * 31, 31, itemId);
    }

    @Override
    public final String toString() {
        return MapFactory.finishWithBoolean(")", ActionFactory.concatToBuilder("OpenFastFragment(screenMode=", screenMode, ", id=", itemId, ", fromLanding="), fromLanding);
    }
}
