/*
 * Lists the kinds of parsed Task; only the IMEI-permission kind exists so far.
 */
package co.ronash.pushe.config;

public enum TaskType {
    ASK_IMEI_PERMISSION
}
