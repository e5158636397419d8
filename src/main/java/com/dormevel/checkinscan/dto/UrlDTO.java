/*
 * Holds configuration that Gson reads from JSON: a base URL, video URLs, sharing and referral
 * values, an expiry flag and a list under "demo_property". Most String fields start as "", so a
 * key missing from the JSON reads as "", but an explicit JSON null overwrites the field with null.
 * Some getters map that null back to "" or "0", and the others return it unchanged.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlDTO {

    @Expose
    @SerializedName("baseurl")
    private String baseurl;
    @Expose
    @SerializedName("chat_bubble_show")
    String chatBubbleShow = "";
    @Expose
    @SerializedName("video_url")
    String videoUrl = "";
    @Expose
    @SerializedName("video_url_es")
    String videoUrlEs = "";
    @Expose
    @SerializedName("video_url_ca")
    String videoUrlCa = "";
    @Expose
    @SerializedName("fb_share_btn_show")
    String fbShareBtnShow = "";
    @Expose
    @SerializedName("link_toshare_on_fb")
    String linkToshareOnFb = "";
    @Expose
    @SerializedName("refer_credits_for_referer")
    String referCreditsForReferer = "";
    @Expose
    @SerializedName("is_app_expire")
    String isAppExpire = "";
    @Expose
    @SerializedName("demo_property")
    private List<CityDTO> cityList = null;

    public String getBaseurl() {
        return baseurl;
    }

    public String getChat_bubble_show() {
        return chatBubbleShow == null ? "" : chatBubbleShow;
    }

    public String getFb_share_btn_show() {
        // Null reads as "0" rather than "", unlike the other guarded getters here.
        return fbShareBtnShow == null ? "0" : fbShareBtnShow;
    }

    public String getIs_app_expire() {
        return isAppExpire;
    }

    public String getLink_toshare_on_fb() {
        return linkToshareOnFb == null ? "" : linkToshareOnFb;
    }

    public String getRefer_credits_for_referer() {
        return referCreditsForReferer;
    }

    /**
     * Has no null guard, unlike the ca and es variants, so it returns null when the JSON sends
     * null for "video_url".
     */
    public String getVideo_url() {
        return videoUrl;
    }

    public String getVideo_url_ca() {
        return videoUrlCa == null ? "" : videoUrlCa;
    }

    public String getVideo_url_es() {
        return videoUrlEs == null ? "" : videoUrlEs;
    }


}
