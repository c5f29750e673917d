/*
 * Refreshes the Room exercise database from a bundled raw JSON resource whenever the version saved
 * in shared preferences is below the subclass's jsonVersion. populateDb moves to the IO
 * dispatcher, compares the two versions and, if the saved one is behind, calls the overridable
 * updateDb. updateDb parses the JSON first. Then, inside one transaction, it clears the old rows,
 * rewrites sections, sets, exercises and set-exercises, and saves the new version. Subclasses
 * supply jsonVersion and the exerciseSets layout, and may override updateDb to load more tools.
 */
package com.tortevex.core.db

import android.content.Context
import androidx.annotation.RawRes
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.tortevex.core.R
import com.tortevex.core.data.json.ExerciseJsonParser
import com.tortevex.core.db.dao.ExerciseDao
import com.tortevex.core.db.dao.ExerciseSetDao
import com.tortevex.core.db.dao.SectionDao
import com.tortevex.core.db.dao.SetExerciseDao
import com.tortevex.core.db.entity.DbExercise
import com.tortevex.core.db.entity.DbExerciseSet
import com.tortevex.core.db.entity.DbSection
import com.tortevex.core.db.entity.DbSetExercise
import com.tortevex.core.util.loadJson
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetSection
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseDatabaseManager(
    private val context: Context,
    private val exerciseSetDao: ExerciseSetDao,
    private val exerciseDao: ExerciseDao,
    private val setExerciseDao: SetExerciseDao,
    private val sectionDao: SectionDao,
    private val database: RoomDatabase,
    private val exerciseParser: ExerciseJsonParser,
) {
    companion object {
        private const val PREFS_PERSISTENT = "persistent"
        private const val PREF_DATABASE_VERSION = "database_version"
    }

    abstract val jsonVersion: Int
    abstract val exerciseSets: Map<ExerciseSetCategory, List<ExerciseSetSection>>

    /**
     * The getter returns 0 when nothing has been saved yet, so on a first run any positive
     * jsonVersion triggers an update.
     */
    private var databaseVersion: Int
        get() = context.getSharedPreferences(PREFS_PERSISTENT, Context.MODE_PRIVATE).getInt(PREF_DATABASE_VERSION, 0)
        set(v) = context.getSharedPreferences(PREFS_PERSISTENT, Context.MODE_PRIVATE).edit {
            putInt(PREF_DATABASE_VERSION, v)
        }

    /**
     * By default only bodyweight exercises are loaded; overrides can call the two-argument
     * overload once for each additional tool.
     */
    protected open suspend fun updateDb() {
        updateDb(R.raw.exercises_bodyweight, PredefinedFitnessTool.BODYWEIGHT)
    }

    protected suspend fun updateDb(@RawRes exercisesJsonRes: Int, tool: PredefinedFitnessTool) {
        // Load exercises json from res
        val json = context.loadJson(exercisesJsonRes)

        // Parse json
        val exercises: List<DbExercise> = exerciseParser.parseExercisesJson(json, includeExerciseSets = false)
        // Parsing happens before the transaction, so the transaction covers only database writes.
        val setExercises: List<DbSetExercise> = exerciseParser.parseSetExercisesJson(json)
        val exerciseSets: Map<ExerciseSetCategory, List<ExerciseSetSection>> = this.exerciseSets
        database.withTransaction {
            // Delete old data
            setExerciseDao.deleteByTool(tool)
            exerciseDao.deleteByTool(tool)
            exerciseSetDao.deleteAll()
            sectionDao.deleteAll()

            // Insert data into database
            populateSetsDb(exerciseSets)
            // Exercises are inserted after sections and sets, and set-exercise rows come last.
            exerciseDao.insert(exercises)
            setExerciseDao.insert(setExercises)

            // Save database version in shared preferences
            databaseVersion = jsonVersion
        }
    }

    suspend fun populateDb() {
        withContext(Dispatchers.IO) {
            Timber.d("populateDb $databaseVersion => $jsonVersion")
            // Example: a saved value of 0 with jsonVersion 3 runs updateDb, while a saved value of
            // 3 skips it.
            if (databaseVersion < jsonVersion) {
                updateDb()
            }
            Timber.d("populateDb finished")
        }
    }

    /**
     * Flattens the category map into rows: a section's index is its position within its category's
     * list, and a set's index is its position within its section.
     */
    private suspend fun populateSetsDb(dataSets: Map<ExerciseSetCategory, List<ExerciseSetSection>>) {
        val sections = mutableListOf<DbSection>()
        val sets = mutableListOf<DbExerciseSet>()
        for ((category, sectionList) in dataSets) {
            sectionList.forEachIndexed { index, section ->
                sections += DbSection(section, category, index)
                section.sets.forEachIndexed { setIndex, set ->
                    sets += DbExerciseSet(set, section, setIndex)
                }
            }
        }
        // Sections are inserted before the sets that are built from them.
        sectionDao.insert(sections)
        exerciseSetDao.insert(sets)
    }
}
