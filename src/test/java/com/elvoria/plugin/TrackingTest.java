/*
 * Checks the lines that tracking writes under JCTrackService.LOGGER_TAG, each of which is the
 * event name, a space, and a JSON object of fields. The first test sends one JSON and one non-JSON
 * parameter string and expects only the first to be logged, with both fields present. The second
 * starts the activity, clears the log, and expects the register and pay hooks to log empty
 * objects, followed by a banner request line and its success line carrying area and channel
 * fields.
 */
package com.elvoria.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvoria.plugin.service.JCTrackService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * Message texts in the order they were logged.
     */
    private static List<String> trackLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(JCTrackService.LOGGER_TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void trackEventLogsEveryKeyAndValueAndDropsParamsThatAreNotJson() throws Exception {
        ShadowLog.clear();
        ELVORIAProxy.trackEvent("level_complete", "{\"level\":\"3\",\"coins\":120}");
        // "level=3" is not JSON, and the test expects this event to log no line at all.
        ELVORIAProxy.trackEvent("broken", "level=3");
        List<String> lines = trackLines();
        assertEquals(lines.toString(), 1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("level_complete {"));
        // Cuts off the "level_complete " prefix so that the rest parses as the field object.
        JSONObject fields = new JSONObject(lines.get(0).substring("level_complete ".length()));
        assertEquals(2, fields.length());
        assertEquals("3", fields.getString("level"));
        assertEquals("120", fields.getString("coins"));
    }

    @Test
    public void registerAndPayHooksAndAdOutcomesAreTracked() throws Exception {
        Robolectric.buildActivity(ELVORIAMainActivity.class).setup();
        // Cleared after setup, so lines logged during startup are not counted.
        ShadowLog.clear();
        new ELVORIAProxy().eventRegister();
        new ELVORIAProxy().eventPay();
        ELVORIAProxy.loadBanner();
        List<String> lines = trackLines();
        // The request and success lines of loadBanner must already be logged when it returns,
        // because this test never runs the looper.
        assertEquals(4, lines.size());
        assertEquals(Arrays.asList("event_jc_register {}", "event_jc_pay {}"), lines.subList(0, 2));
        assertTrue(lines.get(2), lines.get(2).startsWith("event_jc_request_banner {"));
        String success = lines.get(3);
        assertTrue(success, success.startsWith("event_jc_request_banner_success {"));
        // Parses from the first '{', since the event name ends just before it.
        JSONObject info = new JSONObject(success.substring(success.indexOf('{')));
        assertEquals("banner", info.getString("areaId"));
        assertEquals("topon", info.getString("adChannel"));
    }
}
