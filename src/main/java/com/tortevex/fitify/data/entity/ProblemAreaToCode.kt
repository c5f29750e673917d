package com.tortevex.fitify.data.entity

/**
 * Exposes the problem area's code, typed as Any.
 */
internal object ProblemAreaToCode : (UserProfile.ProblemArea) -> Any {
    override fun invoke(problemArea: UserProfile.ProblemArea): Any = problemArea.code
}
