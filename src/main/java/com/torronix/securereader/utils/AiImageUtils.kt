/*
 * Builds fixed option catalogues for image generation: art styles, sample prompts and content
 * types, each returned as a fresh ArrayList. In each entry the label is resolved through the given
 * Context, and the other fields are hard-coded strings and mipmap ids. Nothing is cached:
 * findTypeByTitle, getPromptByTitle and indexOfStyle rebuild the relevant lists on every call and
 * search them linearly. Position in getStyles is meaningful because indexOfStyle reports that
 * position. Callers that keep a style index therefore depend on the list order staying stable.
 */
package com.torronix.securereader.utils

import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.model.AiImagePrompt
import com.torronix.securereader.model.AiImageStyle
import com.torronix.securereader.model.AiImageType

/**
 * Holds no state; every member lives in the companion object and is called without an instance.
 */
class AiImageUtils {
    companion object {
        /**
         * Returns eighteen styles, each pairing a preview mipmap, a label localized through the
         * context and a fixed hyphenated string that stays the same in every locale. The list is
         * built anew on each call, so changing the returned list affects only that caller.
         */
        fun getStyles(context: Context): ArrayList<AiImageStyle> {
            val result = ArrayList<AiImageStyle>()

            // Position 0, which indexOfStyle also returns for any unmatched value, so whichever
            // entry sits first acts as the default style.
            result.add(
                AiImageStyle(
                    R.mipmap.ultra_realism,
                    context.getString(R.string.ultra_realism),
                    "ultra-realism"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.neon_mech,
                    context.getString(R.string.neon_mech),
                    "neon-mech"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.regal_galaxy,
                    context.getString(R.string.regal_galaxy),
                    "regal-galaxy"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.sunset,
                    context.getString(R.string.sunset),
                    "sunset"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.floral,
                    context.getString(R.string.floral),
                    "floral"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.snowflakes,
                    context.getString(R.string.snowflakes),
                    "snowflakes"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.feathers,
                    context.getString(R.string.feathers),
                    "feathers"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.raindrops,
                    context.getString(R.string.raindrops),
                    "raindrops"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.epic_realms,
                    context.getString(R.string.epic_realms),
                    "epic-realms"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.symmetric_masterpiece,
                    context.getString(R.string.symmetric_masterpiece),
                    "symmetric-masterpiece"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.luminous_highwa,
                    context.getString(R.string.luminous_highway),
                    "luminous-highway"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.cinematic_expanse,
                    context.getString(R.string.cinematic_expanse),
                    "cinematic-expanse"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.cinematic_warm,
                    context.getString(R.string.cinematic_warm),
                    "cinematic-warm"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.desolate_wilderness,
                    context.getString(R.string.desolate_wilderness),
                    "desolate-wilderness"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.vibrant_palette,
                    context.getString(R.string.vibrant_palette),
                    "vibrant-palette"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.enigmatic_journey,
                    context.getString(R.string.enigmatic_journey),
                    "enigmatic-journey"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.expressive_mural,
                    context.getString(R.string.expressive_mural),
                    "expressive-mural"
                )
            )
            result.add(
                AiImageStyle(
                    R.mipmap.serene_haze,
                    context.getString(R.string.serene_haze),
                    "serene-haze"
                )
            )

            // Eighteen entries at positions 0 to 17; inserting or reordering entries above shifts
            // the values indexOfStyle returns for existing styles.
            return result
        }

        /**
         * Only three prompts, all of them also in getDefaultPrompts but in a different order.
         */
        fun getPrompts(context: Context): ArrayList<AiImagePrompt> {
            val result = ArrayList<AiImagePrompt>()

            result.add(
                AiImagePrompt(
                    context.getString(R.string.cherry_blossom),
                    "Cherry blossom tree",
                    R.mipmap.ewm_2
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.blue_sky),
                    "blue sky",
                    R.mipmap.ewm_1
                )
            )

            // Third here but ninth in getDefaultPrompts; both entries use ewm_9.
            result.add(
                AiImagePrompt(
                    context.getString(R.string.mexican_tacos),
                    "mexican tacos",
                    R.mipmap.ewm_9
                )
            )

            return result
        }

        /**
         * Returns the five content types in fixed order, each with a localized label and a
         * lowercase code (text, link, email, phone, sms) that does not change with locale.
         */
        fun getTypes(context: Context): ArrayList<AiImageType> {
            val result = ArrayList<AiImageType>()

            result.add(
                AiImageType(
                    context.getString(R.string.text_1),
                    "text"
                )
            )

            result.add(
                AiImageType(
                    context.getString(R.string.link_1),
                    "link"
                )
            )

            result.add(
                AiImageType(
                    context.getString(R.string.email_1),
                    "email"
                )
            )

            result.add(
                AiImageType(
                    context.getString(R.string.phone_1),
                    "phone"
                )
            )

            result.add(
                AiImageType(
                    context.getString(R.string.sms_1),
                    "sms"
                )
            )

            return result
        }

        /**
         * Rebuilds the five types and returns the first whose title equals the argument, or null
         * when none does. Matching is exact, so a difference in case or surrounding spaces yields
         * null.
         */
        fun findTypeByTitle(context: Context, title: String?): AiImageType? {
            val allTypes = getTypes(context)
            return allTypes.find { it.title == title }
        }

        /**
         * Never returns null. Both prompt lists are searched; an unmatched title yields a new
         * prompt with the title in both text fields and the ewm_2 image, the same image the cherry
         * blossom entry uses.
         */
        fun getPromptByTitle(context: Context, title: String?): AiImagePrompt {
            // getPrompts comes first, so its three entries win the search. They are built with the
            // same arguments as their getDefaultPrompts counterparts, so the found prompt carries
            // the same values either way.
            val allPrompts = getPrompts(context) + getDefaultPrompts(context)
            // The fallback prompt is created on each miss and never added to either list, so a
            // later call with the same title builds another new object.
            return allPrompts.find { it.title == title }
                ?: AiImagePrompt(title, title, R.mipmap.ewm_2)
        }

        /**
         * Thirteen prompts, with images ewm_1 to ewm_13 in list order. The first two appear in
         * getPrompts in swapped order.
         */
        fun getDefaultPrompts(context: Context): ArrayList<AiImagePrompt> {
            val result = ArrayList<AiImagePrompt>()

            result.add(
                AiImagePrompt(
                    context.getString(R.string.blue_sky),
                    "blue sky",
                    R.mipmap.ewm_1
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.cherry_blossom),
                    "Cherry blossom tree",
                    R.mipmap.ewm_2
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.clear_waters),
                    "Clear mountains and clear waters",
                    R.mipmap.ewm_3
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.cyber_punk),
                    "cyberpunk",
                    R.mipmap.ewm_4
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.early_morning),
                    "early morning",
                    R.mipmap.ewm_5
                )
            )

            // Capitalization of the hard-coded texts varies, for example "Frozen" versus "blue
            // sky", and is kept as written. getPromptByTitle compares titles by exact equality, so
            // altering case can change which lookups succeed.
            result.add(
                AiImagePrompt(
                    context.getString(R.string.frozen),
                    "Frozen",
                    R.mipmap.ewm_6
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.green_water),
                    "Green water and blue sky",
                    R.mipmap.ewm_7
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.magic_castle),
                    "Magic Castle",
                    R.mipmap.ewm_8
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.mexican_tacos),
                    "mexican tacos",
                    R.mipmap.ewm_9
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.peach_garden),
                    "peach garden",
                    R.mipmap.ewm_10
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.singing_birds),
                    "singing birds and fragrant flowers",
                    R.mipmap.ewm_11
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.wizard),
                    "The Wizard of Oz",
                    R.mipmap.ewm_12
                )
            )

            result.add(
                AiImagePrompt(
                    context.getString(R.string.powerful),
                    "a powerful and unconstrained style",
                    R.mipmap.ewm_13
                )
            )

            return result
        }

        /**
         * Returns the list position of the style whose result equals the argument. Examples: a
         * match at position 3 gives 3. An unknown or null value makes indexOfFirst give -1, which
         * the check turns into 0. A match at position 0 stays 0 either way. For the current list
         * the result is always within 0 to 17.
         */
        fun indexOfStyle(context: Context, result: String?): Int {
            // Falls back to the first style when no style matches
            var index = getStyles(context).indexOfFirst { it.result == result }
            // Calls getStyles again, so each invocation builds and localizes the whole style list
            // twice.
            if (index <= 0 || index >= getStyles(context).size) {
                index = 0
            }
            return index
        }
    }
}
