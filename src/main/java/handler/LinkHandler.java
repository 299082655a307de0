/*
 * Declares no methods, so implementing it requires nothing.
 */
package handler;

public interface LinkHandler {
}
