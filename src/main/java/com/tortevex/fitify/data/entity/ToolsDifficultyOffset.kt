/*
 * Holds an integer difficulty offset for each predefined fitness tool.
 */
package com.tortevex.fitify.data.entity

class ToolsDifficultyOffset(
  val tools: Map<PredefinedFitnessTool, Int>
)
