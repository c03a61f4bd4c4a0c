// Stand-in for Fyber's AdFormat (see README): the kinds of ad a requester asks for.
package com.fyber.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED_VIDEO
}
