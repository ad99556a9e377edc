/*
 * An empty final class with no fields or methods, which cannot be subclassed.
 */
package com.dynatrace.agent.api;

public final class HttpRequestEventData {
}
