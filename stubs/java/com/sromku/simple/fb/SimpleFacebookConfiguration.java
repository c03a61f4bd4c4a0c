// Stand-in for Simple Facebook's configuration (see README): the permissions that the stand-in
// login grants; the app id and namespace name no real app and are not kept.
package com.sromku.simple.fb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleFacebookConfiguration {

    private final List<Permission> permissions;

    private SimpleFacebookConfiguration(Builder builder) {
        permissions = new ArrayList<>(builder.permissions);
    }

    public List<Permission> getPermissions() {
        return new ArrayList<>(permissions);
    }

    public static class Builder {
        private List<Permission> permissions = new ArrayList<>();

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions = new ArrayList<>(Arrays.asList(permissions));
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
