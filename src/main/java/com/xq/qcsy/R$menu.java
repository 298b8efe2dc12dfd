/*
 * Holds one menu id, 2131492864, named for bottom navigation.
 */
package com.xq.qcsy;

public final class R$menu {
    public static final int main_bottom_navigation = 2131492864;
}
