// Stand-in for the Pangle SDK: the ad items that answer a request.
package dj;

import java.util.List;

public class AdResponse {
    private final List<AdItem> items;

    public AdResponse(List<AdItem> items) {
        this.items = items;
    }

    public List<AdItem> getItems() {
        return items;
    }
}
