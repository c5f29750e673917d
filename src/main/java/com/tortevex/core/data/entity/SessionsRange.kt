package com.tortevex.core.data.entity

import com.tortevex.fitify.data.entity.Session
import org.threeten.bp.LocalDate

/**
 * Pairs a list of sessions with the from and to dates of a range.
 */
class SessionsRange(
    val from: LocalDate,
    val to: LocalDate,
    val items: List<Session>
)
