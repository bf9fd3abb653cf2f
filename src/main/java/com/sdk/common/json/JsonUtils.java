/*
 * Turns the bridge's reply maps into the JSON object strings handed back to the game.
 */
package com.sdk.common.json;

import org.json.JSONObject;

import java.util.Map;

public class JsonUtils {

    public static String toJson(Map<String, Object> map) {

        return new JSONObject(map).toString();
    }
}
