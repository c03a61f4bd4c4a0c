// Stand-in for Simple Facebook's Permission (see README): the permissions the game asks for.
package com.sromku.simple.fb;

public enum Permission {
    USER_PHOTOS,
    EMAIL,
    PUBLISH_ACTION,
    USER_FRIENDS
}
