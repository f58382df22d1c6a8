// Stand-in for the mobile ads SDK (no network, nothing drawn): the listener told once when
// initialisation completes.
package c.b.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
