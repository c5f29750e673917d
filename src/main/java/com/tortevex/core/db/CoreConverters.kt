/*
 * Converts domain values to and from text columns for Room. Enums and coded types become their
 * code or name, lists join with commas, instruction lines join with newlines, and map entries
 * become code:value pairs. Each serializer's format must match its deserializer, because Room
 * calls one on write and the other on read.
 */
package com.tortevex.core.db

import androidx.room.TypeConverter
import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.FitnessToolList
import com.tortevex.fitify.data.entity.Muscle
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.Stance
import com.tortevex.fitify.data.entity.ToolsDifficultyOffset
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.data.entity.WorkoutType

class CoreConverters {

    @TypeConverter
    fun serializeGoal(goal: UserProfile.Goal): String = goal.code

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeGoal(goal: String): UserProfile.Goal = UserProfile.Goal.fromString(goal)

    @TypeConverter
    fun serializeGender(type: UserProfile.Gender): String = type.code

    @TypeConverter
    fun deserializeGender(type: String): UserProfile.Gender = UserProfile.Gender.fromFirstLetter(type)

    @TypeConverter
    fun serializeWorkoutType(types: List<WorkoutType>?): String? {
        // A null list stays null, and an empty list becomes an empty string, which
        // deserializeWorkoutType reads back as an empty list.
        return types?.joinToString(",") { it.code }
    }

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeWorkoutType(types: String?): List<WorkoutType>? {
        if (types == null) {
            return null
        }
        // Splitting an empty string would yield one empty element, so an empty string maps to an
        // empty list first.
        val typesList = if (types.isNotEmpty()) types.split(",") else emptyList()
        return typesList.map { WorkoutType.fromString(it) }
    }

    @TypeConverter
    fun serializeTool(tool: PredefinedFitnessTool): String = tool.code

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeTool(value: String): PredefinedFitnessTool? {
        return PredefinedFitnessTool.fromString(value)
    }

    @TypeConverter
    fun serializeToolList(list: FitnessToolList): String = list.tools.joinToString(",") { it.code }

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeToolList(value: String): FitnessToolList {
        return if (value.isNotEmpty()) {
            // Unrecognised tool codes are dropped by mapNotNull instead of failing the whole read.
            FitnessToolList(value.split(",").mapNotNull { PredefinedFitnessTool.fromString(it) }
                    .toTypedArray())
        } else FitnessToolList(arrayOf())
    }

    @TypeConverter
    fun serializeStance(stance: Stance): String = stance.toString()

    /**
     * Expects the exact constant name, which serializeStance produces only if Stance.toString
     * returns it.
     */
    @TypeConverter
    fun deserializeStance(value: String): Stance = Stance.valueOf(value)

    @TypeConverter
    fun serializeToolsDifficultyOffset(value: ToolsDifficultyOffset): String {
        // Each entry is written as tool code, colon, offset, so a tool with offset 1 yields its
        // code followed by :1.
        return value.tools.entries.joinToString(",") { "${it.key.code}:${it.value}" }
    }

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeToolsDifficultyOffset(value: String): ToolsDifficultyOffset {
        val map = LinkedHashMap<PredefinedFitnessTool, Int>()
        if (value.isNotEmpty()) {
            value.split(",").forEach {
                val parts = it.split(":")
                // An unknown tool code skips just that entry, while a missing colon or a
                // non-integer offset throws at parts[1] or toInt.
                val tool = PredefinedFitnessTool.fromString(parts[0]) ?: return@forEach
                map[tool] = parts[1].toInt()
            }
        }
        return ToolsDifficultyOffset(map)
    }

    @TypeConverter
    fun serializeAbility(value: Ability): String = value.name

    @TypeConverter
    fun deserializeAbility(value: String): Ability = Ability.valueOf(value)

    @TypeConverter
    fun serializeInstructions(instructions: List<String>): String {
        // An instruction that itself contains a newline reads back as two lines.
        return instructions.joinToString("\n")
    }

    @TypeConverter
    fun deserializeInstructions(value: String): List<String> {
        return if (value.isNotEmpty()) {
            value.split("\n")
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun serializeFloatList(list: List<Float>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun deserializeFloatList(list: String): List<Float> {
        return if (list.isNotEmpty()) {
            // Any element that is not a valid float throws NumberFormatException.
            list.split(",").map { it.toFloat() }
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun serializeMuscleIntensityMap(map: Map<Muscle, Int>): String {
        return buildString {
            map.entries.forEachIndexed { index, (muscle, intensity) ->
                if (index > 0) append(",")
                append(muscle.code)
                append(":")
                append(intensity)
            }
        }
    }

    @TypeConverter
    @Throws(Exception::class)
    fun deserializeMuscleIntensityMap(serialized: String): Map<Muscle, Int> {
        val map = mutableMapOf<Muscle, Int>()
        serialized.split(",").forEach {
            val parts = it.split(":")
            // Pieces without exactly one colon are skipped, so an empty string gives an empty map.
            // A non-integer intensity still throws.
            if (parts.size == 2) {
                val muscle = Muscle.fromString(parts[0])
                map[muscle] = parts[1].toInt()
            }
        }
        return map
    }
}
