// Stand-in for Simple Facebook's PictureAttributes (see README): the size and shape asked for a
// profile picture. The stand-in profile has one fixed picture URL, so they are not kept.
package com.sromku.simple.fb.utils;

public class PictureAttributes {

    public enum PictureType {
        SQUARE
    }

    PictureAttributes() {
    }

    public void setHeight(int height) {
    }

    public void setWidth(int width) {
    }

    public void setType(PictureType type) {
    }
}
