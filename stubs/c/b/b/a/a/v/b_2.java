// Stand-in for the mobile ads SDK (no network, nothing drawn): the initialisation status handed to
// listeners.
package c.b.b.a.a.v;

public interface b_2 {
}
