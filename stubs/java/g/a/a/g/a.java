/*
 * Stand-in for the reactive library's observer, which is not served: g receives the value, a the
 * completion and f the error.
 */
package g.a.a.g;

public interface a<T> {
    void g(T value);

    void a();

    void f(Throwable e);
}
