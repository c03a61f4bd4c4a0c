// Stand-in for Simple Facebook's Feed (see README): the post a publish sends, built with a Builder.
package com.sromku.simple.fb.entities;

import java.util.LinkedHashMap;
import java.util.Map;

public class Feed {

    private final String message;
    private final String name;
    private final String caption;
    private final String description;
    private final String link;
    private final Map<String, String> properties;

    private Feed(Builder builder) {
        message = builder.message;
        name = builder.name;
        caption = builder.caption;
        description = builder.description;
        link = builder.link;
        properties = new LinkedHashMap<>(builder.properties);
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public Map<String, String> getProperties() {
        return new LinkedHashMap<>(properties);
    }

    public static class Builder {
        private String message;
        private String name;
        private String caption;
        private String description;
        private String link;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Feed build() {
            return new Feed(this);
        }
    }
}
