package com.valleren.starherowe.helpers.photoeditor

import android.content.Context

/**
 * The emojis offered by the emoji sheet.
 */
object EmojiUtils {
    // Smileys, people and gestures; animals and nature; food (Unicode code point ranges)
    private val RANGES = listOf(0x1F600..0x1F64F, 0x1F910..0x1F92F, 0x1F440..0x1F450, 0x1F400..0x1F43E, 0x1F345..0x1F37F)

    @JvmStatic
    fun getEmojis(context: Context): ArrayList<String> {
        val emojis = ArrayList<String>()
        for (range in RANGES) {
            for (codePoint in range) {
                emojis.add(String(Character.toChars(codePoint)))
            }
        }
        return emojis
    }
}
