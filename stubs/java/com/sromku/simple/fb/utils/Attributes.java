// Stand-in for Simple Facebook's Attributes (see README): makes the attributes of a picture request.
package com.sromku.simple.fb.utils;

public final class Attributes {

    private Attributes() {
    }

    public static PictureAttributes createPictureAttributes() {
        return new PictureAttributes();
    }
}
