/*
 * Stand-in for Unity's UnityPlayer, the engine that loads this plug-in (not rebuilt here).
 * It holds only what the plug-in reads: the activity that the engine runs in.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Nothing here assigns this field, so it stays null until other code sets it. In Unity, the
     * player sets it to the activity it runs in.
     */
    public static Activity currentActivity;
}
