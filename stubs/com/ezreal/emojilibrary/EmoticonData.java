/*
 * Stand-in for the emoji module's sticker bean (a local module that no registry serves):
 * filled by Gson from the sticker list endpoint.
 */
package com.ezreal.emojilibrary;

public class EmoticonData {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
