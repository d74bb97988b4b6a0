// Plain stand-in for the uuch ad library's AdInfo (not rebuilt): one ad's title and link.
package com.uuch.adlibrary.bean;

public class AdInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
