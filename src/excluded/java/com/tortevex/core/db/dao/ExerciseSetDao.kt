/*
 * Queries and replaces exercise set rows. Each lookup comes either as an observable LiveData or
 * Flow, which Room re-emits when the exercise_set table changes, or as a one-shot suspend call.
 */
package com.tortevex.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortevex.core.db.entity.DbExerciseSet
import kotlinx.coroutines.flow.Flow

@Dao
interface ExerciseSetDao {

    @Query("select * from exercise_set")
    fun getAllLiveData(): LiveData<List<DbExerciseSet>>

    @Query("select * from exercise_set")
    fun getAllAsFlow(): Flow<List<DbExerciseSet>>

    @Query("select * from exercise_set where section_code = :sectionCode")
    fun findBySectionAsFlow(sectionCode: String): Flow<List<DbExerciseSet>>

    @Query("select * from exercise_set where section_code = :sectionCode")
    suspend fun findBySection(sectionCode: String): List<DbExerciseSet>

    /**
     * Emits null while no set has this code, and emits again after later writes to the table.
     */
    @Query("select * from exercise_set where code = :code")
    fun findByCodeAsFlow(code: String): Flow<DbExerciseSet?>


    @Query("select * from exercise_set where code = :code")
    suspend fun findByCode(code: String): DbExerciseSet?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sets: List<DbExerciseSet>)

    @Query("delete from exercise_set")
    suspend fun deleteAll()
}
