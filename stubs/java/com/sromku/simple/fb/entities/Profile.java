// Stand-in for Simple Facebook's Profile (see README): a user's name and picture URL, plus the
// Properties a profile request names.
package com.sromku.simple.fb.entities;

import com.sromku.simple.fb.utils.PictureAttributes;

public class Profile {

    private final String name;
    private final String picture;

    public Profile(String name, String picture) {
        this.name = name;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    /** The parts of a profile a request names; the stand-in always answers name and picture. */
    public static class Properties {
        public static final String NAME = "name";
        public static final String EMAIL = "email";
        public static final String PICTURE = "picture";

        public static class Builder {
            public Builder add(String property) {
                return this;
            }

            public Builder add(String property, PictureAttributes attributes) {
                return this;
            }

            public Properties build() {
                return new Properties();
            }
        }
    }
}
