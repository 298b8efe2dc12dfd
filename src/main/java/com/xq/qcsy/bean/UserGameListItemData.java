/*
 * A list of UserGameListItemDataItem whose Object-typed lookup and removal methods first check the
 * argument's type. They then forward matching items to typed overloads that call ArrayList
 * directly. For a different type, such as a String, contains and remove return false and indexOf
 * and lastIndexOf return -1 without searching.
 */
package com.xq.qcsy.bean;

import java.util.ArrayList;

public final class UserGameListItemData extends ArrayList<UserGameListItemDataItem> {
    public boolean contains(UserGameListItemDataItem userGameListItemDataItem) {
        return super.contains(userGameListItemDataItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(UserGameListItemDataItem userGameListItemDataItem) {
        return super.indexOf(userGameListItemDataItem);
    }

    public int lastIndexOf(UserGameListItemDataItem userGameListItemDataItem) {
        return super.lastIndexOf(userGameListItemDataItem);
    }

    public boolean remove(UserGameListItemDataItem userGameListItemDataItem) {
        return super.remove(userGameListItemDataItem);
    }

    /**
     * Removes by position through ArrayList.remove(int), so it can throw
     * IndexOutOfBoundsException, unlike remove(item), which returns false when nothing matches.
     */
    public UserGameListItemDataItem removeAt(int i) {
        return super.remove(i);
    }

    public final UserGameListItemDataItem removeAtIndex(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof UserGameListItemDataItem) {
            return contains((UserGameListItemDataItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof UserGameListItemDataItem) {
            return indexOf((UserGameListItemDataItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof UserGameListItemDataItem) {
            return lastIndexOf((UserGameListItemDataItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // The cast picks the typed overload, which calls super.remove(Object), so it cannot
        // recurse back here.
        if (obj instanceof UserGameListItemDataItem) {
            return remove((UserGameListItemDataItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        // size() reaches super.size() through getSize(), so both always agree.
        return getSize();
    }
}
