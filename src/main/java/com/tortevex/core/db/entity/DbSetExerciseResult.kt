/*
 * Room query result that pairs an exercise with its set entry.
 */
package com.tortevex.core.db.entity

import androidx.room.Embedded

class DbSetExerciseResult {

    @Embedded
    lateinit var exercise: DbExercise

    @Embedded
    lateinit var setExercise: DbSetExercise
}
