/*
 * Feeds JSON strings to ConfigParser.parseConfig and reads the results from the static
 * SdkHub.entries map, checking per-entry fields and what happens to the map on bad input.
 */
package settings;

import static org.junit.Assert.assertEquals;

import core.SdkHub;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {

    // Every hidden key is the empty string, so one "" value feeds all three fields.
    @Test
    public void parsesEachEntryAndTurnsSecondsIntoMilliseconds() {
        // An entry given as an empty object gets zero for every field.
        ConfigParser.parseConfig("{\"banner\": {\"\": 5}, \"video\": {}}");

        SdkHub.Entry banner = SdkHub.entries.get("banner");
        assertEquals(5, banner.limit);
        assertEquals(5, banner.threshold);
        // The interval is given in seconds, so 5 becomes 5000 ms.
        assertEquals(5000L, banner.intervalMillis);
        SdkHub.Entry video = SdkHub.entries.get("video");
        assertEquals(0, video.limit);
        assertEquals(0L, video.intervalMillis);
    }

    @Test
    public void badJsonKeepsThePreviousEntries() {
        ConfigParser.parseConfig("{\"banner\": {\"\": 5}}");
        // Input that is not JSON changes nothing, so the banner entry from the call before
        // survives.
        ConfigParser.parseConfig("not json");
        assertEquals(5, SdkHub.entries.get("banner").limit);

        // A non-object entry makes the whole parse fail, so the video entry before it is not added
        // and the map stays as the earlier successful parse left it.
        ConfigParser.parseConfig("{\"video\": {}, \"banner\": 3}");
        assertEquals(Set.of("banner"), SdkHub.entries.keySet());
    }
}
