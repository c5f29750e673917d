/*
 * Reads and writes the exercise table through Room. Suspend queries fetch rows by code, by tool,
 * by tool within a body-area category, by text search or by a multi-criteria filter, and insert,
 * upsert and delete calls maintain the rows. Each category test compares a count column with
 * CATEGORY_THRESHOLD, so a row belongs to a category only when that count is 2 or more.
 */
package com.tortevex.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortevex.core.db.entity.DbExercise
import com.tortevex.fitify.data.entity.PredefinedFitnessTool

@Dao
interface ExerciseDao {

    @Query("select * from exercise order by title_image asc")
    suspend fun getAll(): List<DbExercise>

    @Query("select * from exercise where code = :code")
    suspend fun getByCode(code: String): DbExercise?

    @Query("select * from exercise where :tool in(tools)")
    suspend fun getByTool(tool: PredefinedFitnessTool): List<DbExercise>

    /**
     * With one column inside the parentheses, the in test is an equality check between the bound
     * tool and the tools column value. A row also needs count_core of 2 or more, so a count of 3
     * passes and 1 does not.
     */
    @Query("select * from exercise where :tool in(tools) and count_core >= $CATEGORY_THRESHOLD order by title_image asc")
    suspend fun getByCategoryCore(tool: PredefinedFitnessTool): List<DbExercise>

    @Query("select * from exercise where :tool in(tools) and count_upper_body >= $CATEGORY_THRESHOLD order by title_image asc")
    suspend fun getByCategoryUpperBody(tool: PredefinedFitnessTool): List<DbExercise>

    @Query("select * from exercise where :tool in(tools) and count_lower_body >= $CATEGORY_THRESHOLD order by title_image asc")
    suspend fun getByCategoryLowerBody(tool: PredefinedFitnessTool): List<DbExercise>

    @Query("select * from exercise where :tool in(tools) and count_cardio >= $CATEGORY_THRESHOLD order by title_image asc")
    suspend fun getByCategoryCardio(tool: PredefinedFitnessTool): List<DbExercise>

    @Query("select * from exercise where :tool in(tools) and count_stretching >= $CATEGORY_THRESHOLD order by title_image asc")
    suspend fun getByCategoryStretching(tool: PredefinedFitnessTool): List<DbExercise>

    @Query("select * from exercise where :tool in(tools) order by title_image asc")
    suspend fun getByToolSortedByTitle(tool: PredefinedFitnessTool): List<DbExercise>

    /**
     * Matches substrings of either search column. An empty query builds the pattern '%%' and so
     * returns every row.
     */
    @Query("select * from exercise where search_title like '%' || :query || '%' or search_category like '%' || :query || '%'")
    suspend fun search(query: String): List<DbExercise>

    /**
     * Category flags bind as 1 or 0, so a cleared flag makes its branch false, and a row passes
     * when any selected category reaches the threshold. Difficulty flags bind the same way: a set
     * flag needs that column to be at least 1, while a cleared one compares with 0. The list
     * parameters expand into in lists.
     */
    @Query("""
        select * from exercise
        where (
            (:categoryCore and count_core >= $CATEGORY_THRESHOLD) or
            (:categoryUpperBody and count_upper_body >= $CATEGORY_THRESHOLD) or
            (:categoryLowerBody and count_lower_body >= $CATEGORY_THRESHOLD) or
            (:categoryCardio and count_cardio >= $CATEGORY_THRESHOLD) or
            (:categoryStretching and count_stretching >= $CATEGORY_THRESHOLD) or
            (:categoryYoga and count_yoga >= $CATEGORY_THRESHOLD))
            and tools in (:tools)
            and stance in (:stance)
            and (
                (difficulty_easy >= :difficultyEasy) or
                (difficulty_medium >= :difficultyMedium) or
                (difficulty_hard >= :difficultyHard))
            and joint_impact in (:impact)
            and (:quiet is null or quiet = :quiet)
    """)
    suspend fun filter(
        categoryCore: Boolean,
        categoryUpperBody: Boolean,
        categoryLowerBody: Boolean,
        categoryCardio: Boolean,
        categoryStretching: Boolean,
        categoryYoga: Boolean,
        tools: List<String>,
        stance: List<String>,
        difficultyEasy: Boolean,
        difficultyMedium: Boolean,
        difficultyHard: Boolean,
        impact: List<Int>,
        quiet: Boolean,
        query: String
    ): List<DbExercise>

    /**
     * REPLACE deletes any row whose key clashes and writes the new one, so repeated inserts
     * overwrite existing exercises.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(exercises: List<DbExercise>)

    /**
     * IGNORE skips rows whose key already exists, leaving the stored exercise unchanged while new
     * ones are added.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(exercises: List<DbExercise>)

    @Query("delete from exercise where :tool in (tools)")
    suspend fun deleteByTool(tool: PredefinedFitnessTool)

    @Query("delete from exercise")
    suspend fun deleteAll()

    companion object {
        const val CATEGORY_THRESHOLD = 2
    }
}
