// Stand-in for the Crashlytics kit (see README): a plain kit that does nothing itself.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
