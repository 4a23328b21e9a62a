// Stand-in for the TopOn SDK: what an ad event says about the ad that was shown.
package ad;

public class AdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final Double price;

    public AdInfo(int networkFirmId, String networkPlacementId, Double price) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.price = price;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public Double getPrice() {
        return price;
    }
}
