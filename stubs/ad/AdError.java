// Stand-in for the TopOn SDK: an ad error. The placeholder ads never fail, so it carries nothing.
package ad;

public class AdError {
}
