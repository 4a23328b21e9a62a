// Stand-in for the ad mediation SDK (banner part): the options of a banner load. With no ad server here
// there are none to set.
package banner;

public class AdConfig {
}
