/*
 * Collects viewability tracking URLs from a VAST element into three lists by tag name: Viewable,
 * NotViewable and ViewUndetermined. merge combines these lists with another instance's lists
 * through Utils.mergeLists.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A container for viewability tracking events.
 */
public class ViewabilityTracking {
    public List<String> viewableUrls = new ArrayList<>();
    public List<String> notViewableUrls = new ArrayList<>();
    public List<String> undeterminedUrls = new ArrayList<>();

    public ViewabilityTracking(@NonNull Element elem) {
        collectUrls(elem, "Viewable", viewableUrls);
        collectUrls(elem, "NotViewable", notViewableUrls);
        collectUrls(elem, "ViewUndetermined", undeterminedUrls);
    }

    private void collectUrls(@NonNull Element elem, @NonNull String name, List<String> collection) {
        // getElementsByTagName matches all descendants in document order, not just direct
        // children; entries with empty text are skipped.
        NodeList nodes = elem.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) {
            String url = nodes.item(i).getTextContent();
            if (StringUtils.isNotEmpty(url)) {
                collection.add(url);
            }
        }
    }

    /**
     * Merge another into this. Destructive.
     */
    public ViewabilityTracking merge(@NonNull ViewabilityTracking another) {
        // Replaces this object's three lists with the merged results and returns this, so the
        // receiver itself is changed.
        Utils u = new Utils();
        viewableUrls = u.mergeLists(viewableUrls, another.viewableUrls);
        notViewableUrls = u.mergeLists(notViewableUrls, another.notViewableUrls);
        undeterminedUrls = u.mergeLists(undeterminedUrls, another.undeterminedUrls);
        return this;
    }
}
