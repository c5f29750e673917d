package com.tortevex.fitify.scheduler.data

import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.ActivityExerciseSequence
import com.tortevex.fitify.data.entity.workout.CustomSequenceExercise
import com.tortevex.fitify.data.entity.workout.ExerciseInstance
import com.tortevex.fitify.data.entity.workout.ExerciseSequence
import com.tortevex.fitify.data.entity.workout.SequenceExercise
import com.tortevex.fitify.data.entity.workout.SequenceType
import com.tortevex.fitify.data.entity.workout.Volume
import com.tortevex.fitify.scheduler.data.entity.CoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.CustomCoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.ToolBadges
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutRest
import com.tortevex.fitify.scheduler.data.entity.WorkoutRestSequencePreparation

class SequenceToWorkoutExercisesConverter {

    /**
     * Linear search by code; with duplicate codes the first match wins, and an unknown code gives
     * null.
     */
    private fun List<Exercise>.findExercise(code: String): Exercise? {
        return firstOrNull { it.code == code }
    }

    fun convert(
        sequence: ActivityExerciseSequence,
        exerciseDatabase: List<Exercise>,
        toolBadges: ToolBadges?
    ): List<WorkoutExercise> {
        // The when is used as an expression with no else branch, so I, Z and N cover every type it
        // can receive.
        return when (sequence.type) {
            SequenceType.I, SequenceType.Z -> {
                convertIZ(sequence, toolBadges) { exerciseDatabase.findExercise(it) }
            }

            SequenceType.N -> convertN(sequence, toolBadges) { exerciseDatabase.findExercise(it) }
        }
    }

    private fun convertIZ(
        sequence: ActivityExerciseSequence,
        toolBadges: ToolBadges?,
        getExercise: (String) -> Exercise?
    ): List<WorkoutExercise> {
        val items = mutableListOf<WorkoutExercise>()
        // Entries whose exercise cannot be resolved are skipped, but they still count in index and
        // size. With three entries where the first is unknown, the remaining ones are numbered 2
        // and 3 of 3.
        sequence.exercises.forEachIndexed { index, sequenceExercise ->
            val exercise = when (sequenceExercise) {
                is CustomSequenceExercise -> getCustomExercise(sequenceExercise)
                else -> getExercise(sequenceExercise.code)
            } ?: return@forEachIndexed
            val exerciseNumber = index + 1
            val totalExercises = sequence.exercises.size
            val instances = sequenceExercise.instances.map {
                val rounds = when (sequence.type) {
                    SequenceType.Z -> {
                        ExerciseRounds.Multiple.Sets(
                            exerciseNumber,
                            totalExercises,
                            it.round + 1,
                            sequenceExercise.instances.size
                        )
                    }

                    else -> ExerciseRounds.Unavailable
                }
                it.toWorkoutExerciseWithRest(
                    exercise,
                    sequence.isFirstInstance(it),
                    rounds,
                    sequence.title,
                    toolBadges,
                    sequenceExercise.note,
                    sequenceExercise as? CustomSequenceExercise
                )
            }.flatten()
            items.addAll(instances)
        }
        return items
    }

    private fun convertN(
        sequence: ActivityExerciseSequence,
        toolBadges: ToolBadges?,
        getExercise: (String) -> Exercise?
    ): List<WorkoutExercise> {
        // Number of rounds is the highest round index across all exercises, plus one
        val roundCount = sequence.exercises.maxOf { exercise ->
            exercise.instances.maxOf { instance -> instance.round } + 1
        }
        val items = mutableListOf<WorkoutExercise>()
        // The output is grouped by round and not by exercise. Exercise A with rounds 0 and 1 plus
        // exercise B with round 0 gives A, B, A.
        for (round in 0 until roundCount) {
            sequence.exercises.forEach { sequenceExercise ->
                val exercise = when (sequenceExercise) {
                    is CustomSequenceExercise -> getCustomExercise(sequenceExercise)
                    else -> getExercise(sequenceExercise.code)
                } ?: return@forEach
                // Only the first instance with this round is used per exercise, and exercises
                // missing the round are simply absent from it.
                val instance = sequenceExercise.instances.find { it.round == round }
                if (instance != null) {
                    // These are the instances from every entry, skipped ones included, that share
                    // this round. An instance's position among them gives the "x of y" within the
                    // round. In the A/B example, round 0 gives A Rounds(1,2,1,2) and B
                    // Rounds(1,2,2,2), and round 1 gives A Rounds(2,2,1,1).
                    val instances = sequence.exercises.flatMap { it.instances }
                        .filter { it.round == round }
                    val item = instance.toWorkoutExerciseWithRest(
                        exercise,
                        sequence.isFirstInstance(instance),
                        ExerciseRounds.Multiple.Rounds(
                            instance.round + 1,
                            roundCount,
                            instances.indexOf(instance) + 1,
                            instances.size
                        ),
                        sequence.title,
                        toolBadges,
                        sequenceExercise.note,
                        sequenceExercise as? CustomSequenceExercise
                    )
                    items.addAll(item)
                }
            }
        }
        return items
    }

    /**
     * Parameters not passed here keep the Exercise constructor's defaults.
     */
    private fun getCustomExercise(customExercise: CustomSequenceExercise): Exercise {
        return Exercise(
            code = customExercise.code,
            title = customExercise.title,
            tool = customExercise.tool,
            changeSides = customExercise.hasChangeSides,
            repsDouble = customExercise.hasDoubleReps,
            isWeightSupported = customExercise.isWeightSupported
        )
    }

    /**
     * Yields one or two items: an optional rest, then the exercise itself, which is always last.
     */
    private fun ExerciseInstance.toWorkoutExerciseWithRest(
        exercise: Exercise,
        isFirstInstance: Boolean,
        rounds: ExerciseRounds,
        sequenceTitle: String?,
        toolBadges: ToolBadges?,
        exerciseNote: String?,
        customExercise: CustomSequenceExercise?
    ): List<WorkoutExercise> {
        val volume = this.volume
        return buildList {
            // A rest is added only for a positive duration. When present, the rest comes before
            // the exercise it leads into.
            if (restDuration > 0) {
                add(
                    if ((toolBadges != null || sequenceTitle != null) && isFirstInstance) {
                        WorkoutRestSequencePreparation(
                            sequenceTitle,
                            toolBadges,
                            restDuration,
                            this@toWorkoutExerciseWithRest.id
                        )
                    } else {
                        WorkoutRest(
                            restDuration,
                            this@toWorkoutExerciseWithRest.id
                        )
                    }
                )
            }
            // Custom entries keep their image URL and description, which the plain coaching item
            // does not carry.
            if (customExercise != null) {
                add(
                    CustomCoachingWorkoutExercise(
                        this@toWorkoutExerciseWithRest.id,
                        exercise,
                        getReadyDuration,
                        rounds,
                        exerciseNote,
                        effort = this@toWorkoutExerciseWithRest.effort,
                        imgUrl = customExercise.imageUrl,
                        description = customExercise.description,
                        volume = volume
                    )
                )
            } else {
                add(
                    CoachingWorkoutExercise(
                        this@toWorkoutExerciseWithRest.id,
                        exercise,
                        getReadyDuration,
                        rounds,
                        exerciseNote,
                        effort = this@toWorkoutExerciseWithRest.effort,
                        volume = volume
                    )
                )
            }
        }
    }

    private fun ExerciseSequence.isFirstInstance(instance: ExerciseInstance): Boolean {
        // Compares against the first instance of the first listed exercise using ==. It is false
        // when the sequence has no exercises or that exercise has no instances.
        return exercises.firstOrNull()?.instances?.firstOrNull() == instance
    }
}
