/*
 * Pairs a raw list of items with a string tag that getTag returns.
 */
package customservice;

import java.util.List;

public class TaggedList {

    public List items;
    public String tag;

    public TaggedList(List items, String tag) {
        this.items = items;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
