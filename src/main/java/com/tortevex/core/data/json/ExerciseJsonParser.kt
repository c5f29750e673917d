/*
 * Turns org.json exercise payloads into database entities: one entry point maps each object of the
 * "exercises" array to a DbExercise, and the other expands each exercise's "sets" object into one
 * DbSetExercise per set. Both walk the array by index, so output order follows input order.
 * Optional fields are guarded by isNull or has checks and fall back to fixed defaults. Required
 * fields are read with org.json getters that throw JSONException when a key is absent or has the
 * wrong type, which aborts the whole list. The remote flag is copied onto every parsed exercise.
 */
package com.tortevex.core.data.json

import com.tortevex.core.db.entity.DbExercise
import com.tortevex.core.db.entity.DbSetExercise
import com.tortevex.fitify.data.entity.InstructionType
import com.tortevex.fitify.data.entity.Muscle
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.Stance
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class ExerciseJsonParser @Inject constructor() {

    /**
     * Expects the payload under an "exercises" key; a missing key throws instead of yielding an
     * empty list.
     */
    fun parseExercisesJson(json: JSONObject, remote: Boolean): List<DbExercise> {
        return parseExercisesJson(json.getJSONArray("exercises"), remote)
    }

    fun parseSetExercisesJson(json: JSONObject): List<DbSetExercise> {
        return parseSetExercisesJson(json.getJSONArray("exercises"))
    }

    private fun parseExercisesJson(json: JSONArray, remote: Boolean) = (0 until json.length()).map {
        parseExerciseJson(json.getJSONObject(it), remote)
    }

    /**
     * flatMap concatenates the per-exercise set lists, so an exercise with an empty "sets" object
     * contributes no rows.
     */
    private fun parseSetExercisesJson(json: JSONArray) = (0 until json.length()).flatMap {
        parseSetsForExerciseJson(json.getJSONObject(it))
    }

    private fun parseExerciseJson(json: JSONObject, remote: Boolean): DbExercise {
        val category = json.getJSONObject("category")
        // isNull is true both for an absent key and for an explicit JSON null, and both cases mean
        // BODYWEIGHT; a name that fromString does not recognise reaches the elvis and throws
        // IllegalStateException.
        val tool: PredefinedFitnessTool = if (json.isNull("tool")) {
            PredefinedFitnessTool.BODYWEIGHT
        } else {
            PredefinedFitnessTool.fromString(json.getString("tool"))
        } ?: error("Unknown tool: ${json.getString("tool")}")

        // A missing or null stance falls back to X; otherwise the result of Stance.fromString is
        // assigned directly to a non-null Stance, with no elvis fallback as there is for tool.
        val stance: Stance = if (json.isNull("stance")) {
            Stance.X
        } else {
            Stance.fromString(json.getString("stance"))
        }

        val instructions = mutableMapOf<InstructionType, List<String>>()
        // With an instructions object present, only the types flagged as part of it are read, and
        // each of them must exist there as an array. Without the object, every type gets an empty
        // list, so the lookups below still find an entry.
        if (json.has("instructions")) {
            val instructionsJson = json.getJSONObject("instructions")
            InstructionType.values().filter { it.isPartOfInstructionsDataObject() }.forEach { type ->
                val instArray = instructionsJson.getJSONArray(type.code)
                instructions[type] = parseInstructionsArrayJson(instArray)
            }
        } else {
            InstructionType.values().forEach { type ->
                instructions[type] = emptyList()
            }
        }

        val repsCountTimes = mutableListOf<Float>()
        // Each number is read as a double and narrowed to Float, so 1.5 becomes 1.5f; a missing or
        // null array leaves the list empty.
        if (!json.isNull("reps_count_times")) {
            with(json.getJSONArray("reps_count_times")) {
                repeat(length()) { i ->
                    repsCountTimes += getDouble(i).toFloat()
                }
            }
        }

        val code = json.getString("code")
        Timber.d("Parsing exercise $code")
        // The four instruction lists are read with !!, so BREATHING, HINTS, HARDER and EASIER must
        // each have been put in the map above. When their keys are missing or null, skillMax
        // defaults to 10, reps to 0, repsDouble to false and repsHint to null.
        return DbExercise(
            code = code,
            title = if (!json.isNull("title")) json.getString("title") else "",
            duration = json.getInt("duration"),
            tool = tool,
            changeSides = json.getBoolean("change_sides"),
            sexyness = json.getInt("sexyness"),
            stance = stance,
            skillRequired = json.getInt("skill_required"),
            skillMax = if (!json.isNull("skill_max")) json.getInt("skill_max") else 10,
            constraintPositive = if (!json.isNull("constraint_positive")) json.getString("constraint_positive") else "",
            constraintNegative = if (!json.isNull("constraint_negative")) json.getString("constraint_negative") else "",
            categoryCardio = category.getInt("cardio"),
            categoryPlyometric = category.getInt("plyometric"),
            categoryLowerBody = category.getInt("lower_body"),
            categoryUpperBody = category.getInt("upper_body"),
            categoryShoulderAndBack = category.getInt("shoulder_and_back"),
            categoryCore = category.getInt("core"),
            categoryStretching = category.getInt("stretching"),
            categoryYoga = category.getInt("yoga"),
            categoryBalance = category.getInt("balance"),
            categoryWarmup = category.getInt("warmup"),
            remote = remote,
            breathing = instructions[InstructionType.BREATHING]!!,
            hints = instructions[InstructionType.HINTS]!!,
            harder = instructions[InstructionType.HARDER]!!,
            easier = instructions[InstructionType.EASIER]!!,
            looksCool = json.getInt("looks_cool"),
            impact = json.getInt("impact"),
            noisy = json.getInt("noisy"),
            reps = if (!json.isNull("reps")) json.getInt("reps") else 0,
            repsDouble = if (!json.isNull("reps_double")) json.getBoolean("reps_double") else false,
            repsCountTimes = repsCountTimes,
            repsHint = if (!json.isNull("reps_hint")) json.getString("reps_hint") else null,
            muscleIntensity = if (!json.isNull("muscle_intensity")) parseMuscleIntensity(json.getJSONObject("muscle_intensity")) else emptyMap(),
            muscleIntensityStretch = if (!json.isNull("muscle_intensity_stretch")) parseMuscleIntensity(json.getJSONObject("muscle_intensity_stretch")) else emptyMap(),
            areRepsPreferred = json.getBoolean("reps_preferred"),
            isWeightSupported = json.getBoolean("weight_supported")
        )
    }

    /**
     * Only muscles whose code key is present and non-null get an entry, so an absent muscle is
     * missing from the map rather than mapped to zero. JSON keys that match no Muscle code are
     * ignored.
     */
    private fun parseMuscleIntensity(json: JSONObject): Map<Muscle, Int> {
        val intensities = mutableMapOf<Muscle, Int>()
        Muscle.values().forEach { muscle ->
            if (!json.isNull(muscle.code)) {
                intensities[muscle] = json.getInt(muscle.code)
            }
        }
        return intensities
    }

    private fun parseSetsForExerciseJson(json: JSONObject): List<DbSetExercise> {
        val setExercises = mutableListOf<DbSetExercise>()
        val code = json.getString("code")
        Timber.d("Parsing exercise sets for exercise $code")
        val setsJson = json.getJSONObject("sets")
        // Each key of "sets" is a set code and yields one row. Missing optional numbers default to
        // 0, except skill_required and skill_max, which default to -1.
        setsJson.keys().forEach { setCode ->
            Timber.d("Parsing exercise set $setCode")
            val setJson = setsJson.getJSONObject(setCode)
            setExercises += DbSetExercise(
                exerciseCode = json.getString("code"),
                setCode = setCode,
                suitability = if (setJson.has("suitability")) setJson.getInt("suitability") else 0,
                difficulty = if (setJson.has("difficulty")) setJson.getInt("difficulty") else 0,
                order = if (setJson.has("order")) setJson.getInt("order") else 0,
                suitabilityLowerBody = if (setJson.has("suitability_lowerbody")) setJson.getInt("suitability_lowerbody") else 0,
                suitabilityAbsCore = if (setJson.has("suitability_abscore")) setJson.getInt("suitability_abscore") else 0,
                suitabilityBack = if (setJson.has("suitability_back")) setJson.getInt("suitability_back") else 0,
                suitabilityUpperBody = if (setJson.has("suitability_upperbody")) setJson.getInt("suitability_upperbody") else 0,
                skillRequired = if (setJson.has("skill_required")) setJson.getInt("skill_required") else -1,
                skillMax = if (setJson.has("skill_max")) setJson.getInt("skill_max") else -1
            )
        }
        return setExercises
    }

    /**
     * Keeps element order, so instruction lines stay in the order the JSON lists them.
     */
    private fun parseInstructionsArrayJson(jsonArray: JSONArray) = (0 until jsonArray.length()).map { jsonArray.getString(it) }
}
