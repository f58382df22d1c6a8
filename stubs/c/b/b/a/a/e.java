// Stand-in for the mobile ads SDK (no network, nothing drawn): an ad request, made from its
// builder.
package c.b.b.a.a;

public final class e {
    public e(a_2 builder) {
    }

    /** The request's builder. */
    public static final class a_2 {
    }
}
