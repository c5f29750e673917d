package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x4 : (PredefinedFitnessTool) -> Any {
    override fun invoke(it: PredefinedFitnessTool): Any = it.code
}
