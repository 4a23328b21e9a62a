// Stand-in for the ad mediation SDK (banner part): what a banner factory hands out for a network id.
package banner;

public interface BannerProvider {
}
