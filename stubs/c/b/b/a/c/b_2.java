// Stand-in for the mobile ads SDK (no network, nothing drawn): a wrapper around an object handed to
// the SDK.
package c.b.b.a.c;

public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        a = wrapped;
    }
}
