/*
 * Function that runs a DAO write over a fixed entity array, using the argument it is invoked with.
 * Kind 0 updates the entities and any other kind inserts them.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity;

import kotlin.jvm.functions.Function1;

public final class ItemCiaDaoCallback implements Function1 {
    public final int kind;
    public final ItemCIADao_Impl dao;
    public final ItemCIAEntity[] entities;

    public ItemCiaDaoCallback(ItemCIADao_Impl dao, ItemCIAEntity[] entities, int i) {
        this.kind = i;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to a89 and passed on unchanged together with the stored DAO and
        // array; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ItemCIADao_Impl.updateEntitiesArray(this.dao, this.entities, (a89) p0);
            default:
        }

        return ItemCIADao_Impl.insertEntitiesArray(this.dao, this.entities, (a89) p0);

    }
}
