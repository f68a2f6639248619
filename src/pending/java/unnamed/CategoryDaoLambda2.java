/*
 * Wraps a category DAO and a list as a one-argument function that runs a list insert or update on
 * the SqlConnection it receives.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.CategoryDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryDaoLambda2 implements Function1 {
    /**
     * Selects the operation: 0 inserts, any other value updates.
     */
    public final int switchIndex;
    public final CategoryDao_Impl dao;
    public final List list;

    public CategoryDaoLambda2(CategoryDao_Impl categoryDao_Impl, List list, int i) {
        this.switchIndex = i;
        this.dao = categoryDao_Impl;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = switchIndex;
        List list = this.list;
        CategoryDao_Impl categoryDao_Impl = this.dao;
        // The argument must be an SqlConnection; anything else fails the cast with
        // ClassCastException.
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return CategoryDao_Impl.insertCategoryList(categoryDao_Impl, list, sqlConnection);
            default:
                return CategoryDao_Impl.updateCategoryList(categoryDao_Impl, list, sqlConnection);
        }
    }
}
