// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): share service; plain stand-in, Weibo is never reachable here.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
