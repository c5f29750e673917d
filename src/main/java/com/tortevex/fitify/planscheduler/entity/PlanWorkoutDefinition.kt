/*
 * Describes one scheduled plan workout and maps its category, variant and first tool to string
 * resource keys and exercise set codes. It also writes itself to a Parcel and reads itself back by
 * hand. Title and set-code lookups branch the same way. Warmup gives a fixed key, workout defers
 * to the WorkoutType, and recovery picks by variant and then by tool. The CREATOR must read fields
 * in exactly the order writeToParcel writes them: category name, difficulty, id, a 0/1 flag and
 * then the type name, variant name, tool count and each tool, then duration, rounds and day.
 */
package com.tortevex.fitify.planscheduler.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.WorkoutType
import kotlinx.parcelize.parcelableCreator

data class PlanWorkoutDefinition(
    val category: Category, val difficulty: Int, val id: Int, val type: WorkoutType?,
    val variant: Variant, val tools: List<PredefinedFitnessTool>,
    val duration: Int, val rounds: Int, val day: Int
) : Parcelable {

    enum class Category {
        WARMUP, WORKOUT, RECOVERY
    }

    enum class Variant {
        RECOMMENDED, SHORTENED, BODYWEIGHT, TOOL, CUSTOMIZED
    }

    /**
     * Delegates to the companion overload, passing this instance's first tool.
     */
    fun getTitleResId(): String = getTitleResId(type, category, variant, tool)

    @Deprecated("Legacy plans are deprecated")
    fun getSubtitleResId(): String? {
        // Only RECOMMENDED gives a subtitle for every category, and SHORTENED gives one only for
        // WORKOUT, so for example a SHORTENED RECOVERY returns null.
        return when (variant) {
            Variant.RECOMMENDED -> "plan_workout_recommended"
            Variant.SHORTENED -> if (category == Category.WORKOUT) "plan_workout_shorter" else null
            else -> null
        }
    }

    fun getExerciseSetCode(): String = when (category) {
        Category.WARMUP -> "warmup"
        // A WORKOUT definition needs a non-null type, or type!! throws NullPointerException.
        Category.WORKOUT -> type!!.setCode
        Category.RECOVERY -> when (variant) {
            Variant.RECOMMENDED, Variant.BODYWEIGHT -> "stretching_full_body"
            Variant.SHORTENED -> "yoga_fullbody_flexibility"
            // Only FOAMROLLER and YOGA map to a set, so other tools and the CUSTOMIZED variant
            // fall through to an empty string.
            Variant.TOOL -> when (tool) {
                PredefinedFitnessTool.FOAMROLLER -> "massage_full_body"
                PredefinedFitnessTool.YOGA -> "yoga_fullbody_flexibility"
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * The initializer runs during construction, so first() throws NoSuchElementException when
     * tools is empty.
     */
    val tool = tools.first()

    // parcelable implementation
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category.name)
        dest.writeInt(difficulty)
        dest.writeInt(id)
        // The 0/1 flag tells the reader whether a type name string follows.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(variant.name)
        // The count is written before the tools so createFromParcel knows how many to read back.
        dest.writeInt(tools.size)
        for (t in tools) {
            t.writeToParcel(dest, flags)
        }
        dest.writeInt(duration)
        dest.writeInt(rounds)
        dest.writeInt(day)
    }

    companion object {
        /**
         * Lets callers get a title key without an instance, for example RECOVERY with TOOL and
         * FOAMROLLER gives "plan_recovery_title_foamroller".
         */
        fun getTitleResId(
            type: WorkoutType?, category: Category,
            variant: Variant, tool: PredefinedFitnessTool
        ): String = when (category) {
            Category.WARMUP -> "bwwarmup_warmup"
            Category.WORKOUT -> type!!.titleRes
            Category.RECOVERY -> when (variant) {
                Variant.RECOMMENDED, Variant.BODYWEIGHT -> "plan_recovery_title_stretching"
                Variant.SHORTENED -> "plan_recovery_title_yoga"
                Variant.TOOL -> when (tool) {
                    PredefinedFitnessTool.FOAMROLLER -> "plan_recovery_title_foamroller"
                    PredefinedFitnessTool.YOGA -> "plan_recovery_title_yoga"
                    else -> ""
                }
                else -> ""
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanWorkoutDefinition> {
            override fun createFromParcel(parcel: Parcel): PlanWorkoutDefinition {
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // constant.
                val category = Category.valueOf(parcel.readString()!!)
                val difficulty = parcel.readInt()
                val id = parcel.readInt()
                // A flag of 0 means no type was written, so no string is read.
                val type = if (parcel.readInt() == 0) null else WorkoutType.valueOf(
                    parcel.readString()!!
                )
                val variant = Variant.valueOf(parcel.readString()!!)
                val toolsSize = parcel.readInt()
                // The list is presized to the written count.
                val tools = ArrayList<PredefinedFitnessTool>(toolsSize)
                for (i in 0 until toolsSize) {
                    tools.add(
                        parcelableCreator<PredefinedFitnessTool>().createFromParcel(
                            parcel
                        )
                    )
                }
                val duration = parcel.readInt()
                val rounds = parcel.readInt()
                val day = parcel.readInt()
                return PlanWorkoutDefinition(
                    category,
                    difficulty,
                    id,
                    type,
                    variant,
                    tools,
                    duration,
                    rounds,
                    day
                )
            }

            override fun newArray(size: Int): Array<PlanWorkoutDefinition?> = arrayOfNulls(size)
        }
    }
}
