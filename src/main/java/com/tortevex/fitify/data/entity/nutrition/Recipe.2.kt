package com.tortevex.fitify.data.entity.nutrition

const val MAX_KCAL = 600
