/*
 * Reads exercise data through two DAOs and turns database rows into domain Exercise and
 * SetExercise objects. Each public method is a suspend call that runs one DAO query and converts
 * every row it returns. The class holds no state of its own beyond the two DAOs, so calls can come
 * in any order. Set lookups pair each set entry with its exercise, can drop exercises without
 * reps, and copy the per-set scores onto each result.
 */
package com.tortevex.core.data.repository

import com.tortevex.core.db.dao.ExerciseDao
import com.tortevex.core.db.dao.SetExerciseDao
import com.tortevex.core.db.entity.DbSetExercise
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseCategory
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import javax.inject.Inject

class ExerciseRepository @Inject constructor(
    private val exerciseDao: ExerciseDao,
    private val setExerciseDao: SetExerciseDao
) {

    /**
     * Returns null when the DAO finds no row for the code; otherwise the row is converted with
     * toExercise.
     */
    suspend fun getByCode(exerciseCode: String): Exercise? {
        return exerciseDao.getByCode(exerciseCode)?.toExercise()
    }

    suspend fun getAll(): List<Exercise> {
        return exerciseDao.getAll().map { it.toExercise() }
    }

    suspend fun getSetExercises(
        setCode: String,
        tool: PredefinedFitnessTool,
        reps: Boolean
    ): List<SetExercise> {
        // Each pair carries a set entry and its exercise row, and mapNotNull keeps the DAO's order
        // while dropping the skipped ones.
        return setExerciseDao.findBySet(setCode, tool)
            .mapNotNull { pair ->
                // When reps are requested, exercises without a rep count are skipped
                if (reps && pair.exercise.reps == 0) {
                    null
                } else {
                    // The exercise fields come from the exercise row, while the scores and order
                    // come from the paired set entry.
                    pair.exercise.toExercise().let { createSetExercise(pair.setExercise, it) }
                }
            }
    }

    /**
     * Get exercises for a tool, ordered by title
     */
    suspend fun getExercisesByToolSortedByTitle(tool: PredefinedFitnessTool): List<Exercise> {
        return exerciseDao.getByToolSortedByTitle(tool).map { it.toExercise() }
    }

    suspend fun getExercisesByTool(tool: PredefinedFitnessTool): List<Exercise> {
        return exerciseDao.getByTool(tool).map { it.toExercise() }
    }

    suspend fun getBodyweightExercisesByCategory(category: ExerciseCategory): List<Exercise> {
        // Only bodyweight exercises can be fetched here, because the tool is fixed and not taken
        // from the caller.
        val tool = PredefinedFitnessTool.BODYWEIGHT
        // As an expression over the enum, this when must cover every category, so a new category
        // will not compile until it gets a query here.
        return when (category) {
            ExerciseCategory.UPPER_BODY -> exerciseDao.getByCategoryUpperBody(tool)
            ExerciseCategory.LOWER_BODY -> exerciseDao.getByCategoryLowerBody(tool)
            ExerciseCategory.CORE -> exerciseDao.getByCategoryCore(tool)
            ExerciseCategory.CARDIO -> exerciseDao.getByCategoryCardio(tool)
            ExerciseCategory.STRETCHING -> exerciseDao.getByCategoryStretching(tool)
        }
            .map { it.toExercise() }
    }

    /**
     * Copies each per-set field one to one from the set row, and takes the exercise already
     * converted.
     */
    private fun createSetExercise(setExercise: DbSetExercise, exercise: Exercise): SetExercise {
        return SetExercise(
            exercise = exercise,
            suitability = setExercise.suitability,
            difficulty = setExercise.difficulty,
            order = setExercise.order,
            suitabilityLowerBody = setExercise.suitabilityLowerBody,
            suitabilityAbsCore = setExercise.suitabilityAbsCore,
            suitabilityBack = setExercise.suitabilityBack,
            suitabilityUpperBody = setExercise.suitabilityUpperBody,
            skillRequired = setExercise.skillRequired,
            skillMax = setExercise.skillMax
        )
    }
}
