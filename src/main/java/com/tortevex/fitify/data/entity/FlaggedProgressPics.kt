/*
 * Pair of optional progress-picture ids that converts to and from a string-keyed map document
 * under the before_pic and after_pic keys.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlaggedProgressPics(
    val beforeId: String? = null,
    val afterId: String? = null
) : Parcelable {
    companion object {
        const val KEY_BEFORE_PIC = "before_pic"

        const val KEY_AFTER_PIC = "after_pic"

        /**
         * Values that are missing or not Strings become null instead of throwing, so a partial or
         * malformed document still yields an object.
         */
        fun fromDocument(data: Map<*, *>): FlaggedProgressPics {
            val beforeId = data[KEY_BEFORE_PIC] as? String
            val afterId = data[KEY_AFTER_PIC] as? String
            return FlaggedProgressPics(beforeId, afterId)
        }
    }

    fun toDocument(): Map<String, Any?> {
        val doc: MutableMap<String, Any?> = HashMap()
        doc[KEY_BEFORE_PIC] = beforeId
        doc[KEY_AFTER_PIC] = afterId
        return doc
    }
}
