/*
 * Holds one exercise's attributes, with defaults for every field except code, and is passed
 * between components as a hand-written Parcelable. writeToParcel and createFromParcel are a pair:
 * fields are written and read back strictly in the same order, with booleans as 1 or 0, enums and
 * map keys as their names, and the ten category scores as one int array. A field added or moved in
 * one method must be changed the same way in the other, or every later read is shifted.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Exercise(
    val code: String,
    val title: String = "",
    val duration: Int = 0,
    val tool: FitnessTool = PredefinedFitnessTool.BODYWEIGHT,
    val changeSides: Boolean = false,
    val sexyness: Int = 0,
    val stance: Stance = Stance.X,
    val rest: Boolean = false,
    val skillRequired: Int = 0,
    val skillMax: Int = 10,
    val constraintPositive: String = "",
    val constraintNegative: String = "",
    val categoryCardio: Int = 0,
    val categoryPlyometric: Int = 0,
    val categoryLowerBody: Int = 0,
    val categoryUpperBody: Int = 0,
    val categoryShoulderAndBack: Int = 0,
    val categoryCore: Int = 0,
    val categoryStretching: Int = 0,
    val categoryYoga: Int = 0,
    val categoryBalance: Int = 0,
    val categoryWarmup: Int = 0,
    val remote: Boolean = false,
    val breathing: List<String> = emptyList(),
    val hints: List<String> = emptyList(),
    val harder: List<String> = emptyList(),
    val easier: List<String> = emptyList(),
    val looksCool: Int = 0,
    val impact: Int = 0,
    val noisy: Int = 0,
    val reps: Int = 0,
    val repsDouble: Boolean = false,
    val repsCountTimes: List<Float> = emptyList(),
    val repsHint: String? = null,
    val muscleIntensity: Map<Muscle, Int> = emptyMap(),
    val muscleIntensityStretch: Map<Muscle, Int> = emptyMap(),
    val areRepsPreferred: Boolean = false,
    val isWeightSupported: Boolean = false
) : Parcelable {

    /**
     * Delegates to the tool, so it is the code of whichever FitnessTool the exercise carries.
     */
    val toolCode: String get() = tool.code

    // no exercise carries a coefficient of its own: the neutral one, as Workout's default
    val calorieCoefficient: Float get() = 1f

    /**
     * True when any of the four instruction lists has an entry; the lists are joined only to test
     * for emptiness.
     */
    fun hasInstructions() = (breathing + hints + harder + easier).isNotEmpty()

    fun hasMuscleIntensity() = muscleIntensity.isNotEmpty() || muscleIntensityStretch.isNotEmpty()

    override fun describeContents() = 0

    /**
     * Each write here has a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(title)
        writeInt(duration)
        writeParcelable(tool, flags)
        writeInt(if (changeSides) 1 else 0)
        writeInt(sexyness)
        // Written by name so Stance.valueOf can restore it; a name the enum lacks throws on
        // reading.
        writeString(stance.name)
        writeInt(if (rest) 1 else 0)
        writeInt(skillRequired)
        writeInt(skillMax)
        writeString(constraintPositive)
        writeString(constraintNegative)
        // This category order is the one used to read them back by index, from 0 for cardio to 9
        // for warm-up.
        writeIntArray(intArrayOf(categoryCardio, categoryPlyometric, categoryLowerBody, categoryUpperBody,
            categoryShoulderAndBack, categoryCore, categoryStretching, categoryYoga, categoryBalance, categoryWarmup))
        writeInt(if (remote) 1 else 0)
        writeStringList(breathing)
        writeStringList(hints)
        writeStringList(harder)
        writeStringList(easier)
        writeInt(looksCool)
        writeInt(impact)
        writeInt(noisy)
        writeInt(reps)
        writeInt(if (repsDouble) 1 else 0)
        writeFloatArray(repsCountTimes.toFloatArray())
        // The only nullable field: it is written as is and read without a null assertion.
        writeString(repsHint)
        // Keys are written as enum names and turned back into Muscle values by readMuscleMap.
        writeMap(muscleIntensity.mapKeys { it.key.name })
        writeMap(muscleIntensityStretch.mapKeys { it.key.name })
        writeInt(if (areRepsPreferred) 1 else 0)
        writeInt(if (isWeightSupported) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Exercise> {
        override fun createFromParcel(source: Parcel): Exercise = with(source) {
            // The writer puts non-null values here, and a null would throw at these assertions.
            val code = readString()!!
            val title = readString()!!
            val duration = readInt()
            // The class loader of Exercise is used to find the FitnessTool class that was written.
            val tool = readParcelable<FitnessTool>(Exercise::class.java.classLoader)!!
            val changeSides = readInt() != 0
            val sexyness = readInt()
            val stance = Stance.valueOf(readString()!!)
            val rest = readInt() != 0
            val skillRequired = readInt()
            val skillMax = readInt()
            val constraintPositive = readString()!!
            val constraintNegative = readString()!!
            val categories = createIntArray()!!
            // Kotlin evaluates named arguments in the order they appear at the call, so the reads
            // below still run in write order.
            Exercise(
                code, title, duration, tool, changeSides, sexyness, stance, rest, skillRequired, skillMax,
                constraintPositive, constraintNegative, categories[0], categories[1], categories[2], categories[3], categories[4],
                categories[5], categories[6], categories[7], categories[8], categories[9],
                remote = readInt() != 0,
                breathing = createStringArrayList()!!,
                hints = createStringArrayList()!!,
                harder = createStringArrayList()!!,
                easier = createStringArrayList()!!,
                looksCool = readInt(),
                impact = readInt(),
                noisy = readInt(),
                reps = readInt(),
                repsDouble = readInt() != 0,
                repsCountTimes = createFloatArray()!!.toList(),
                repsHint = readString(),
                muscleIntensity = readMuscleMap(),
                muscleIntensityStretch = readMuscleMap(),
                areRepsPreferred = readInt() != 0,
                isWeightSupported = readInt() != 0
            )
        }

        /**
         * Reads into a String-keyed map, then maps each key back to a Muscle; an unknown name
         * throws IllegalArgumentException.
         */
        private fun Parcel.readMuscleMap(): Map<Muscle, Int> =
            HashMap<String, Int>().also { readMap(it, null) }.mapKeys { Muscle.valueOf(it.key) }

        override fun newArray(size: Int): Array<Exercise?> = arrayOfNulls(size)
    }
}
