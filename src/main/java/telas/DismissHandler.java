/*
 * Type of MessageDialog's callback field; it declares no methods.
 */
package telas;

public interface DismissHandler {
}
