// Stand-in for Simple Facebook's Feed (see README): the post a publish sends, built with a Builder.
// The stand-in keeps the message; the other parts of a post are accepted and not shown anywhere.
package com.sromku.simple.fb.entities;

public class Feed {

    private final String message;

    private Feed(Builder builder) {
        message = builder.message;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setName(String name) {
            return this;
        }

        public Builder setCaption(String caption) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setLink(String link) {
            return this;
        }

        public Builder addProperty(String key, String value) {
            return this;
        }

        public Feed build() {
            return new Feed(this);
        }
    }
}
