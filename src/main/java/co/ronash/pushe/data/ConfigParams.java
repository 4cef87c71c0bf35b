/*
 * Wraps a JSON object and reads typed values from it. Each getter falls back to the given default
 * when the key is missing, or, for ints and booleans, when the value can't be converted.
 */
package co.ronash.pushe.data;

import org.json.JSONObject;

public final class ConfigParams {
    /**
     * Starts empty, so an instance not built through fromJson returns the default for every key.
     */
    private JSONObject json = new JSONObject();

    public static ConfigParams fromJson(String json) {
        ConfigParams configParams = new ConfigParams();
        // Throws JSONException when the text is not a JSON object.
        configParams.json = new JSONObject(json);
        return configParams;
    }

    public String getString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }
}
