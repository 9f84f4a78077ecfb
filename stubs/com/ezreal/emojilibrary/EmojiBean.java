/*
 * Stand-in for the emoji module (com.ezreal.emojilibrary, a local module no registry serves): one
 * emoji, written into text by its name, e.g. "[微笑]", and shown as its Unicode glyph (the module's
 * emoji images are not here).
 */
package com.ezreal.emojilibrary;

public class EmojiBean {

    private final String emojiName;
    private final String emoji;

    public EmojiBean(String emojiName, String emoji) {
        this.emojiName = emojiName;
        this.emoji = emoji;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public String getEmoji() {
        return emoji;
    }
}
