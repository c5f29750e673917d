package com.tortevex.fitify.data.entity

/**
 * Exposes the tool's code, typed as Any.
 */
internal object PredefinedFitnessToolToCode : (PredefinedFitnessTool) -> Any {
    override fun invoke(tool: PredefinedFitnessTool): Any = tool.code
}
