/*
 * Single-argument callback that applies a fixed author DAO operation to a fixed array of author
 * entities, over the SqlConnection passed at call time. Kind 0 inserts the entities and any other
 * kind updates them.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.AuthorDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity;

import kotlin.jvm.functions.Function1;

public final class AuthorEntityCallback implements Function1 {
    public final int kind;
    public final AuthorDao_Impl dao;
    public final AuthorEntity[] entities;

    public AuthorEntityCallback(AuthorDao_Impl authorDao_Impl, AuthorEntity[] authorEntityArr, int i) {
        this.kind = i;
        this.dao = authorDao_Impl;
        this.entities = authorEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AuthorEntity[] authorEntityArr = this.entities;
        AuthorDao_Impl authorDao_Impl = this.dao;
        // The invoke argument must be a SqlConnection; anything else fails this cast before any
        // database work starts.
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return AuthorDao_Impl.insertAuthors(authorDao_Impl, authorEntityArr, sqlConnection);
            default:
                return AuthorDao_Impl.updateAuthors(authorDao_Impl, authorEntityArr, sqlConnection);
        }
    }
}
