/*
 * Resolves the exercises that belong to a set by joining exercise, set_exercise and exercise_set,
 * and maintains the set_exercise link rows. The column aliases set_code, tool_code and
 * section_title let each joined row map onto DbSetExerciseResult alongside all exercise columns.
 */
package com.tortevex.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortevex.core.db.entity.DbSetExercise
import com.tortevex.core.db.entity.DbSetExerciseResult
import com.tortevex.fitify.data.entity.PredefinedFitnessTool

@Dao
interface SetExerciseDao {

    @Query("select s.code as set_code, e.*, se.tool as tool_code, se.section_title as section_title " +
            "from exercise e " +
            "join set_exercise se on e.code = se.exercise_code " +
            "join exercise_set s on se.set_code = s.code " +
            "where s.code = :setCode " +
            "and tool = :tool")
    suspend fun findBySet(setCode: String, tool: PredefinedFitnessTool?): List<DbSetExerciseResult>

    @Query("select s.code as set_code, e.*, se.tool as tool_code, se.section_title as section_title " +
            "from exercise e " +
            "join set_exercise se on e.code = se.exercise_code " +
            "join exercise_set s on se.set_code = s.code " +
            "where se.exercise_code = :exerciseCode " +
            "and se.set_code = :setCode")
    /**
     * Returns the joined row for one exercise in one set, or null when the pair has no
     * set_exercise row.
     */
    suspend fun findByCode(setCode: String, exerciseCode: String): DbSetExerciseResult?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setExercises: List<DbSetExercise>)

    @Query("delete from set_exercise")
    suspend fun deleteAll()

    /**
     * IGNORE keeps existing link rows when a key conflicts, whereas insert replaces them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(setExercises: List<DbSetExercise>)

    @Query("delete from set_exercise where tool = :tool")
    suspend fun deleteByTool(tool: PredefinedFitnessTool)
}
