/*
 * Turns remote settings into a task that describes a permission prompt, with a title, a message,
 * button labels, a cancelable flag and a retry count. Fetcher.parse reads an address from the
 * given ConfigParams. It downloads a JSON document from that address over HTTPS through
 * fetchConfig and copies its values into a new ImeiConfig. getType always reports
 * ASK_IMEI_PERMISSION.
 */
package co.ronash.pushe.config;

import co.ronash.pushe.Constants;

import co.ronash.pushe.data.ConfigParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class ImeiConfig extends Task {
    public boolean enabled;
    public int retryCount;
    public String title;
    public String subtitle;
    public String message;
    public String positiveLabel;
    public String negativeLabel;
    public boolean cancelable;

    public static final class Fetcher extends Loader {
        // Downloads the document at the given address and parses it; an empty instance is returned on failure.
        private static ConfigParams fetchConfig(String url) {
            HttpsURLConnection con = null;
            // This is created before the try so that a failure in connecting, reading or parsing
            // still returns an empty instance rather than null.
            ConfigParams configParams = new ConfigParams();
            try {
                con = (HttpsURLConnection) new URL(url).openConnection();
                con.connect();
                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder jsonBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Puts back the line breaks that readLine strips, so fromJson gets the text
                    // with its lines intact.
                    jsonBuilder.append(line).append("\n");
                }
                reader.close();
                configParams = ConfigParams.fromJson(jsonBuilder.toString());
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            } finally {
                // con stays null if building the URL or opening the connection throws, so
                // disconnect is called only once a connection object exists.
                if (con != null) {
                    try {
                        con.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return configParams;
        }

        @Override
        public final Task parse(ConfigParams configParams) {
            String url = configParams.getString(Constants.get(""), "");
            ImeiConfig imeiConfig = new ImeiConfig();
            // With no address, no request is made and the fields keep Java defaults: enabled
            // false, retryCount 0, strings null.
            if (url != null && !url.isEmpty()) {
                ConfigParams fetchedConfig = fetchConfig(url);
                // If the download failed, fetchedConfig is empty and each field takes its
                // fallback: title and subtitle null, the other strings "", flags false, retryCount
                // -1.
                imeiConfig.title = fetchedConfig.getString(Constants.get(""), null);
                imeiConfig.subtitle = fetchedConfig.getString(Constants.get(""), null);
                imeiConfig.message = fetchedConfig.getString(Constants.get(""), "");
                imeiConfig.enabled = fetchedConfig.getBoolean(Constants.get(""), false);
                imeiConfig.retryCount = fetchedConfig.getInt(Constants.get(""), -1);
                imeiConfig.positiveLabel = fetchedConfig.getString(Constants.get(""), "");
                imeiConfig.negativeLabel = fetchedConfig.getString(Constants.get(""), "");
                imeiConfig.cancelable = fetchedConfig.getBoolean(Constants.get(""), false);
            }
            return imeiConfig;
        }
    }

    @Override
    public final TaskType getType() {
        // The type is fixed whatever the fields hold, so even a task built without a download
        // reports it.
        return TaskType.ASK_IMEI_PERMISSION;
    }
}
