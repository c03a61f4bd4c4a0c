// Stand-in for Fabric (see README): with() only logs the kits it is given; there is no server.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started kit " + kit.getClass().getSimpleName());
        }
    }
}
