// Stand-in for the mobile ads SDK (no network, nothing drawn): a feature flag with its default
// value.
package c.b.b.a.e.a;

public final class br<T> {
    public final T a;

    public br(T defaultValue) {
        a = defaultValue;
    }
}
