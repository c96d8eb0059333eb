// Stand-in for Fabric's Kit: a crash-reporting module; nothing is reported here.
package io.fabric.sdk.android;

public abstract class Kit {
}
