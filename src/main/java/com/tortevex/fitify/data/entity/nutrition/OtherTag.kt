/*
 * Recipe tags outside the other groups: inspiration and favorites.
 */
package com.tortevex.fitify.data.entity.nutrition

enum class OtherTag : RecipeTag {
    GET_INSPIRED,
    FAVORITE;
}
