/*
 * Declares Room access for categories on top of BaseDao: an update-then-insert upsert for general
 * categories, live and one-off reads by uuid, and pruning of unreferenced categories.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(generalCategoryEntity: GeneralCategoryEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(generalCategoryEntity: GeneralCategoryEntity): Int

    @Transaction
    suspend fun insertOrUpdate(generalCategoryEntity: GeneralCategoryEntity) {
        if (update(generalCategoryEntity) == 0) {
            insert(generalCategoryEntity)
        }
    }

    /**
     * The Flow emits again whenever the queried tables change, and emits null while no category
     * has this uuid.
     */
    @Query("SELECT * FROM category where uuid = :categoryId")
    fun getCategory(categoryId: String): Flow<CategoryWithDetailsEntity?>

    /**
     * A blocking read that returns null when no row matches.
     */
    @Query("SELECT * FROM category where uuid = :categoryId")
    fun getCategoryInfo(categoryId: String): CategoryEntity?


    @Query("""DELETE FROM category
        WHERE uuid NOT NULL
        AND uuid NOT IN 
        (SELECT DISTINCT category_id FROM component
            INNER JOIN component_group 
            ON component.component_child = component_group.component_id)
        AND uuid NOT IN (SELECT DISTINCT category_id FROM component
            INNER JOIN component_bundle 
            ON component.component_child = component_bundle.component_id)
        AND uuid NOT IN (SELECT DISTINCT frgselected_option_id FROM component
            INNER JOIN component_splitpagefragment 
            ON component.component_child = component_splitpagefragment.component_id)
        AND uuid NOT IN (SELECT DISTINCT element_id FROM composite_api_element)
        AND uuid NOT IN (SELECT DISTINCT exclusive_category_id FROM channel)
    """)
    /**
     * Keeps a category while a grouped, bundled or split-page component, a composite API element
     * or a channel's exclusive category refers to it. Every other category with a non-null uuid is
     * deleted.
     */
    suspend fun deleteUnused()

}
