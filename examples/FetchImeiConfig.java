/*
 * Command-line entry point that parses the JSON text in the first argument into config params,
 * runs the IMEI config fetcher on them, and prints the task type and every parsed field on one
 * line.
 */
import co.ronash.pushe.config.ImeiConfig;
import co.ronash.pushe.data.ConfigParams;

public class FetchImeiConfig {
    public static void main(String[] args) {
        // Throws if no argument is given or if the text is not a JSON object.
        ImeiConfig c = (ImeiConfig) new ImeiConfig.Fetcher().parse(ConfigParams.fromJson(args[0]));
        System.out.println(c.getType() + " title=" + c.title + " subtitle=" + c.subtitle + " message=" + c.message
                + " enabled=" + c.enabled + " retryCount=" + c.retryCount + " positiveLabel=" + c.positiveLabel
                + " negativeLabel=" + c.negativeLabel + " cancelable=" + c.cancelable);
    }
}
