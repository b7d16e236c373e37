/*
 * Checks that SdkReportData.convertToJsonObject writes sdkTag and imageList, in order, into the
 * JSON, and that ecpm, which the test never sets, comes out as -1.
 */
package com.bravevan.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkReportDataTest {

    @Test
    public void convertsToJson() throws Exception {
        SdkReportData data = new SdkReportData();
        data.sdkTag = "csj";
        data.imageList.add("https://example.com/a.png");
        data.imageList.add("https://example.com/b.png");

        JSONObject json = data.convertToJsonObject();

        assertEquals("csj", json.getString("sdkTag"));
        assertEquals(2, json.getJSONArray("imageList").length());
        // Index 1 must hold the second URL added, so the list keeps its insertion order.
        assertEquals("https://example.com/b.png", json.getJSONArray("imageList").getString(1));
        assertEquals(-1, json.getInt("ecpm"));
    }
}
