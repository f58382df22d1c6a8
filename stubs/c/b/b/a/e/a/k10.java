// Stand-in for the mobile ads SDK (no network, nothing drawn): the mediation adapter creator; there
// are no adapters.
package c.b.b.a.e.a;

public final class k10 {
}
