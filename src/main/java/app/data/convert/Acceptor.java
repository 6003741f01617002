/*
 * Single-method callback that receives one value of its type parameter.
 */
package app.data.convert;

public interface Acceptor<ObserverT> {
    void accept(ObserverT value);
}
