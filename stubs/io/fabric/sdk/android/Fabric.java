// Stand-in for Fabric: keeps the kits it is started with and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Kit[] kits = new Kit[0];

    public static void with(Context context, Kit... started) {
        kits = started;
    }

    public static Kit[] getKits() {
        return kits;
    }
}
