package com.bravevan.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK聚合相关元素
 */
public class SdkReportData {
    public int seqId = 0;
    //    媒体标识
    public String mediaId = "";
    //    广告位id
    public String adspotId = "";
    //    advance自定义的媒体标识
    public String advanceMediaId = "";
    //    advance自定义的广告位id
    public String advanceAdspotId = "";

    public String title = "";
    public String description = "";
    //    当前展示的sdk name
    public String sdkTag = "";

    public String image = "";
    //    分辨率不同的点击图片list
    public List<String> imageList = new ArrayList<>();

    //    竞价广告参数
    //    对应的竞败方的ecpm
    public int ecpm = -1;
    //the type of the ad.标识广告类型
    public int adType = -1;
    //the action type of ad after being clicked.标识广告交互类型
    public int actionType = -1;

    /**
     * Every field is always written, so readers see each key even when it still holds its default,
     * an empty string or -1.
     */
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("seqId", seqId);
            object.put("mediaId", mediaId);
            object.put("adspotId", adspotId);
            object.put("advanceMediaId", advanceMediaId);
            object.put("advanceAdspotId", advanceAdspotId);

            object.put("title", title);
            object.put("description", description);
            object.put("sdkTag", sdkTag);

            object.put("image", image);
            //    分辨率不同的点击图片list
            JSONArray imagearr = new JSONArray();
            // A null imageList still yields an empty array under imageList rather than a missing
            // key.
            if (imageList != null) {
                for (String imgUrl : imageList
                ) {
                    imagearr.put(imgUrl);
                }
            }
            object.put("imageList", imagearr);

//    竞价广告参数
            object.put("ecpm", ecpm);
            //the type of the ad.标识广告类型
            object.put("adType", adType);
            //the action type of ad after being clicked.标识广告交互类型
            object.put("actionType", actionType);
        } catch (Exception e) {
            // Failures are only printed; the returned object keeps whatever keys were put before
            // the error.
            e.printStackTrace();
        }
        return object;
    }
}
