/*
 * Reads sections by category code, either once through a suspend call or as a Flow that Room
 * updates on table changes, and bulk-replaces or clears the section table.
 */
package com.tortevex.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortevex.core.db.entity.DbSection
import kotlinx.coroutines.flow.Flow

@Dao
interface SectionDao {

    @Query("select * from section where category_code = :categoryCode")
    suspend fun findByCategory(categoryCode: String): List<DbSection>

    @Query("select * from section where category_code = :categoryCode")
    fun findByCategoryAsFlow(categoryCode: String): Flow<List<DbSection>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sections: List<DbSection>)

    @Query("delete from section")
    suspend fun deleteAll()
}
