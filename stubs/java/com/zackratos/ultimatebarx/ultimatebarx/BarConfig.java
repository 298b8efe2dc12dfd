// Stand-in for UltimateBarX's bar config (com.zackratos.ultimatebarx.ultimatebarx): only the members this app calls.
package com.zackratos.ultimatebarx.ultimatebarx;

import androidx.annotation.ColorRes;

/** Options of one system bar; Kotlin callers use the properties, Java-style callers the setters. */
public class BarConfig {
    private boolean fitWindow = true;
    private boolean light;
    private int colorRes;
    private boolean transparent;

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public boolean getLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    /** Transparent bar with the content drawn under it. */
    public void transparent() {
        transparent = true;
        fitWindow = false;
    }

    public boolean isTransparent() {
        return transparent;
    }
}
