/*
 * Declares a generic callback that receives a single result value.
 */
package work.constraints;

public interface ResultCallback<T> {
    void onResult(T result);
}
