/*
 * Runs one DAO write on a given SQL connection: kind 0 inserts the captured entity list, and any
 * other kind updates it. It returns whatever the DAO's static method returns, so the action fits
 * wherever a connection-taking Function1 is expected.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StorySourceJunctionAction implements Function1 {
    public final int kind;
    public final StorySourceJunctionDao_Impl dao;
    public final List entities;

    public StorySourceJunctionAction(StorySourceJunctionDao_Impl storySourceJunctionDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = storySourceJunctionDao_Impl;
        this.entities = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a SqlConnection.
        SqlConnection _connection = (SqlConnection) obj;
        switch (this.kind) {
            case 0:
                return StorySourceJunctionDao_Impl.insertList(this.dao, this.entities, _connection);
            default:
                return StorySourceJunctionDao_Impl.updateList(this.dao, this.entities, _connection);
        }
    }
}
