// Stand-in for Simple Facebook's Profile (see README): a user's name and picture URL, plus the
// Properties a profile request names.
package com.sromku.simple.fb.entities;

import com.sromku.simple.fb.utils.PictureAttributes;

import java.util.ArrayList;
import java.util.List;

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

    public static class Properties {
        public static final String NAME = "name";
        public static final String EMAIL = "email";
        public static final String PICTURE = "picture";

        private final List<String> names;

        private Properties(List<String> names) {
            this.names = names;
        }

        public static class Builder {
            private final List<String> names = new ArrayList<>();

            public Builder add(String property) {
                names.add(property);
                return this;
            }

            /** The stand-in keeps only the property name; the picture attributes are ignored. */
            public Builder add(String property, PictureAttributes attributes) {
                return add(property);
            }

            public Properties build() {
                return new Properties(new ArrayList<>(names));
            }
        }
    }
}
