/*
 * Function object that, given a connection, runs one of two static DAO operations over an entity
 * array fixed at construction. The DAO, the entities and the branch index are all bound when the
 * invoker is created.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity;

import kotlin.jvm.functions.Function1;

public final class HeroVideoInvoker implements Function1 {
    public final int index;
    public final HeroVideoDao_Impl dao;
    public final HeroVideoEntity[] entities;

    public HeroVideoInvoker(HeroVideoDao_Impl daoImpl, HeroVideoEntity[] entityArray, int i) {
        this.index = i;
        this.dao = daoImpl;
        this.entities = entityArray;
    }

    @Override
    public final Object invoke(Object connection) {
        int index = this.index;
        HeroVideoEntity[] entities = this.entities;
        HeroVideoDao_Impl dao = this.dao;
        // A connection that is not a SqlConnection throws ClassCastException here.
        SqlConnection connection2 = (SqlConnection) connection;
        // Index 0 calls updateArray and any other value calls insertArrayIds. The helper's result
        // is returned unchanged.
        switch (index) {
            case 0:
                return HeroVideoDao_Impl.updateArray(dao, entities, connection2);
            default:
                return HeroVideoDao_Impl.insertArrayIds(dao, entities, connection2);
        }
    }
}
