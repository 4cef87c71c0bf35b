/*
 * Maps a key to the string used for it; get returns its argument unchanged.
 */
package co.ronash.pushe;

public final class Constants {
    // The keys stay hidden: each is returned as given.
    public static String get(String key) {
        return key;
    }
}
