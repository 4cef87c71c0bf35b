/*
 * Parser contract: a subclass turns config params into a Task, and callers read that Task's kind
 * through getType.
 */
package co.ronash.pushe.config;

import co.ronash.pushe.data.ConfigParams;

public abstract class Loader {
    public abstract Task parse(ConfigParams configParams);
}
