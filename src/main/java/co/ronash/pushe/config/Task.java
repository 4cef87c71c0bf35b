/*
 * Base type for parsed config results; each subclass reports the TaskType it stands for.
 */
package co.ronash.pushe.config;

public abstract class Task {
    public abstract TaskType getType();
}
