// Stand-in for the mobile ads SDK (no network, nothing drawn): the callback of a full-screen ad:
// a() dismissed, b() failed to show, c() shown.
package c.b.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
